/* Host editor stand-in: tool registration data. */
package ly.img.android.pesdk.ui.model.data

class PanelData(@JvmField val id: String, @JvmField val panelClass: Class<out ly.img.android.pesdk.ui.panels.AbstractToolPanel>)

class TitleData(@JvmField val id: String, @JvmField val titleRes: Int)
