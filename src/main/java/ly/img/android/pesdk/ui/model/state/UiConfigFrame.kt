/*
 * Holds the frame tool's UI configuration as an ImglySettings state: the frames shown in the
 * panel, the option buttons and the quick-option row. Each list is registered through the
 * inherited value delegate, which receives the Parcel given to the constructor or to CREATOR.
 * Callers fill the frame list through the setFrameList overloads and may replace either option
 * list outright.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.frame.R
import ly.img.android.pesdk.ui.panels.item.FrameItem
import ly.img.android.pesdk.ui.panels.item.FrameOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * State to configure the frame tool UI.
 */
open class UiConfigFrame @JvmOverloads constructor(
  parcel: Parcel? = null
) : ImglySettings(parcel) {

  /**
   * Kept private and exposed by the getter-only frameList, so the list object cannot be
   * reassigned; only its contents change.
   */
  private val frameListValue: DataSourceIdItemList<FrameItem> by value(
    DataSourceIdItemList<FrameItem>(),
    persistent = true,
    revertStrategy = RevertStrategy.PRIMITIVE)

  /**
   * Frames to show in the frame tool panel
   */
  val frameList: DataSourceIdItemList<FrameItem>
    get() = frameListValue

  /**
   * Default buttons appear in this order: replace, width, opacity.
   */
  var optionList: DataSourceArrayList<OptionItem> by value(
    DataSourceArrayList<OptionItem>().apply {
      add(FrameOption(FrameOption.OPTION_REPLACE, R.string.pesdk_frame_button_replace,
        ImageSource.create(R.drawable.imgly_icon_replace)))
      add(FrameOption(FrameOption.OPTION_WIDTH, R.string.pesdk_frame_button_width,
        ImageSource.create(R.drawable.imgly_icon_option_align_resize)))
      add(FrameOption(FrameOption.OPTION_OPACITY, R.string.pesdk_frame_button_opacity,
        ImageSource.create(R.drawable.imgly_icon_option_opacity)))
    },
    persistent = true,
    revertStrategy = RevertStrategy.PRIMITIVE)

  var quickOptionsList: DataSourceArrayList<OptionItem> by value(
    DataSourceArrayList<OptionItem>().apply {
      // Space items sit on both sides of the single bring-to-front toggle.
      add(SpaceFillItem(1))
      add(ToggleOption(0,
        R.string.pesdk_frame_button_bringToFront,
        ImageSource.create(
          R.drawable.imgly_icon_to_front)))
      add(SpaceFillItem(1))
    },
    persistent = true,
    revertStrategy = RevertStrategy.PRIMITIVE)

  /**
   * The [frameList] to set
   */
  fun setFrameList(vararg frameList: FrameItem) {
    this.frameList.set(listOf(*frameList))
  }

  /**
   * The [List]s of [FrameItem]s to set
   */
  fun setFrameList(vararg frameLists: ArrayList<FrameItem>) {
    // Clearing first makes the result the given lists joined in argument order, e.g. [a, b] and
    // [c] give [a, b, c]; with no arguments the list ends empty.
    this.frameList.clear()
    for (frameList in frameLists)
      this.frameList.addAll(frameList)
  }

  /**
   * The [frameList] to set
   */
  fun setFrameList(frameList: List<FrameItem>) {
    this.frameList.set(frameList)
  }

  companion object {
    /**
     * [Parcelable] creator.
     */
    @JvmField
    val CREATOR = object : Parcelable.Creator<UiConfigFrame> {
      override fun createFromParcel(source: Parcel) =
        UiConfigFrame(source)

      override fun newArray(size: Int): Array<UiConfigFrame?> =
        arrayOfNulls(size)
    }
  }

  /**
   * Creates a copy of this settings object.
   */
  public override fun clone(): Any {
    // Delegates entirely to ImglySettings, made public so callers can copy the settings.
    return super.clone()
  }

  /**
   * Always reports no changes, whatever edits were made to the lists.
   */
  override fun hasChanges() = false
}
