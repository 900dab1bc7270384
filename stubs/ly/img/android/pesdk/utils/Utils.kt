/* Stand-in for the host editor's utilities: a data-source list, main-thread runs and a time-out. */
package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper

open class DataSourceArrayList<T> : ArrayList<T>() {
  fun set(list: List<T>) {
    clear()
    addAll(list)
  }
}

object ThreadUtils {
  abstract class MainThreadRunnable : Runnable

  /** Runs now on the main thread, else posts to it. */
  @JvmStatic
  fun runOnMainThread(runnable: Runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else Handler(Looper.getMainLooper()).post(runnable)
  }
}

/** Calls the callback once, on the main thread, the given time after the last [setTimeOut], with its object. */
class TimeOutObject<T> {
  fun interface Callback<T> {
    fun onTimeOut(obj: T)
  }

  private val handler = Handler(Looper.getMainLooper())
  private var callback: Callback<T>? = null
  private var obj: T? = null

  @Suppress("UNCHECKED_CAST")
  private val timeOut = Runnable { callback?.onTimeOut(obj as T) }

  fun setCallback(callback: Callback<T>) = apply { this.callback = callback }

  fun setTimeOut(millis: Int, obj: T) {
    this.obj = obj
    handler.removeCallbacks(timeOut)
    handler.postDelayed(timeOut, millis.toLong())
  }
}
