package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;

/**
 * Shows a FrameItem's name and, where its layout has one, its thumbnail. The adapter marks the
 * selected frame's view as selected.
 */
public class FrameViewHolder extends DataSourceListAdapter.DataSourceViewHolder {

    private final TextView label;
    private final ImageView image;

    public FrameViewHolder(View view) {
        super(view);
        label = view.findViewById(R.id.label);
        image = view.findViewById(R.id.image);
    }

    @Override
    public void bindData(AbstractItem item) {
        label.setText(item.getName(view.getResources()));
        if (image != null && item.thumbnail != null) {
            image.setImageResource(item.thumbnail.resourceId);
        }
    }
}
