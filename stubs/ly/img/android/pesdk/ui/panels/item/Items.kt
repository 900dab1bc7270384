/* Host editor stand-in: list items and the options' view holder. */
package ly.img.android.pesdk.ui.panels.item

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter.DataSourceViewHolder
import ly.img.android.pesdk.ui.frame.R

abstract class AbstractItem(
  protected val key: Any?, val nameRes: Int, val name: String?, @JvmField val thumbnail: ImageSource?
) : Parcelable {
  protected constructor(source: Parcel) : this(source.readValue(null), source.readInt(), source.readString(),
    source.readInt().takeIf { it != 0 }?.let { ImageSource.create(it) })

  abstract val layout: Int
  abstract val viewHolderClass: Class<out DataSourceViewHolder>
  open val isSelectable get() = false

  fun getName(resources: Resources) = if (nameRes != 0) resources.getString(nameRes) else name

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeValue(key)
    dest.writeInt(nameRes)
    dest.writeString(name)
    dest.writeInt(thumbnail?.resourceId ?: 0)
  }
}

abstract class AbstractIdItem : AbstractItem {
  constructor(id: String?, nameRes: Int, thumbnail: ImageSource?) : super(id, nameRes, null, thumbnail)
  constructor(id: String?, name: String?, thumbnail: ImageSource?) : super(id, 0, name, thumbnail)
  protected constructor(source: Parcel) : super(source)

  val id get() = key as String?
}

open class OptionItem : AbstractItem {
  constructor(id: Int, nameRes: Int, thumbnail: ImageSource?) : super(id, nameRes, null, thumbnail)
  protected constructor(source: Parcel) : super(source)

  @JvmField val id = key as Int
  var isEnabled = true

  open fun hasStaticThumbnail() = false
  override val layout get() = R.layout.imgly_list_item_option
  override val viewHolderClass: Class<out DataSourceViewHolder> get() = OptionViewHolder::class.java
}

class ToggleOption : OptionItem {
  constructor(id: Int, nameRes: Int, thumbnail: ImageSource?) : super(id, nameRes, thumbnail)
  private constructor(source: Parcel) : super(source)

  var isToggled = false

  companion object {
    @JvmField val CREATOR = parcelCreator { ToggleOption(it) }
  }
}

class SpaceFillItem(@JvmField val weight: Int) : OptionItem(-1, 0, null) {
  override val viewHolderClass get() = DataSourceViewHolder::class.java
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(weight)

  companion object {
    @JvmField val CREATOR = parcelCreator { SpaceFillItem(it.readInt()) }
  }
}

class OptionViewHolder(view: View) : DataSourceViewHolder(view) {
  override fun bindData(item: AbstractItem) {
    view.findViewById<TextView>(R.id.label)!!.text = item.getName(view.resources)
    item.thumbnail?.let { view.findViewById<ImageView>(R.id.image)!!.setImageResource(it.resourceId) }
    view.isEnabled = (item as OptionItem).isEnabled
    view.isActivated = item is ToggleOption && item.isToggled
  }
}

inline fun <reified T> parcelCreator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
  override fun createFromParcel(source: Parcel) = read(source)
  override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
