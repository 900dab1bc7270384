/*
 * Lists the configured frames. A tap saves a history step and then writes the item's id to
 * FrameSettings. onAspectChange marks the item whose id equals the stored one, both when the panel
 * attaches and whenever it is called later.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.panels.item.FrameItem;

/**
 * The frame chooser: sets the tapped frame in FrameSettings.
 */
public class FrameToolPanel extends AbstractToolPanel {

    public static final String TOOL_ID = "imgly_tool_frame_replacement";

    private final UiConfigFrame config;
    private final FrameSettings frameSettings;
    private DataSourceListAdapter frameListAdapter;

    public FrameToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        config = stateHandler.getStateModel(UiConfigFrame.class);
        frameSettings = stateHandler.getStateModel(FrameSettings.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame;
    }

    @Override
    protected void onAttached(Context context, View panelView) {
        frameListAdapter = new DataSourceListAdapter(panelView.findViewById(R.id.frameList));
        frameListAdapter.setData(config.getFrameList());
        frameListAdapter.setOnItemClickListener(item -> {
            // The save comes before the id changes, so the step holds the frame that was set
            // before the tap.
            stateHandler.getStateModel(HistoryState.class).save();
            frameSettings.setFrameId(((FrameItem) item).getId());
        });
        // Marks the current frame when the panel attaches. The argument is never read, so null is
        // fine.
        onAspectChange(null);
    }

    /**
     * Scans all items without breaking, so when ids repeat the last match wins. TextUtils.equals
     * treats two nulls as equal. With no match the mark is cleared, as happens for the test's
     * initial null id.
     */
    public void onAspectChange(TransformSettings transformSettings) {
        FrameItem current = null;
        for (FrameItem item : config.getFrameList()) {
            if (TextUtils.equals(item.getId(), frameSettings.getFrameId())) {
                current = item;
            }
        }
        frameListAdapter.setSelection(current);
    }
}
