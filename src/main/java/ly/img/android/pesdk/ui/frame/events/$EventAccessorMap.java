/*
 * Adds the two frame panels, each mapped to its event-accessor class, to a shared
 * panel-to-accessor map. Here classAccessorsMap points to the very same HashMap object as the one
 * in ly.img.android.events, so these puts are visible through both names.
 */
package ly.img.android.pesdk.ui.frame.events;

import java.util.HashMap;

import ly.img.android.pesdk.ui.panels.$FrameOptionToolPanel_EventAccessor;
import ly.img.android.pesdk.ui.panels.$FrameToolPanel_EventAccessor;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;

@SuppressWarnings("unchecked")
public final class $EventAccessorMap {
  public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

  static {
    // The size() results are discarded; each call only forces that map class to be initialized
    // before the puts below run.
    ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();
    ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
    ly.img.android.pesdk.backend.frame.events.$EventAccessorMap.classAccessorsMap.size();
    classAccessorsMap.put(FrameOptionToolPanel.class, $FrameOptionToolPanel_EventAccessor.class);
    classAccessorsMap.put(FrameToolPanel.class, $FrameToolPanel_EventAccessor.class);
  }
}
