/*
 * RecyclerView row for a poster template. bind shows the selection marker only for a selected item
 * and loads the template from its local file path into a rounded image with Glide.
 */
package org.tallevik;

import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PosterTempleteItem;
import com.drarerix.camera.widgets.RoundCornerImageView;

import java.io.File;

public class PosterTemplateViewHolder extends RecyclerView.ViewHolder {
    ImageView selectedView;
    RoundCornerImageView posterImage;

    public PosterTemplateViewHolder(View view) {
        super(view);
        posterImage = view.findViewById(R.id.u5);
        selectedView = view.findViewById(R.id.u6);
    }

    public void bind(PosterTempleteItem poster){
        boolean selected = poster.isSelected();
        selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // centerCrop fills the view and crops the overflow. The value from getTempletUri is used
        // as a file path.
        Glide.with(itemView.getContext()).load(new File(poster.getTempletUri())).centerCrop().into(posterImage);
    }
}
