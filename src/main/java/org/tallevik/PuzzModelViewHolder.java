/*
 * RecyclerView row for a layout model. It shows the model's image resource and a marker that is
 * visible only when the model is selected; the views are looked up on each bind.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PuzzModelBean;

public class PuzzModelViewHolder extends RecyclerView.ViewHolder {
    private final View containerView;

    public PuzzModelViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public void bind(PuzzModelBean puzzModel){
        ImageView backView = containerView.findViewById(R.id.ub);
        backView.setImageResource(puzzModel.getImgResId());
        containerView.findViewById(R.id.uc).setVisibility(puzzModel.isSelected() ? View.VISIBLE : View.GONE);
    }
}
