/* Stand-in for the host editor's image source: here only a drawable resource. */
package ly.img.android.pesdk.backend.decoder

import android.os.Parcel
import android.os.Parcelable

class ImageSource private constructor(@JvmField val resourceId: Int) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(resourceId)

  companion object {
    @JvmStatic
    fun create(resourceId: Int) = ImageSource(resourceId)

    @JvmField
    val CREATOR = parcelCreator { ImageSource(it.readInt()) }
  }
}

/** A [Parcelable.Creator] that reads an object with [read]. */
inline fun <reified T> parcelCreator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
  override fun createFromParcel(source: Parcel) = read(source)

  override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
