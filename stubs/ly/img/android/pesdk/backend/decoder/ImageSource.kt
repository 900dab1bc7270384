/* Host editor stand-in: an image source (a drawable resource). */
package ly.img.android.pesdk.backend.decoder

class ImageSource private constructor(@JvmField val resourceId: Int) {
  companion object {
    @JvmStatic
    fun create(resourceId: Int) = ImageSource(resourceId)
  }
}
