/*
 * One sticker cell in a pack's detail list; bindSticker looks up the thumbnail URL by position in
 * the owner adapter's theme bean.
 */
package org.tallevik;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;

class StickerItemHolder extends RecyclerView.ViewHolder {
    private ImageView thumbnail;
    final StickerDetailAdapter owner;

    public StickerItemHolder(StickerDetailAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        thumbnail = itemView.findViewById(R.id.vw);
    }

    public void bindSticker(int position) {
        // The image is center-cropped to fill the cell and fully disk cached, with a placeholder
        // until it cross-fades in.
        Glide.with(owner.context)
                .load(owner.themeBean.getStickerThumbnailUrl(position))
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.sv)
                .into(thumbnail);
    }
}
