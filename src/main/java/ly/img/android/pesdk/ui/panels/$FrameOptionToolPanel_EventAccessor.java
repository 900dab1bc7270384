/*
 * Delivers state events to a FrameOptionToolPanel. The three name arrays sort event names by
 * delivery thread, and each $callEvent method turns one event into panel calls. add registers a
 * panel and, for events already listed in initStates, runs the same reactions at once so a late
 * panel catches up. The frame config refresh runs on the caller's thread, while history, layer and
 * tool-stack reactions are posted to the main thread. Tool-stack changes go through the shared
 * changeQuickOptionVisibility timer rather than calling the panel directly.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

@Deprecated
public class $FrameOptionToolPanel_EventAccessor extends $EventSet implements
    $EventCall_FrameSettings_FRAME_CONFIG.Synchrony<FrameOptionToolPanel>,
    $EventCall_HistoryState_UNDO.MainThread<FrameOptionToolPanel>,
    $EventCall_HistoryState_REDO.MainThread<FrameOptionToolPanel>,
    $EventCall_HistoryState_HISTORY_CREATED.MainThread<FrameOptionToolPanel>,
    $EventCall_LayerListSettings_SELECTED_LAYER.MainThread<FrameOptionToolPanel>,
    $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread<FrameOptionToolPanel>,
    $EventCall_LayerListSettings_LAYER_LIST.MainThread<FrameOptionToolPanel> {
  /**
   * Events named here reach $callEvent_FrameSettings_FRAME_CONFIG on the thread that fires them.
   */
  private static final String[] synchronyEventNames = {"FrameSettings.FRAME_CONFIG"};

  private static final String[] mainThreadEventNames = {"HistoryState.UNDO", "HistoryState.REDO", "HistoryState.HISTORY_CREATED", "LayerListSettings.SELECTED_LAYER", "UiStateMenu.TOOL_STACK_CHANGED", "LayerListSettings.LAYER_LIST"};

  /**
   * Empty: no event is handled on a worker thread.
   */
  private static final String[] workerThreadEventNames = new String[0];

  @Override
  public synchronized void add(Object rawObject) {
    final FrameOptionToolPanel object = (FrameOptionToolPanel) rawObject;
    super.add(object);
    // Any one of the three history events in initStates leads to a single onHistoryChanged. Unlike
    // the live UNDO and REDO handlers, the replay does not call updateSeekBarView.
    if (initStates.contains("HistoryState.UNDO") ||
        initStates.contains("HistoryState.REDO") ||
        initStates.contains("HistoryState.HISTORY_CREATED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onHistoryChanged(getStateModel(HistoryState.class));
        }
      });
    }
    if (initStates.contains("LayerListSettings.LAYER_LIST") ||
        initStates.contains("LayerListSettings.SELECTED_LAYER")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onLayerOrderChange();
        }
      });
    }
    // Called directly rather than posted, which matches the synchrony delivery of the live
    // FRAME_CONFIG handler.
    if (initStates.contains("FrameSettings.FRAME_CONFIG")) {
      object.refresh();
    }
    if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          // The replay goes through the same timer as the live tool-stack event, so both paths end
          // in the same callback.
          changeQuickOptionVisibility.setTimeOut(30, object);
        }
      });
    }
  }

  /**
   * One timer shared by every panel added to this accessor. The callback reads UiStateMenu when it
   * fires, not when it was scheduled, so it sees the latest menu state.
   */
  private TimeOutObject<FrameOptionToolPanel> changeQuickOptionVisibility = new TimeOutObject<FrameOptionToolPanel>().setCallback(new TimeOutObject.Callback<FrameOptionToolPanel>() {
    @Override
    public void onTimeOut(FrameOptionToolPanel object) {
      object.changeQuickOptionVisibility(getStateModel(UiStateMenu.class));
    }
  });

  /**
   * Returns the static array itself, so changing its contents would affect every instance.
   */
  public String[] getSynchronyEventNames() {
    return synchronyEventNames;
  }

  public String[] getMainThreadEventNames() {
    return mainThreadEventNames;
  }

  public String[] getWorkerThreadEventNames() {
    return workerThreadEventNames;
  }

  @Override
  public void $callEvent_FrameSettings_FRAME_CONFIG(FrameOptionToolPanel object, boolean isRevert) {
    object.refresh();
  }

  @Override
  public void $callEvent_HistoryState_UNDO_MAIN_TREAD(FrameOptionToolPanel object,
                                                      boolean isRevert) {
    // UNDO and REDO also resync the seek bar after the history update; HISTORY_CREATED below does
    // not.
    object.onHistoryChanged(getStateModel(HistoryState.class));
    object.updateSeekBarView();
  }

  @Override
  public void $callEvent_HistoryState_REDO_MAIN_TREAD(FrameOptionToolPanel object,
                                                      boolean isRevert) {
    object.onHistoryChanged(getStateModel(HistoryState.class));
    object.updateSeekBarView();
  }

  @Override
  public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(FrameOptionToolPanel object,
                                                                 boolean isRevert) {
    object.onHistoryChanged(getStateModel(HistoryState.class));
  }

  @Override
  public void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(FrameOptionToolPanel object,
                                                                     boolean isRevert) {
    // A selection change and a layer-list change trigger the same onLayerOrderChange call.
    object.onLayerOrderChange();
  }

  @Override
  public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(FrameOptionToolPanel object,
                                                                   boolean isRevert) {
    // Only this handler checks isRevert; reverted tool-stack changes schedule nothing.
    if (isRevert) {
      return;
    }
    changeQuickOptionVisibility.setTimeOut(30, object);
  }

  @Override
  public void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(FrameOptionToolPanel object,
                                                                 boolean isRevert) {
    object.onLayerOrderChange();
  }
}
