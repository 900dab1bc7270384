/*
 * Registers the two frame tool panels with the UI state when this class is initialized. Each panel
 * id is paired once with its panel class and once with a title string resource. The constructor
 * takes a settings holder but does nothing with it, so all registration happens in the static
 * block.
 */
package ly.img.android.pesdk.ui.frame;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;

@SuppressWarnings("unused")
public final class INIT {
  static {
    // Configuration for the FrameOptionToolPanel
    UiState.addPanel(new PanelData("imgly_tool_frame", FrameOptionToolPanel.class));
    UiState.addTitle(new TitleData("imgly_tool_frame", R.string.pesdk_frame_title_options));
    // Configuration for the FrameToolPanel
    UiState.addPanel(new PanelData("imgly_tool_frame_replacement", FrameToolPanel.class));
    UiState.addTitle(new TitleData("imgly_tool_frame_replacement", R.string.pesdk_frame_title_name));
  }

  /**
   * Empty on purpose: the static block has already run by the time any instance is built, because
   * Java initializes the class before the first constructor call.
   */
  public INIT(SettingsHolderInterface stateHandler) {
  }
}
