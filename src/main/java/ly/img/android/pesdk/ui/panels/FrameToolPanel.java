package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.panels.item.FrameItem;

/**
 * The frame chooser: lists UiConfigFrame's frames and sets the tapped one in FrameSettings.
 */
public class FrameToolPanel extends AbstractToolPanel {

    public static final String TOOL_ID = "imgly_tool_frame_replacement";

    private final UiConfigFrame config;
    private final FrameSettings frameSettings;
    private final HistoryState historyState;
    private DataSourceListAdapter frameListAdapter;

    public FrameToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        config = stateHandler.getStateModel(UiConfigFrame.class);
        frameSettings = stateHandler.getStateModel(FrameSettings.class);
        historyState = stateHandler.getStateModel(HistoryState.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame;
    }

    @Override
    protected void onAttached(Context context, View panelView) {
        frameListAdapter = new DataSourceListAdapter((ViewGroup) panelView.findViewById(R.id.frameList));
        frameListAdapter.setData(config.getFrameList());
        frameListAdapter.setOnItemClickListener(item -> {
            historyState.save();
            frameSettings.setFrameId(((FrameItem) item).getId());
        });
        onAspectChange(null);
    }

    /**
     * Marks the frame that FrameSettings holds.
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
