/* Host editor stand-in: an event map sharing the one map. */
package ly.img.android.pesdk.ui.events

object `$EventAccessorMap` {
  @JvmField val classAccessorsMap = ly.img.android.events.`$EventAccessorMap`.classAccessorsMap
}
