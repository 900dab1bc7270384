/* Host editor stand-in: a list of items with identifiers. */
package ly.img.android.pesdk.ui.utils

typealias DataSourceIdItemList<T> = ly.img.android.pesdk.utils.DataSourceArrayList<T>
