/* Stand-in for the host editor's registration data: a tool's panel class and its title. */
package ly.img.android.pesdk.ui.model.data

import ly.img.android.pesdk.ui.panels.AbstractToolPanel

class PanelData(@JvmField val id: String, @JvmField val panelClass: Class<out AbstractToolPanel>)

class TitleData(@JvmField val id: String, @JvmField val titleRes: Int)
