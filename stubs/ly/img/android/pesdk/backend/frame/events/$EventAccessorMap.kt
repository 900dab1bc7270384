/*
 * Stand-in for the host editor's event map of this package: it shares the one map of
 * ly.img.android.events.
 */
package ly.img.android.pesdk.backend.frame.events

object `$EventAccessorMap` {
  @JvmField
  val classAccessorsMap = ly.img.android.events.`$EventAccessorMap`.classAccessorsMap
}
