/* Host editor stand-in: event interfaces and the shared map. */
package ly.img.android.events

object `$EventAccessorMap` {
  @JvmField val classAccessorsMap = HashMap<Class<*>, Class<*>>()
}

interface `$EventCall_FrameSettings_FRAME_CONFIG` { interface Synchrony<T> { fun `$callEvent_FrameSettings_FRAME_CONFIG`(obj: T, isRevert: Boolean) } }
interface `$EventCall_HistoryState_UNDO` { interface MainThread<T> { fun `$callEvent_HistoryState_UNDO_MAIN_TREAD`(obj: T, isRevert: Boolean) } }
interface `$EventCall_HistoryState_REDO` { interface MainThread<T> { fun `$callEvent_HistoryState_REDO_MAIN_TREAD`(obj: T, isRevert: Boolean) } }
interface `$EventCall_HistoryState_HISTORY_CREATED` { interface MainThread<T> { fun `$callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD`(obj: T, isRevert: Boolean) } }
interface `$EventCall_LayerListSettings_LAYER_LIST` { interface MainThread<T> { fun `$callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD`(obj: T, isRevert: Boolean) } }
interface `$EventCall_LayerListSettings_SELECTED_LAYER` { interface MainThread<T> { fun `$callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD`(obj: T, isRevert: Boolean) } }
interface `$EventCall_UiStateMenu_TOOL_STACK_CHANGED` { interface MainThread<T> { fun `$callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD`(obj: T, isRevert: Boolean) } }
interface `$EventCall_TransformSettings_ASPECT` { interface MainThread<T> { fun `$callEvent_TransformSettings_ASPECT_MAIN_TREAD`(obj: T, isRevert: Boolean) } }
