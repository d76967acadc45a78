/*
 * One font row in the store: bindFont loads the font's thumbnail from its URL, hides the badge and
 * shows the font's name.
 */
package org.tallevik;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

class FontListHolder extends RecyclerView.ViewHolder {
    private RoundCornerImageView thumbnail;
    private TextView badge;
    private TextView nameText;
    final FontListAdapter owner;

    public FontListHolder(FontListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        thumbnail = itemView.findViewById(R.id.s9);
        badge = itemView.findViewById(R.id.w1);
        nameText = itemView.findViewById(R.id.w2);
    }

    public void bindFont(StoreItemBean font) {
        // RESULT keeps only the decoded, resized image in Glide's disk cache; the placeholder
        // shows until the load finishes, and the image then cross-fades in.
        Glide.with(itemView.getContext())
                .load(font.getThumbnailUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.sw)
                .crossFade()
                .into(thumbnail);

        // The badge is hidden on every bind, so a recycled row never keeps one from an earlier
        // item.
        badge.setVisibility(View.GONE);
        nameText.setText(font.getName());
    }
}
