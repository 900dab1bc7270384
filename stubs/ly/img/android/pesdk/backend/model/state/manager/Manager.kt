/* Host editor stand-in: settings base, state handler, accessor base. */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ly.img.android.events.`$EventAccessorMap`
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.utils.ThreadUtils

interface SettingsHolderInterface

/** The Parcel constructor reads the persistent values back in order. */
abstract class ImglySettings(private val parcel: Parcel? = null) : Parcelable, Cloneable {
  internal var values = ArrayList<Any?>()
  private val persistentIndexes = ArrayList<Int>()
  var stateHandler: StateHandler? = null

  protected fun <T> value(initial: T, persistent: Boolean = false, revertStrategy: RevertStrategy? = null): ReadWriteProperty<ImglySettings, T> {
    val index = values.size
    values += initial
    if (persistent) persistentIndexes += index
    if (persistent && parcel != null) values[index] = parcel.readValue(javaClass.classLoader).let { saved ->
      if (initial is MutableList<*>) (initial as MutableList<Any?>).apply { clear(); addAll(saved as List<*>) } else saved
    }
    return object : ReadWriteProperty<ImglySettings, T> {
      override fun getValue(thisRef: ImglySettings, property: KProperty<*>) = thisRef.values[index] as T

      override fun setValue(thisRef: ImglySettings, property: KProperty<*>, value: T) {
        thisRef.values[index] = value
      }
    }
  }

  protected fun dispatchEvent(event: String) = stateHandler?.dispatch(event)

  public override fun clone(): Any = (super.clone() as ImglySettings).also { copy ->
    copy.values = ArrayList(values.map { if (it is ArrayList<*>) it.clone() else it })
  }

  open fun hasChanges() = false

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = persistentIndexes.forEach { dest.writeValue(values[it]) }
}

class StateHandler(@JvmField val container: ViewGroup, vararg settings: ImglySettings) : SettingsHolderInterface {
  private val models = HashMap<Class<*>, ImglySettings>()
  internal val accessors = LinkedHashMap<Any, `$EventSet`>()
  private val initStates = HashSet<String>()

  init {
    settings.forEach(::put)
  }

  private fun put(model: ImglySettings) = model.also { it.stateHandler = this; models[it.javaClass] = it }

  fun <T : ImglySettings> getStateModel(type: Class<T>): T = type.cast(models[type] ?: put(type.newInstance()))

  fun attach(obj: Any) = (`$EventAccessorMap`.classAccessorsMap.getValue(obj.javaClass).newInstance() as `$EventSet`).let {
    it.stateHandler = this
    it.initStates = initStates
    it.add(obj)
  }

  fun detach(obj: Any) = accessors.remove(obj)

  fun dispatch(event: String) {
    initStates += event
    val name = "\$callEvent_" + event.replace('.', '_')
    for ((obj, accessor) in accessors.entries.toList()) {
      val mainThread = event in accessor.getMainThreadEventNames()
      if (!mainThread && event !in accessor.getSynchronyEventNames()) continue
      val method = accessor.javaClass.getMethod(if (mainThread) name + "_MAIN_TREAD" else name, Any::class.java, Boolean::class.java)
      val call = Runnable { method.invoke(accessor, obj, false) }
      if (mainThread) ThreadUtils.runOnMainThread(call) else call.run()
    }
  }
}

abstract class `$EventSet` {
  internal lateinit var stateHandler: StateHandler
  @JvmField var initStates: Set<String> = emptySet()

  open fun add(obj: Any) {
    stateHandler.accessors[obj] = this
  }

  fun <T : ImglySettings> getStateModel(type: Class<T>) = stateHandler.getStateModel(type)

  abstract fun getSynchronyEventNames(): Array<String>

  abstract fun getMainThreadEventNames(): Array<String>
}
