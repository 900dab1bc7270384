/* Host editor stand-in: the state models the frame tool uses. */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class FrameSettings : ImglySettings() {
  private var frame: String? by value(null)
  var width by value(0.1f)
  var opacity by value(1f)

  var frameId
    get() = frame
    set(id) {
      frame = id
      dispatchEvent("FrameSettings.FRAME_CONFIG")
    }
}

class HistoryState : ImglySettings() {
  private val undoSteps = ArrayList<ArrayList<Any?>>()
  private val redoSteps = ArrayList<ArrayList<Any?>>()
  private val frameSettings get() = stateHandler!!.getStateModel(FrameSettings::class.java)

  fun hasUndoState() = undoSteps.isNotEmpty()
  fun hasRedoState() = redoSteps.isNotEmpty()
  fun undo() = step(undoSteps, redoSteps, "HistoryState.UNDO")
  fun redo() = step(redoSteps, undoSteps, "HistoryState.REDO")

  fun save() {
    undoSteps += ArrayList(frameSettings.values)
    redoSteps.clear()
    dispatchEvent("HistoryState.HISTORY_CREATED")
  }

  private fun step(from: ArrayList<ArrayList<Any?>>, to: ArrayList<ArrayList<Any?>>, event: String) {
    val values = from.removeLastOrNull() ?: return
    to += frameSettings.values
    frameSettings.values = values
    dispatchEvent(event)
  }
}

class LayerListSettings : ImglySettings() {
  @JvmField val layers = ArrayList<Any>()

  fun isOnTop(layer: Any) = layers.lastOrNull() == layer

  fun bringToFront(layer: Any) {
    layers.remove(layer)
    layers += layer
    dispatchEvent("LayerListSettings.LAYER_LIST")
  }
}

class TransformSettings : ImglySettings() {
  var aspect = 0f
    set(value) {
      field = value
      dispatchEvent("TransformSettings.ASPECT")
    }
}
