/*
 * Represents one selectable frame entry in a data-source list, holding an identifier, a name
 * (string resource or text) and a thumbnail, all passed to AbstractIdItem. The list adapter asks
 * it for FrameViewHolder as its view holder and for a layout chosen by identifier. Parcel writing
 * and reading both go through the superclass, so they stay in step, and CREATOR rebuilds an item
 * from the same fields.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.viewholder.FrameViewHolder;

public class FrameItem extends AbstractIdItem {

    /**
     * @param identifier    Identifier of this data source item
     * @param nameRes       of the frame
     * @param thumbnailUri  An URI representation of a thumbnail
     */
    public FrameItem(String identifier, @StringRes int nameRes, ImageSource thumbnailUri) {
        super(identifier, nameRes, thumbnailUri);
    }

    public FrameItem(String identifier, String name, ImageSource thumbnailUri) {
        super(identifier, name, thumbnailUri);
    }

    @Override
    @NonNull
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return FrameViewHolder.class;
    }

    // The "no frame" entry uses its own list layout
    @Override
    public int getLayout() {
        // The identifier must exactly equal "imgly_frame_none" to get the none layout; any other
        // identifier, including null, gets the standard frame layout.
        return "imgly_frame_none".equals(getId()) ? R.layout.imgly_list_item_none_frame : R.layout.imgly_list_item_frame;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds no fields of its own, so the superclass writes everything the Parcel constructor
        // reads back.
        super.writeToParcel(dest, flags);
    }

    protected FrameItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FrameItem> CREATOR = new Parcelable.Creator<FrameItem>() {
        @Override
        public FrameItem createFromParcel(Parcel source) {
            return new FrameItem(source);
        }

        @Override
        public FrameItem[] newArray(int size) {
            return new FrameItem[size];
        }
    };
}
