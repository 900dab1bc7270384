/* Host editor stand-in: registered tools and the open tool stack. */
package ly.img.android.pesdk.ui.model.state

import android.app.Activity
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.model.data.TitleData
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

object UiState {
  val panels = HashMap<String, PanelData>()
  val titles = HashMap<String, TitleData>()

  @JvmStatic fun addPanel(data: PanelData) = panels.put(data.id, data)
  @JvmStatic fun addTitle(data: TitleData) = titles.put(data.id, data)
}

class UiStateMenu : ImglySettings() {
  private val tools = ArrayList<Pair<String, AbstractToolPanel>>()
  val currentTool get() = tools.lastOrNull()?.first

  fun openTool(id: String) {
    val panel = UiState.panels.getValue(id).panelClass.getConstructor(StateHandler::class.java).newInstance(stateHandler)
    tools += id to panel
    panel.attach(stateHandler!!.container)
    onToolStackChanged()
  }

  fun closeTool() {
    tools.removeLastOrNull()?.second?.detach()
    onToolStackChanged()
  }

  private fun onToolStackChanged() {
    val activity = stateHandler!!.container.context as Activity
    activity.title = currentTool?.let { activity.getString(UiState.titles.getValue(it).titleRes) }
    dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED")
  }
}
