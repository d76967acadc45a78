/*
 * Holds the views of one font cell. bind fills them from the adapter's font at a position,
 * according to the font's mode. Mode 1 loads a local preview PNG from
 * Paths.fontDir/<id>/<name>.png. Mode 2 loads the remote thumbnail with Glide and shows the
 * download icon and progress. Mode 3 hides the thumbnail and shows the edit icon and a title. The
 * check image shows whether the font is selected.
 */
package org.tallevik;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.FontTypeface;
import com.drarerix.camera.widgets.RingProgressBar;

import java.io.File;

class FontViewHolder extends RecyclerView.ViewHolder {
    private RingProgressBar progressBar;
    final FontAdapter adapter;
    private ImageView thumbImage;
    private ImageView checkImage;
    private ImageView downloadIcon;
    private ImageView editIcon;
    private TextView titleText;

    public FontViewHolder(FontAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbImage = itemView.findViewById(R.id.t1);
        this.checkImage = itemView.findViewById(R.id.t0);
        this.downloadIcon = itemView.findViewById(R.id.t3);
        this.editIcon = itemView.findViewById(R.id.t5);
        this.progressBar = itemView.findViewById(R.id.t4);
        this.titleText = itemView.findViewById(R.id.t2);
    }

    public void bind(int position) {
        int editVisibility = View.VISIBLE;
        FontTypeface font = this.adapter.fonts.get(position);
        int type = font.getMode();
        // The progress ring shows only while the state is 1.
        this.progressBar.setVisibility(font.getDownloadState() == 1 ? View.VISIBLE : View.GONE);
        String title = type == 3 ? this.adapter.context.getResources().getString(R.string.ht) : "";
        this.titleText.setText(title);
        // The download icon shows only for mode 2 items not yet in state 2.
        this.downloadIcon.setVisibility(type == 2 && font.getDownloadState() != 2 ? View.VISIBLE : View.GONE);
        switch(type) {
            case 1:
                String fontPath = Paths.fontDir + File.separator + this.adapter.fonts.get(position).getId();
                String previewFile = Paths.fontDir + File.separator + this.adapter.fonts.get(position).getId() + File.separator + this.adapter.fonts.get(position).getName() + ".png";
                File file = new File(previewFile);
                Glide.with(this.thumbImage.getContext()).load(file).into(this.thumbImage);
                break;
            case 2:
                // Reloading is skipped when the image view's a1 tag already equals the recommend
                // id as a string.
                if (!("" + font.getRecommend().getId()).equals(this.thumbImage.getTag(R.id.a1))) {
                    Glide.with(this.thumbImage.getContext()).load(font.getRecommend().getThumbUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().skipMemoryCache(false).into(this.thumbImage);
                }
                // Progress is pushed to the ring only in state 1, the only state in which it is
                // visible.
                if (font.getDownloadState() == 1) {
                    this.progressBar.setDownloadState(font.getDownloadState());
                    this.progressBar.setProgress(font.getProgress());
                }
                // A recommend level above 0 picks the s1 icon; otherwise nq is used.
                this.downloadIcon.setImageResource(type == 2 && this.adapter.fonts.get(position).getRecommend().getLevel() > 0 ? R.drawable.s1: R.drawable.nq);
                break;
            // Returns early, so the shared tail below never runs for mode 3. Here both type != 2
            // tests are always true.
            case 3:
                this.editIcon.setVisibility(View.VISIBLE);
                this.thumbImage.setVisibility(View.GONE);
                this.checkImage.setSelected(FontStoreView.selectedPosition == position && type != 2);
                this.checkImage.setImageResource(this.adapter.fonts.get(position).isSelected() && type != 2 ? R.drawable.ef: R.drawable.eg);
                return;
        }
        // Only modes other than 3 reach this point, so the thumbnail shows and the edit icon
        // hides.
        this.thumbImage.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        if (type != 3) {
            editVisibility = View.GONE;
        }
        this.editIcon.setVisibility(editVisibility);
        // Checked when the item is selected or already downloaded (state 2).
        int checkRes = this.adapter.fonts.get(position).isSelected() || font.getDownloadState() == 2 ? R.drawable.ef: R.drawable.eg;
        this.checkImage.setImageResource(checkRes);
    }

}
