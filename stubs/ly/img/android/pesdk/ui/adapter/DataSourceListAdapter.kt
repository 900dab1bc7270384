/* Host editor stand-in: the list adapter. */
package ly.img.android.pesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import java.util.function.Consumer
import ly.img.android.pesdk.ui.panels.item.AbstractItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem

/**
 * Adds one view per item straight to the container and rebinds every holder on each change, unlike
 * the library's RecyclerView adapter, which recycles views.
 */
class DataSourceListAdapter(private val container: ViewGroup) {
  open class DataSourceViewHolder(@JvmField val view: View) {
    open fun bindData(item: AbstractItem) {}
  }

  private val holders = LinkedHashMap<AbstractItem, DataSourceViewHolder>()
  var onItemClickListener: Consumer<AbstractItem>? = null

  var selection: AbstractItem? = null
    set(item) {
      field = item
      notifyDataSetChanged()
    }

  fun setData(items: List<AbstractItem>) {
    container.removeAllViews()
    holders.clear()
    for (item in items) {
      val view = if (item is SpaceFillItem) Space(container.context).apply {
        layoutParams = LinearLayout.LayoutParams(0, 0, item.weight.toFloat())
      } else LayoutInflater.from(container.context).inflate(item.layout, container, false)
      container.addView(view)
      holders[item] = item.viewHolderClass.getConstructor(View::class.java).newInstance(view)
      view.setOnClickListener {
        if (item.isSelectable) selection = item
        onItemClickListener?.accept(item)
      }
    }
    notifyDataSetChanged()
  }

  fun notifyDataSetChanged() = holders.forEach { (item, holder) ->
    holder.bindData(item)
    holder.view.isSelected = item == selection
    holder.view.setBackgroundColor(if (holder.view.isSelected || holder.view.isActivated) 0xFF90CAF9.toInt() else 0)
    holder.view.alpha = if (holder.view.isEnabled) 1f else 0.4f
  }
}
