package ly.img.android.pesdk.ui.model.constants;

public enum FrameOptionsSeekBarMode {
  /**
   * No value range for the SeekBar.
   */
  NONE(0f, 0f),
  /**
   * The SeekBar value range for the frame width.
   */
  WIDTH(0.05f, 0.3f),
  /**
   * The SeekBar value range for the frame opacity.
   */
  OPACITY(0f, 1f);

  public final float min, max;

  FrameOptionsSeekBarMode(float min, float max) {
    this.min = min;
    this.max = max;
  }
}
