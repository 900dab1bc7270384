/*
 * Stand-in for the host editor's list adapter: it shows each item of a list in the container with
 * the item's own layout and view holder, marks the selected item and reports taps.
 */
package ly.img.android.pesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import ly.img.android.pesdk.ui.panels.item.AbstractItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem

class DataSourceListAdapter(private val container: ViewGroup) {
  open class DataSourceViewHolder(@JvmField val view: View) {
    open fun bindData(item: AbstractItem) {}
  }

  fun interface OnItemClickListener {
    fun onItemClick(item: AbstractItem)
  }

  private val holders = LinkedHashMap<AbstractItem, DataSourceViewHolder>()
  var onItemClickListener: OnItemClickListener? = null

  /** The selected item; a tap selects a selectable item. */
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
        onItemClickListener?.onItemClick(item)
      }
    }
    notifyDataSetChanged()
  }

  /** Binds each item again. */
  fun notifyDataSetChanged() = holders.forEach { (item, holder) ->
    holder.bindData(item)
    holder.view.isSelected = item == selection
  }
}
