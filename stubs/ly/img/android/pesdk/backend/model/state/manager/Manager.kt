/*
 * Stand-in for the host editor's state management: the settings base class, the state handler that
 * holds the state models and sends events by name to the event accessors of attached objects, and
 * the accessor base class.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ly.img.android.events.`$EventAccessorMap`
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.utils.ThreadUtils

/** What the host hands to a module's INIT. */
interface SettingsHolderInterface

/**
 * Base of the state models. Values are declared with [value]; the persistent ones are written to a
 * Parcel in their order and read back, in the same order, by the Parcel constructor.
 */
abstract class ImglySettings @JvmOverloads constructor(parcel: Parcel? = null) : Parcelable, Cloneable {
  internal var values = ArrayList<Any?>()
  private val persistentIndexes = ArrayList<Int>()
  private val stored: List<Any?>? = parcel?.readArrayList(javaClass.classLoader)
  var stateHandler: StateHandler? = null
    internal set

  @Suppress("UNCHECKED_CAST")
  protected fun <T> value(
    initial: T,
    persistent: Boolean = false,
    revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE
  ): ReadWriteProperty<ImglySettings, T> {
    val index = values.size
    if (persistent) persistentIndexes += index
    values += if (!persistent || stored == null) initial else stored[persistentIndexes.size - 1].let { saved ->
      if (initial is MutableList<*>) (initial as MutableList<Any?>).apply {
        clear()
        addAll(saved as List<*>)
      } else saved
    }
    return object : ReadWriteProperty<ImglySettings, T> {
      override fun getValue(thisRef: ImglySettings, property: KProperty<*>) = thisRef.values[index] as T

      override fun setValue(thisRef: ImglySettings, property: KProperty<*>, value: T) {
        thisRef.values[index] = value
      }
    }
  }

  protected fun dispatchEvent(event: String) {
    stateHandler?.dispatch(event)
  }

  public override fun clone(): Any = (super.clone() as ImglySettings).also { copy ->
    copy.values = ArrayList(values.map { if (it is ArrayList<*>) it.clone() else it })
  }

  open fun hasChanges() = false

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(persistentIndexes.map { values[it] })
}

/**
 * Holds the state models, given [settings] first, and the [container] that tool panels show in.
 * An attached object gets the event accessor that the shared map names for its class.
 */
class StateHandler(@JvmField val container: ViewGroup, vararg settings: ImglySettings) : SettingsHolderInterface {
  private val models = HashMap<Class<*>, ImglySettings>()
  internal val accessors = LinkedHashMap<Any, `$EventSet`>()
  internal val initStates = HashSet<String>()

  init {
    for (model in settings) put(model)
  }

  private fun put(model: ImglySettings) = model.also {
    it.stateHandler = this
    models[it.javaClass] = it
  }

  fun <T : ImglySettings> getStateModel(type: Class<T>): T =
    type.cast(models[type] ?: put(type.getDeclaredConstructor().newInstance()))

  fun attach(obj: Any) {
    val accessor = `$EventAccessorMap`.classAccessorsMap.getValue(obj.javaClass).getDeclaredConstructor().newInstance()
    (accessor as `$EventSet`).attach(this, obj)
  }

  fun detach(obj: Any) {
    accessors.remove(obj)
  }

  /** Calls the event's method on each accessor that names it, main-thread events on the main thread. */
  fun dispatch(event: String) {
    initStates += event
    for ((obj, accessor) in accessors.entries.toList()) {
      val mainThread = event in accessor.getMainThreadEventNames()
      if (!mainThread && event !in accessor.getSynchronyEventNames()) continue
      val method = accessor.javaClass.getMethod("\$callEvent_" + event.replace('.', '_') +
        (if (mainThread) "_MAIN_TREAD" else ""), Any::class.java, Boolean::class.javaPrimitiveType)
      val call = Runnable { method.invoke(accessor, obj, false) }
      if (mainThread) ThreadUtils.runOnMainThread(call) else call.run()
    }
  }
}

/** Base of the event accessors: the events sent so far and the state models. */
abstract class `$EventSet` {
  @JvmField
  protected var initStates: Set<String> = emptySet()
  internal lateinit var stateHandler: StateHandler

  internal fun attach(handler: StateHandler, obj: Any) {
    stateHandler = handler
    initStates = handler.initStates
    add(obj)
  }

  open fun add(obj: Any) {
    stateHandler.accessors[obj] = this
  }

  fun <T : ImglySettings> getStateModel(type: Class<T>) = stateHandler.getStateModel(type)

  abstract fun getSynchronyEventNames(): Array<String>

  abstract fun getMainThreadEventNames(): Array<String>

  abstract fun getWorkerThreadEventNames(): Array<String>
}
