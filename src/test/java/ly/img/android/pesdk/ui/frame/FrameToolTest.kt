/*
 * Drives the frame tools under Robolectric. FrameToolExample builds an activity and a state
 * handler that holds a parcel-copied config, then opens the options tool. tap simulates clicks,
 * drags and back presses. screen prints the visible lists, the seek bar, the frame settings and
 * the layer order, and play chains taps with screens. FrameToolTest checks registration, config
 * and item rules, then replays tap sequences and compares the screen endings; each test builds a
 * fresh host.
 */
package ly.img.android.pesdk.ui.frame

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.*
import android.widget.*
import java.time.Duration
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.*
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.frame.events.`$EventAccessorMap`
import ly.img.android.pesdk.ui.model.state.*
import ly.img.android.pesdk.ui.panels.*
import ly.img.android.pesdk.ui.panels.item.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: as the host editor, opens the frame tool, then taps each of -Dtaps and prints the screen. */
@RunWith(RobolectricTestRunner::class)
class FrameToolExample {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  /**
   * Attaching the container to the activity's window makes isShown meaningful. rows and seekBar
   * rely on isShown to skip hidden views.
   */
  private val container = FrameLayout(activity).also(activity::setContentView)
  private val config = UiConfigFrame().apply {
    setFrameList(FrameItem("imgly_frame_none", "No frame", null),
      FrameItem("wood", "Wood", ImageSource.create(R.drawable.imgly_icon_tool_overlay)),
      FrameItem("gold", "Gold", ImageSource.create(R.drawable.imgly_icon_tool_sticker)))
    quickOptionsList.add(FrameOption(FrameOption.OPTION_UNDO, R.string.pesdk_common_button_undo, null))
    quickOptionsList.add(FrameOption(FrameOption.OPTION_REDO, R.string.pesdk_common_button_redo, null))
  }
  /**
   * The config goes through a Parcel round trip, so the handler gets a copy rebuilt by
   * UiConfigFrame.CREATOR.
   */
  val handler = StateHandler(container, parcelled(config, UiConfigFrame.CREATOR))
  val frameSettings = handler.getStateModel(FrameSettings::class.java)
  val layers = handler.getStateModel(LayerListSettings::class.java).layers

  init {
    INIT(handler)
    // The value is discarded. Reading it only forces the object to initialize before openTool
    // attaches the first panel.
    `$EventAccessorMap`.classAccessorsMap.size
    // A plain string serves as a second layer after the frame. The frame therefore starts off the
    // top, and Bring to front visibly changes both the order and the toggle.
    layers.addAll(listOf(frameSettings, "sticker"))
    handler.getStateModel(UiStateMenu::class.java).openTool("imgly_tool_frame")
  }

  private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf()

  private fun label(row: View) = views(row).filterIsInstance<TextView>().firstOrNull()?.text?.toString()

  /**
   * A row is any shown view that has a click listener and a text label. Hidden lists, the quick
   * row while it is INVISIBLE, and unlabeled spacers all drop out.
   */
  private fun rows() = views(container).filter { it.isShown && it.hasOnClickListeners() && label(it) != null }

  fun row(label: String) = rows().firstOrNull { label(it) == label }

  val seekBar get() = views(container).filterIsInstance<SeekBar>().firstOrNull { it.isShown }

  /**
   * Returns false only when no shown row matches. A seek= tap made while no bar is visible falls
   * through to that row lookup and fails the same way.
   */
  fun tap(tap: String): Boolean {
    val bar = seekBar
    if (tap == "back") handler.getStateModel(UiStateMenu::class.java).closeTool()
    else if (tap.startsWith("seek=") && bar != null) shadowOf(bar).onSeekBarChangeListener.run {
      onStartTrackingTouch(bar)
      // Setting progress reports fromUser as false, which the panel ignores, so it is the explicit
      // call below with true that writes the setting. onStopTrackingTouch is never sent.
      bar.progress = tap.substring(5).toInt()
      onProgressChanged(bar, bar.progress, true)
    } else return row(tap)?.performClick() ?: false
    return true
  }

  /** Lists mark * selected, - disabled, + toggled on. */
  fun screen() = "title: ${activity.title}\n" + rows().groupBy { it.parent }.values.joinToString("") { list ->
    list.joinToString(" | ", "list: ", "\n") {
      label(it) + (if (it.isSelected) "*" else "") + (if (it.isEnabled) "" else "-") + (if (it.isActivated) "+" else "")
    }
  } + (seekBar?.let { "seek: ${it.progress} of ${it.max}\n" } ?: "") +
    "frame: ${frameSettings.frameId}, width ${frameSettings.width}, opacity ${frameSettings.opacity}\n" +
    "layers: " + layers.joinToString { if (it == frameSettings) "frame" else "$it" }

  /**
   * Empty entries are dropped, so an empty taps property prints only the first screen. A failed
   * tap adds a note but no screen.
   */
  fun play(taps: String) = screen() + taps.split(',').filter { it.isNotEmpty() }.joinToString("") { tap ->
    val done = tap(tap)
    // Runs whatever is queued on the main looper within 30 ms of fake time, so posted updates land
    // before the screen is printed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
    if (done) "\n\n> $tap\n" + screen() else "\n\n> $tap: not on screen"
  }

  @Test
  fun run() = println(play(System.getProperty("taps", "")))
}

fun <T> parcelled(value: Parcelable, creator: Parcelable.Creator<T>): T = Parcel.obtain().run {
  value.writeToParcel(this, 0)
  setDataPosition(0)
  creator.createFromParcel(this)
}

@RunWith(RobolectricTestRunner::class)
class FrameToolTest {
  /**
   * JUnit creates a new instance for each test, so every test starts from a fresh host with frame
   * id null, width 0.1 and opacity 1.0.
   */
  private val host = FrameToolExample()
  private val none = FrameItem("imgly_frame_none", "No frame", null)
  private val wood = FrameItem("wood", "Wood", null)

  @Test
  fun initRegistersBothPanelsWithTitlesAndAccessors() {
    val tools = listOf("imgly_tool_frame", "imgly_tool_frame_replacement")
    val panels = tools.map { UiState.panels[it]!!.panelClass }
    assertEquals(listOf(FrameOptionToolPanel::class.java, FrameToolPanel::class.java), panels)
    assertEquals(listOf(R.string.pesdk_frame_title_options, R.string.pesdk_frame_title_name), tools.map { UiState.titles[it]!!.titleRes })
    assertEquals(listOf(`$FrameOptionToolPanel_EventAccessor`::class.java, `$FrameToolPanel_EventAccessor`::class.java),
      panels.map { `$EventAccessorMap`.classAccessorsMap[it] })
  }

  @Test
  fun uiConfigFrameSetsFramesThroughEachOverloadAndClonesItsLists() {
    val config = UiConfigFrame()
    config.setFrameList(arrayListOf(wood), arrayListOf(none))
    assertEquals(listOf(wood, none), config.frameList)
    config.setFrameList(listOf(none))
    assertEquals(listOf(none), config.frameList)
    config.setFrameList(none, wood)
    (config.clone() as UiConfigFrame).frameList.clear()
    assertEquals(listOf(none, wood), config.frameList)
  }

  @Test
  fun frameItemTakesTheNoneLayoutOnlyForTheNoneId() {
    assertEquals(listOf(R.layout.imgly_list_item_none_frame, R.layout.imgly_list_item_frame, R.layout.imgly_list_item_frame),
      listOf(none, wood, FrameItem(null, "x", null)).map { it.layout })
  }

  @Test
  fun frameOptionLooksUpNameAndIconAndOnlyWidthAndOpacityAreSelectable() {
    val width = FrameOption(FrameOption.OPTION_WIDTH)
    assertEquals(listOf(R.string.pesdk_frame_button_width, R.drawable.imgly_icon_tool_text), listOf(width.nameRes, width.thumbnail!!.resourceId))
    assertEquals("Option not supported", assertThrows(RuntimeException::class.java) { FrameOption(FrameOption.OPTION_UNDO) }.message)
    assertThrows(RuntimeException::class.java) { FrameOption.getNameRes(0) }
    assertEquals(listOf(false, false, true, true, false), (1..5).map { FrameOption(it, 0, null).isSelectable })
  }

  @Test
  fun optionsMoveTheWidthUndoHideWhileChoosingAndBringTheFrameToFront() {
    assertNull(host.seekBar)
    // Each play call continues from the state the previous one left. Width shows the bar at 200,
    // and seek=600 sets the width to 0.2 and enables Undo.
    assertTrue(host.play("Width,seek=600").endsWith("Undo | Redo-\nlist: Replace | Width* | Opacity\nseek: 600 of 1000\nframe: null, width 0.2, opacity 1.0\nlayers: frame, sticker"))
    assertTrue(host.play("Undo,Replace").endsWith("Choose frame\nlist: Replace | Width* | Opacity\nlist: No frame | Wood | Gold\nseek: 200 of 1000\nframe: null, width 0.1, opacity 1.0\nlayers: frame, sticker"))
    // back returns to the options tool. Bring to front moves the frame after the sticker and turns
    // its toggle on, yet Undo stays disabled, so no undo step was added.
    assertTrue(host.play("back,Bring to front").endsWith("Frame\nlist: Bring to front+ | Undo- | Redo\nlist: Replace | Width* | Opacity\nseek: 200 of 1000\nframe: null, width 0.1, opacity 1.0\nlayers: sticker, frame"))
  }

  @Test
  fun chooserSetsTheTappedFrameAndMarksItAgainOnAspectChange() {
    assertTrue(host.play("Replace,Wood,Nope").endsWith("No frame | Wood* | Gold\nframe: wood, width 0.1, opacity 1.0\nlayers: frame, sticker\n\n> Nope: not on screen"))
    assertNull(host.row("No frame")!!.findViewById<View>(R.id.image))
    // Setting the id directly does not move the mark. The mark follows only after the aspect
    // change below.
    host.frameSettings.frameId = "gold"
    assertTrue(host.screen().contains("Wood* | Gold\n"))
    host.handler.getStateModel(TransformSettings::class.java).aspect = 1f
    assertTrue(host.screen().contains("Wood | Gold*\n"))
  }
}
