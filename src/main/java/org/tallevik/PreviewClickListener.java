/*
 * On click, opens a full-screen dialog that previews the card's photo. The photo is decoded from
 * the PhotoEntity path and shown in one of two image views, chosen by the photo's shape. A tap on
 * the preview closes the dialog through DialogDismissListener, and Back closes it because the
 * dialog is cancelable.
 */
package org.tallevik;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.resultpage.PhotoCard;

public class PreviewClickListener implements View.OnClickListener {
    final PhotoCard card;

    public PreviewClickListener(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public void onClick(View view) {
        View previewView = card.inflater.inflate(R.layout.ce, null);
        Dialog dialog = new Dialog(card.context, R.style.fp);
        // FEATURE_NO_TITLE must be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen flags and size are applied only when the dialog is not already showing.
        if (!(dialog == null || dialog.isShowing())) {
            dialog.show();
            // FLAG_FULLSCREEN hides the status bar while the preview is shown.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // MATCH_PARENT both ways, so the dialog fills the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
        }
        ImageView ivHorital = previewView.findViewById(R.id.np);
        ImageView ivVertical = previewView.findViewById(R.id.nq);
        // An empty or null path skips decoding, so the dialog stays open with neither image set.
        if (!TextUtils.isEmpty(((PhotoEntity) this.card.data).path)) {
            Bitmap bitmap = BitmapFactory.decodeFile(((PhotoEntity) this.card.data).path);
            if (bitmap != null && !bitmap.isRecycled()) {
                // A wider-than-tall photo, e.g. 1920x1080, goes to the horizontal view. A square
                // or taller one, e.g. 1080x1920, makes the vertical view visible and goes there.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    ivHorital.setImageBitmap(bitmap);
                } else {
                    ivVertical.setVisibility(View.VISIBLE);
                    ivVertical.setImageBitmap(bitmap);
                }
            } else {
                // An unreadable photo closes the dialog again.
                dialog.dismiss();
                return;
            }
        }
        // The layout becomes the dialog's content only after the image has been chosen.
        dialog.setContentView(previewView);
        dialog.setCancelable(true);
        previewView.setOnClickListener(new DialogDismissListener(this, dialog));
    }
}
