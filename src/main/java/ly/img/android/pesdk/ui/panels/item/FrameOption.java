/*
 * Defines the option buttons of the frame tool, keyed by the int constants below. The one-argument
 * constructor looks up a name string and a thumbnail drawable for the identifier through the two
 * static switches before calling OptionItem, while the three-argument one takes them directly.
 * Only width and opacity report themselves selectable, and parceling is left entirely to
 * OptionItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.frame.R;

public class FrameOption extends OptionItem {

    /**
     * Identifiers 1 to 5 are the only values the static lookups accept; any other value throws a
     * RuntimeException.
     */
    public static final int OPTION_REDO = 1;
    public static final int OPTION_UNDO = 2;
    public static final int OPTION_WIDTH = 3;
    public static final int OPTION_OPACITY = 4;
    public static final int OPTION_REPLACE = 5;

    /**
     * Accepts only OPTION_WIDTH, OPTION_OPACITY and OPTION_REPLACE: redo and undo have a name but
     * no case in getThumbnailResId, so passing them here throws, and they need the three-argument
     * constructor.
     */
    public FrameOption(int identifier) {
        super(identifier, getNameRes(identifier), ImageSource.create(getThumbnailResId(identifier)));
    }

    public FrameOption(int identifier, @StringRes int nameRes, @Nullable ImageSource thumbnailUri) {
        super(identifier, nameRes, thumbnailUri);
    }

    @StringRes
    public static int getNameRes(int identifier) {
        switch (identifier) {
            case OPTION_REDO:
                return R.string.pesdk_common_button_redo;

            case OPTION_UNDO:
                return R.string.pesdk_common_button_undo;

            case OPTION_WIDTH:
                return R.string.pesdk_frame_button_width;

            case OPTION_OPACITY:
                return R.string.pesdk_frame_button_opacity;

            case OPTION_REPLACE:
                return R.string.pesdk_frame_button_replace;

            default:
                throw new RuntimeException("Option not supported");
        }
    }

    /**
     * Covers fewer identifiers than getNameRes, returning a drawable resource id only for width,
     * opacity and replace.
     */
    public static int getThumbnailResId(int identifier) {
        switch (identifier) {
            case OPTION_WIDTH:
                return R.drawable.imgly_icon_tool_text;
            case OPTION_OPACITY:
                return R.drawable.imgly_icon_tool_overlay;
            case OPTION_REPLACE:
                return R.drawable.imgly_icon_tool_sticker;
            default:
                throw new RuntimeException("Option not supported");
        }
    }

    @Override
    public boolean hasStaticThumbnail() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isSelectable() {
        // Reads the identifier field inherited from OptionItem; for example, id 4 (opacity) yields
        // true while id 5 (replace) yields false.
        return id == OPTION_OPACITY || id == OPTION_WIDTH;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FrameOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FrameOption> CREATOR = new Parcelable.Creator<FrameOption>() {
        @Override
        public FrameOption createFromParcel(Parcel source) {
            return new FrameOption(source);
        }

        @Override
        public FrameOption[] newArray(int size) {
            return new FrameOption[size];
        }
    };
}
