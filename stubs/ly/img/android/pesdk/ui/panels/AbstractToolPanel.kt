/* Host editor stand-in: the tool panel base. */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

abstract class AbstractToolPanel(@JvmField protected val stateHandler: StateHandler) {
  private lateinit var view: View

  abstract fun getLayoutResource(): Int

  protected abstract fun onAttached(context: Context, panelView: View)

  fun attach(container: ViewGroup) {
    view = LayoutInflater.from(container.context).inflate(getLayoutResource(), container, false)
    container.addView(view)
    onAttached(container.context, view)
    stateHandler.attach(this)
  }

  fun detach() {
    stateHandler.detach(this)
    (view.parent as ViewGroup).removeView(view)
  }
}
