/*
 * The header of a sticker pack's detail list: bindHeader loads the pack's header image into the
 * icon and fills the title and subtitle text.
 */
package org.tallevik;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

class StickerHeaderHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView titleText;
    private TextView subtitleText;
    final StickerDetailAdapter owner;

    public StickerHeaderHolder(StickerDetailAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        icon = itemView.findViewById(R.id.vx);
        titleText = itemView.findViewById(R.id.vy);
        subtitleText = itemView.findViewById(R.id.vz);
    }

    /**
     * The image is fully disk cached, both source and result, and a placeholder shows until the
     * image cross-fades in.
     */
    public void bindHeader(StoreItemBean themeBean) {
        Glide.with(owner.context)
                .load(themeBean.getHeaderImageUrl())
                .crossFade()
                .placeholder(R.drawable.ss)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(icon);

        titleText.setText(themeBean.getName());
        // getContext here is the bean's own descriptive text, not an Android Context.
        subtitleText.setText(themeBean.getContext());
    }

}
