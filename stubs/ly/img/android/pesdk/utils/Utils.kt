/* Host editor stand-in: utilities. */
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

  @JvmStatic
  fun runOnMainThread(runnable: Runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else Handler(Looper.getMainLooper()).post(runnable)
  }
}

class TimeOutObject<T> {
  fun interface Callback<T> {
    fun onTimeOut(obj: T)
  }

  private val handler = Handler(Looper.getMainLooper())
  private lateinit var callback: Callback<T>
  private var obj: T? = null

  private val timeOut = Runnable { callback.onTimeOut(obj as T) }

  fun setCallback(callback: Callback<T>) = apply { this.callback = callback }

  fun setTimeOut(millis: Int, obj: T) {
    this.obj = obj
    handler.removeCallbacks(timeOut)
    handler.postDelayed(timeOut, millis.toLong())
  }
}
