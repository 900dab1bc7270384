/* Stand-in for the host editor's list of items that have an identifier. */
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.utils.DataSourceArrayList

class DataSourceIdItemList<T : AbstractIdItem> : DataSourceArrayList<T>()
