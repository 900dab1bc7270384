/*
 * Binds a frame item by putting its name into the label and its thumbnail into the image, the
 * latter only when both the view and the thumbnail exist.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;

public class FrameViewHolder extends DataSourceListAdapter.DataSourceViewHolder {

    public FrameViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(AbstractItem item) {
        ((TextView) view.findViewById(R.id.label)).setText(item.getName(view.getResources()));
        // The no-frame layout has no image view, which the test checks, so the view can be null
        // here.
        ImageView image = view.findViewById(R.id.image);
        if (image != null && item.thumbnail != null) {
            image.setImageResource(item.thumbnail.resourceId);
        }
    }
}
