/* Stand-in for the host editor's revert strategies of a settings value. */
package ly.img.android.pesdk.backend.model.constant

enum class RevertStrategy { PRIMITIVE }
