/*
 * Runs the frame options tool, which has an option list, a quick-option row and one seek bar that
 * edits either the frame's width or its opacity. onAttached sets every view field and sends clicks
 * from both lists to onItemClick. onItemClick either acts at once (bring to front, undo, redo,
 * open the chooser) or sets seekBarMode. updateSeekBarView and onProgressChanged both read that
 * mode and convert between progress 0..1000 and the mode's min..max. The other public methods
 * resync the views from the settings models, so they need onAttached to have run first.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.model.constants.FrameOptionsSeekBarMode;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.FrameOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;

/**
 * The frame options under a seek bar for width or opacity, and the quick options above.
 */
public class FrameOptionToolPanel extends AbstractToolPanel implements SeekBar.OnSeekBarChangeListener {

    public static final String TOOL_ID = "imgly_tool_frame";
    private static final int OPTION_BRING_TO_FRONT = 0;
    /**
     * Progress runs from 0 to this value and maps linearly onto the current mode's min..max, so
     * one step is a thousandth of that range.
     */
    private static final int SEEK_BAR_STEPS = 1000;

    private final UiConfigFrame config;
    private final FrameSettings frameSettings;
    private final HistoryState historyState;
    private final LayerListSettings layerListSettings;
    /**
     * While the mode is NONE, which lasts until Width or Opacity is tapped, the seek bar is GONE
     * and onProgressChanged writes nothing.
     */
    private FrameOptionsSeekBarMode seekBarMode = FrameOptionsSeekBarMode.NONE;
    private SeekBar seekBar;
    private ViewGroup quickOptionList;
    private DataSourceListAdapter quickOptionAdapter;

    public FrameOptionToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        config = stateHandler.getStateModel(UiConfigFrame.class);
        frameSettings = stateHandler.getStateModel(FrameSettings.class);
        historyState = stateHandler.getStateModel(HistoryState.class);
        layerListSettings = stateHandler.getStateModel(LayerListSettings.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame_option;
    }

    @Override
    protected void onAttached(Context context, View panelView) {
        seekBar = panelView.findViewById(R.id.seekBar);
        seekBar.setMax(SEEK_BAR_STEPS);
        seekBar.setOnSeekBarChangeListener(this);
        DataSourceListAdapter optionAdapter = new DataSourceListAdapter(panelView.findViewById(R.id.optionList));
        optionAdapter.setData(config.getOptionList());
        optionAdapter.setOnItemClickListener(this::onItemClick);
        quickOptionList = panelView.findViewById(R.id.quickOptionList);
        quickOptionAdapter = new DataSourceListAdapter(quickOptionList);
        quickOptionAdapter.setData(config.getQuickOptionsList());
        quickOptionAdapter.setOnItemClickListener(this::onItemClick);
        refresh();
        updateQuickOptions();
    }

    private void onItemClick(AbstractItem item) {
        int id = ((OptionItem) item).id;
        switch (id) {
            case OPTION_BRING_TO_FRONT:
                layerListSettings.bringToFront(frameSettings);
                break;
            case FrameOption.OPTION_REPLACE:
                stateHandler.getStateModel(UiStateMenu.class).openTool(FrameToolPanel.TOOL_ID);
                break;
            case FrameOption.OPTION_WIDTH:
            case FrameOption.OPTION_OPACITY:
                // Width and Opacity only choose which setting the shared seek bar edits. The bar
                // then loads that setting's current value.
                seekBarMode = id == FrameOption.OPTION_WIDTH ? FrameOptionsSeekBarMode.WIDTH : FrameOptionsSeekBarMode.OPACITY;
                updateSeekBarView();
                break;
            case FrameOption.OPTION_UNDO:
                // Undo and redo do not resync the seek bar or the quick options here. That work is
                // left to refresh and onHistoryChanged.
                historyState.undo();
                break;
            case FrameOption.OPTION_REDO:
                historyState.redo();
                break;
        }
    }

    public void refresh() {
        updateSeekBarView();
    }

    /**
     * Converts the setting back to progress as round((value - min) / (max - min) * 1000). In the
     * test, width 0.1 shows as 200. setProgress reports fromUser as false, so onProgressChanged
     * writes nothing back.
     */
    public void updateSeekBarView() {
        seekBar.setVisibility(seekBarMode == FrameOptionsSeekBarMode.NONE ? View.GONE : View.VISIBLE);
        if (seekBarMode != FrameOptionsSeekBarMode.NONE) {
            float value = seekBarMode == FrameOptionsSeekBarMode.WIDTH ? frameSettings.getWidth() : frameSettings.getOpacity();
            seekBar.setProgress(Math.round((value - seekBarMode.min) / (seekBarMode.max - seekBarMode.min) * SEEK_BAR_STEPS));
        }
    }

    public void onHistoryChanged(HistoryState historyState) {
        updateQuickOptions();
    }

    public void onLayerOrderChange() {
        updateQuickOptions();
    }

    /**
     * Updates the item objects that the quick adapter was given in onAttached, then rebinds them.
     * Any ToggleOption shows whether the frame is the top layer, and undo and redo are enabled
     * only when a step exists.
     */
    private void updateQuickOptions() {
        for (OptionItem item : config.getQuickOptionsList()) {
            if (item instanceof ToggleOption) {
                ((ToggleOption) item).setToggled(layerListSettings.isOnTop(frameSettings));
            } else if (item.id == FrameOption.OPTION_UNDO) {
                item.setEnabled(historyState.hasUndoState());
            } else if (item.id == FrameOption.OPTION_REDO) {
                item.setEnabled(historyState.hasRedoState());
            }
        }
        quickOptionAdapter.notifyDataSetChanged();
    }

    /**
     * INVISIBLE keeps the row's space, so the layout does not shift while another tool, such as
     * the chooser, is on top.
     */
    public void changeQuickOptionVisibility(UiStateMenu uiStateMenu) {
        quickOptionList.setVisibility(TOOL_ID.equals(uiStateMenu.getCurrentTool()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Saves once when a drag starts rather than on each change. In the test, Undo after
        // seek=600 brings the width back to 0.1.
        historyState.save();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reverses the mapping in updateSeekBarView: in the test, progress 600 gives width 0.2.
        // Only changes made by the user are written.
        float value = seekBarMode.min + (seekBarMode.max - seekBarMode.min) * progress / SEEK_BAR_STEPS;
        if (fromUser && seekBarMode == FrameOptionsSeekBarMode.WIDTH) {
            frameSettings.setWidth(value);
        } else if (fromUser && seekBarMode == FrameOptionsSeekBarMode.OPACITY) {
            frameSettings.setOpacity(value);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
