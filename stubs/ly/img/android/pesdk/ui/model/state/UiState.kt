/*
 * Stand-in for the host editor's UI state: the registered tools, and the stack of open tools, each
 * shown as its panel in the state handler's container.
 */
package ly.img.android.pesdk.ui.model.state

import android.app.Activity
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.model.data.TitleData
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

object UiState {
  @JvmField
  val panels = HashMap<String, PanelData>()

  @JvmField
  val titles = HashMap<String, TitleData>()

  @JvmStatic
  fun addPanel(data: PanelData) {
    panels[data.id] = data
  }

  @JvmStatic
  fun addTitle(data: TitleData) {
    titles[data.id] = data
  }
}

/** The open tools; opening or closing one sends UiStateMenu.TOOL_STACK_CHANGED. */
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
    val context = stateHandler!!.container.context
    (context as? Activity)?.title = currentTool?.let { context.getString(UiState.titles.getValue(it).titleRes) }
    dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED")
  }
}
