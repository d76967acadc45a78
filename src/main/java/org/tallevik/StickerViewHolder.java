/*
 * RecyclerView row in the sticker management list. bind shows a sticker's locally stored icon and
 * name and, depending on the menu action, shows either a delete or a move-to-top button.
 * setActionListener routes those buttons to a StickerActionListener.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.RoundCornerImageView;

import java.io.File;

public class StickerViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameText;
    private final RoundCornerImageView iconImage;
    private final ImageButton deleteButton;
    private final ImageButton moveTopButton;

    public StickerViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.v8);
        iconImage = view.findViewById(R.id.v7);
        deleteButton = view.findViewById(R.id.v9);
        moveTopButton = view.findViewById(R.id.v_);
    }

    public void bind(StickerItem sticker, ItemMenuAction action, String stickers) {
        if (sticker != null) {
            // The icon is read from stickerRootDir/id/icon. If the file is missing, decodeFile returns
            // null and the image is cleared.
            String path = Paths.stickerRootDir + File.separator + sticker.getId() + File.separator + sticker.getIcon();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            iconImage.setImageBitmap(bitmap);
            nameText.setText(sticker.getName());
            int deletVisibility = View.GONE;
            if (action == ItemMenuAction.DELETE) {
                // In DELETE mode, the button shows only when the sticker's name does not occur
                // anywhere in stickers, and a null stickers hides it. indexOf is a substring test.
                // For example, the name "cat" against "cats,dog" is found, so the button stays
                // hidden.
                deletVisibility = (stickers != null && stickers.indexOf(sticker.getName()) == -1) ? View.VISIBLE : View.GONE;
            }
            int moveTopVisibily = View.GONE;
            // Only one action is passed in, so at most one of the two buttons is visible.
            if (action == ItemMenuAction.MOVETOP) moveTopVisibily = View.VISIBLE;

            deleteButton.setVisibility(deletVisibility);
            moveTopButton.setVisibility(moveTopVisibily);
        }
    }

    public void setActionListener(StickerActionListener listener){
        // A null listener leaves any handlers set earlier attached. A non-null one replaces the
        // handlers on both buttons.
        if (listener!=null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete();
                }
            });

            moveTopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoveTop();
                }
            });
        }

    }
}
