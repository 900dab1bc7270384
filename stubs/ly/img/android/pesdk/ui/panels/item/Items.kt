/*
 * Stand-in for the host editor's list items: the base with name and thumbnail, items with a text
 * identifier, option buttons with a number identifier, a toggle, a space and the options' view holder.
 */
package ly.img.android.pesdk.ui.panels.item

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.parcelCreator
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.frame.R

abstract class AbstractItem : Parcelable {
  @JvmField
  val nameRes: Int
  @JvmField
  val name: String?
  @JvmField
  val thumbnail: ImageSource?

  constructor(nameRes: Int, name: String?, thumbnail: ImageSource?) {
    this.nameRes = nameRes
    this.name = name
    this.thumbnail = thumbnail
  }

  protected constructor(source: Parcel) {
    nameRes = source.readInt()
    name = source.readString()
    thumbnail = source.readParcelable(ImageSource::class.java.classLoader)
  }

  abstract val layout: Int
  abstract val viewHolderClass: Class<out DataSourceListAdapter.DataSourceViewHolder>
  open val isSelectable get() = false

  /** The name from its string resource, else the given text. */
  fun getName(resources: Resources) = if (nameRes != 0) resources.getString(nameRes) else name

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(nameRes)
    dest.writeString(name)
    dest.writeParcelable(thumbnail, flags)
  }
}

abstract class AbstractIdItem : AbstractItem {
  val id: String?

  constructor(id: String?, nameRes: Int, thumbnail: ImageSource?) : super(nameRes, null, thumbnail) {
    this.id = id
  }

  constructor(id: String?, name: String?, thumbnail: ImageSource?) : super(0, name, thumbnail) {
    this.id = id
  }

  protected constructor(source: Parcel) : super(source) {
    id = source.readString()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeString(id)
  }
}

open class OptionItem : AbstractItem {
  @JvmField
  val id: Int
  var isEnabled = true

  constructor(id: Int, nameRes: Int, thumbnail: ImageSource?) : super(nameRes, null, thumbnail) {
    this.id = id
  }

  protected constructor(source: Parcel) : super(source) {
    id = source.readInt()
  }

  open fun hasStaticThumbnail() = false

  override val layout get() = R.layout.imgly_list_item_option
  override val viewHolderClass: Class<out DataSourceListAdapter.DataSourceViewHolder>
    get() = OptionViewHolder::class.java

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeInt(id)
  }
}

/** An option that shows whether it is toggled. */
class ToggleOption : OptionItem {
  var isToggled = false

  constructor(id: Int, nameRes: Int, thumbnail: ImageSource?) : super(id, nameRes, thumbnail)

  private constructor(source: Parcel) : super(source)

  companion object {
    @JvmField
    val CREATOR = parcelCreator { ToggleOption(it) }
  }
}

/** Empty room that takes its [weight] of the free space. */
class SpaceFillItem(@JvmField val weight: Int) : OptionItem(-1, 0, null) {
  override val viewHolderClass get() = DataSourceListAdapter.DataSourceViewHolder::class.java

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(weight)

  companion object {
    @JvmField
    val CREATOR = parcelCreator { SpaceFillItem(it.readInt()) }
  }
}

/** Shows an option's name and icon, whether it is enabled and, for a toggle, whether it is on. */
class OptionViewHolder(view: android.view.View) : DataSourceListAdapter.DataSourceViewHolder(view) {
  override fun bindData(item: AbstractItem) {
    view.findViewById<TextView>(R.id.label)!!.text = item.getName(view.resources)
    item.thumbnail?.let { view.findViewById<ImageView>(R.id.image)!!.setImageResource(it.resourceId) }
    view.isEnabled = (item as OptionItem).isEnabled
    view.isActivated = item is ToggleOption && item.isToggled
  }
}
