/*
 * Stand-in for the host editor's state models that the frame tool reads and changes: the frame
 * settings, the undo history of the frame settings, the layer list and the crop aspect.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/** The chosen frame's identifier, its width and its opacity. */
class FrameSettings : ImglySettings() {
  private var frame: String? by value(null)
  var width by value(0.1f)
  var opacity by value(1f)

  /** Setting it sends FrameSettings.FRAME_CONFIG. */
  var frameId: String?
    get() = frame
    set(id) {
      frame = id
      dispatchEvent("FrameSettings.FRAME_CONFIG")
    }
}

/** Undo and redo steps of the [FrameSettings] values. */
class HistoryState : ImglySettings() {
  private val undoSteps = ArrayList<List<Any?>>()
  private val redoSteps = ArrayList<List<Any?>>()
  private val frameSettings get() = stateHandler!!.getStateModel(FrameSettings::class.java)

  fun hasUndoState() = undoSteps.isNotEmpty()

  fun hasRedoState() = redoSteps.isNotEmpty()

  /** Saves the current values as a step to undo. */
  fun save() {
    undoSteps += frameSettings.values.toList()
    redoSteps.clear()
    dispatchEvent("HistoryState.HISTORY_CREATED")
  }

  fun undo() = step(undoSteps, redoSteps, "HistoryState.UNDO")

  fun redo() = step(redoSteps, undoSteps, "HistoryState.REDO")

  private fun step(from: ArrayList<List<Any?>>, to: ArrayList<List<Any?>>, event: String) {
    val values = from.removeLastOrNull() ?: return
    to += frameSettings.values.toList()
    frameSettings.values = ArrayList(values)
    dispatchEvent(event)
  }
}

/** The layers, bottom first. */
class LayerListSettings : ImglySettings() {
  @JvmField
  val layers = ArrayList<Any>()

  fun isOnTop(layer: Any) = layers.lastOrNull() == layer

  /** Moves the layer to the top; sends LayerListSettings.LAYER_LIST. */
  fun bringToFront(layer: Any) {
    layers.remove(layer)
    layers += layer
    dispatchEvent("LayerListSettings.LAYER_LIST")
  }
}

/** The crop aspect; setting it sends TransformSettings.ASPECT. */
class TransformSettings : ImglySettings() {
  var aspect = 0f
    set(value) {
      field = value
      dispatchEvent("TransformSettings.ASPECT")
    }
}
