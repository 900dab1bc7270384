/*
 * Connects a FrameToolPanel to aspect-ratio changes. The only subscription is
 * TransformSettings.ASPECT, delivered on the main thread. add replays that event for a newly added
 * panel when initStates already contains it, so the panel starts with the current aspect.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_TransformSettings_ASPECT;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class $FrameToolPanel_EventAccessor extends $EventSet implements
    $EventCall_TransformSettings_ASPECT.MainThread<FrameToolPanel> {
  /**
   * Empty: there are no synchrony or worker-thread events for this panel.
   */
  private static final String[] synchronyEventNames = new String[0];

  private static final String[] mainThreadEventNames = {"TransformSettings.ASPECT"};

  private static final String[] workerThreadEventNames = new String[0];

  @Override
  public synchronized void add(Object rawObject) {
    final FrameToolPanel object = (FrameToolPanel) rawObject;
    super.add(object);
    // The replay is posted to the main thread, the same thread the live ASPECT handler uses.
    if (initStates.contains("TransformSettings.ASPECT")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onAspectChange(getStateModel(TransformSettings.class));
        }
      });
    }
  }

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
  public void $callEvent_TransformSettings_ASPECT_MAIN_TREAD(FrameToolPanel object,
                                                             boolean isRevert) {
    // Passes the current TransformSettings read through getStateModel; isRevert is ignored, so
    // reverts are handled like any other change.
    object.onAspectChange(getStateModel(TransformSettings.class));
  }
}
