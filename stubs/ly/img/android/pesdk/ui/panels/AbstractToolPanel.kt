/* Stand-in for the host editor's tool panel base: the host makes it from PanelData and attaches it. */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

abstract class AbstractToolPanel(@JvmField protected val stateHandler: StateHandler) {
  private var view: View? = null

  abstract fun getLayoutResource(): Int

  protected abstract fun onAttached(context: Context, panelView: View)

  /** Shows the panel's layout in the container, then attaches the panel's event accessor. */
  fun attach(container: ViewGroup) {
    val panelView = LayoutInflater.from(container.context).inflate(getLayoutResource(), container, false)
    container.addView(panelView)
    view = panelView
    onAttached(container.context, panelView)
    stateHandler.attach(this)
  }

  fun detach() {
    stateHandler.detach(this)
    (view?.parent as? ViewGroup)?.removeView(view)
  }
}
