/*
 * RecyclerView row for a device photo. bind loads the item's file path into a rounded image with
 * Glide and shows the check mark only when the item is selected.
 */
package org.tallevik;

import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PhonePhotoItem;
import com.drarerix.camera.widgets.RoundCornerImageView;

import java.io.File;

public class PhonePhotoViewHolder extends RecyclerView.ViewHolder{
    RoundCornerImageView photoImage;
    private final View checkView;

    public  PhonePhotoViewHolder(View view){
        super(view);
        photoImage = view.findViewById(R.id.ps);
        checkView = view.findViewById(R.id.u4);
    }

    public void bind(Object object) {
        // bind accepts any Object and casts it, so anything other than a PhonePhotoItem throws
        // ClassCastException.
        PhonePhotoItem item = (PhonePhotoItem)object;
        Glide.with(itemView.getContext()).load(new File(item.mPhotouri)).into(photoImage);
        checkView.setVisibility(item.mIsSelect?View.VISIBLE:View.GONE);
    }
}
