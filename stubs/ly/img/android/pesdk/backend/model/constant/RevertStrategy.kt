/* Host editor stand-in: revert strategies. */
package ly.img.android.pesdk.backend.model.constant

enum class RevertStrategy { PRIMITIVE }
