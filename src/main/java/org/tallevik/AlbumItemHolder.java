/*
 * Shows one phone album in a list row: bind loads the album's first photo from its local file path
 * into the rounded thumbnail and writes the album name in upper case.
 */
package org.tallevik;

import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.widgets.RoundCornerImageView;

import java.io.File;

public class AlbumItemHolder extends RecyclerView.ViewHolder {

    RoundCornerImageView thumbnail;
    TextView nameText;

    public AlbumItemHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.ps);
        nameText = itemView.findViewById(R.id.u1);
    }

    /**
     * The item must be a PhoneAlbumItem with at least one photo path, because get(0) on an empty
     * list throws.
     */
    public void bind(Object item) {
        PhoneAlbumItem phoneAlbumItem = (PhoneAlbumItem) item;
        String path = phoneAlbumItem.getPhotoUriList().get(0);
        Glide.with(itemView.getContext()).load(new File(path))
                .into(thumbnail);

        nameText.setText(phoneAlbumItem.getName().toUpperCase());
    }
}
