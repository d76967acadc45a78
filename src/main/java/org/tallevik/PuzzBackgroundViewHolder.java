/*
 * RecyclerView row for a background choice. It sets a thumbnail drawable as the image view's
 * background and toggles two marker views together, based on the selection state.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PuzzBackGround;

public class PuzzBackgroundViewHolder extends RecyclerView.ViewHolder {
    private final View containerView;

    public PuzzBackgroundViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public void bind(PuzzBackGround puzzBackGround){
        // Views are looked up again on every bind rather than cached in the constructor.
        ImageView backView = containerView.findViewById(R.id.u9);
        backView.setBackgroundResource(puzzBackGround.getThumbnailImgResId());
        containerView.findViewById(R.id.u_).setVisibility(puzzBackGround.isSelected() ? View.VISIBLE : View.GONE);
        containerView.findViewById(R.id.ua).setVisibility(puzzBackGround.isSelected() ? View.VISIBLE : View.GONE);
    }
}
