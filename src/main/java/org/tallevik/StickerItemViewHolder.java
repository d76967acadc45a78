/*
 * RecyclerView cell for the sticker picker. bind dispatches on the item's select type to one
 * routine per kind. The common, search, settings and store entries show a built-in icon and title,
 * local stickers decode their icon from disk, and recommendations load a thumbnail with Glide and
 * show their download state. Every routine sets the selection mark and the progress bar, since a
 * recycled cell still shows its previous item's state. The tag under R.id.a1 lets bindRecommend
 * skip reloading a thumbnail that is already shown.
 */
package org.tallevik;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.RingProgressBar;

import java.io.File;

public class StickerItemViewHolder extends RecyclerView.ViewHolder {
    ImageView iconImage;
    TextView titleText;
    ImageView downloadIcon;
    ImageView adIcon;
    View selectedMark;
    private final View rootView;
    private final Context context;
    private final RingProgressBar progressBar;

    public StickerItemViewHolder(View view, Context context) {
        super(view);
        this.rootView = view;
        this.context = context;
        iconImage = rootView.findViewById(R.id.tk);
        titleText = rootView.findViewById(R.id.t2);
        downloadIcon = rootView.findViewById(R.id.tn);
        adIcon = rootView.findViewById(R.id.tm);
        selectedMark = rootView.findViewById(R.id.tl);
        progressBar = rootView.findViewById(R.id.t4);
    }

    private void bindCommon(StickerItem item) {
        // The common, search, settings and store entries use fixed drawables and string resources.
        // The item supplies only their selection state and tag.
        iconImage.setImageResource(R.drawable.nm);
        updateTag(item);
        selectedMark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.GONE);
        titleText.setText(R.string.hq);
    }

    private void bindSticker(StickerItem item) {
        titleText.setText(item.getName());

        if (PreferenceUtil.getString(AppConfig2.getContext(), "Pre_Key_Sticker_Use_Recod", "20009,20019,20026,").contains(item.getId()+",")) {
        }

        progressBar.setVisibility(View.GONE);
        // Local icon at stickerRootDir/id/icon. A missing file gives a null bitmap and an empty icon.
        String path = Paths.stickerRootDir + File.separator + item.getId() + File.separator + item.getIcon();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        iconImage.setImageBitmap(bitmap);
        updateTag(item);
        selectedMark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    private void bindRecommend(final StickerItem item) {
        // The ring is made visible first. States 1, 2 and 3 below override this, and any other
        // state leaves it showing.
        progressBar.setVisibility(View.VISIBLE);
        // The thumbnail is reloaded only when the stored tag differs from this recommendation's id
        // as text. For example, a cell already tagged "42" that rebinds id 42 skips Glide, while a
        // cell tagged with a sticker name reloads.
        if (!(item.getRecommend().getId() + "").equals(iconImage.getTag(R.id.a1))) {
            // DiskCacheStrategy.ALL caches both the source and the transformed image on disk, and
            // the memory cache stays on.
            Glide.with(iconImage.getContext())
                    .load(item.getRecommend().getStickerThumbnailUrl(1))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .into(iconImage);
            // The tag is recorded right after starting the load, so the next bind of the same
            // recommendation does not load it again.
            updateTag(item);
        }
        // ad icon
        if (item.isLoadingAd()) {
            adIcon.setVisibility(View.VISIBLE);
        } else {
            adIcon.setVisibility(View.GONE);
        }

        titleText.setText(item.getRecommend().getName());
        downloadIcon.setImageResource(R.drawable.sx);
        // State 1 shows the ring with the item's progress and hides the download icon. State 3
        // passes the state to the ring but hides it and shows the download icon. State 2 hides
        // both. Any other value leaves the download icon as it was.
        if (item.getDownloadState() == 1) {
            progressBar.setDownloadState(item.getDownloadState());
            progressBar.setProgress(item.getProgress());
            progressBar.setVisibility(View.VISIBLE);
            downloadIcon.setVisibility(View.GONE);
        } else if (item.getDownloadState() == 3) {
            progressBar.setDownloadState(item.getDownloadState());
            downloadIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else if (item.getDownloadState() == 2) {
            progressBar.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.GONE);
        }
        // For recommendations, the mark needs state 2 as well as selection, unlike the other
        // kinds, which use selection alone.
        selectedMark.setVisibility(item.getDownloadState() == 2 && item.isSelected() ? View.VISIBLE : View.GONE);

    }

    private void bindSearch(StickerItem item) {
        iconImage.setImageResource(R.drawable.se);
        updateTag(item);
        selectedMark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.GONE);
        titleText.setText(R.string.hu);
    }

    private void updateTag(StickerItem item) {
        // Recommendations are tagged by their recommendation id and all other kinds by name. For
        // example, recommendation id 42 gives the tag "42".
        String tag = item.getRecommend() == null ? item.getName() : item.getRecommend().getId() + "";
        iconImage.setTag(R.id.a1, tag);
    }

    private void bindSettings(StickerItem item) {
        iconImage.setImageResource(R.drawable.nn);
        updateTag(item);
        // Settings and store entries never show the selection mark, whatever their selection
        // state.
        selectedMark.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        titleText.setText(R.string.hv);
    }

    private void bindStore(StickerItem item) {
        titleText.setText(R.string.ht);
        progressBar.setVisibility(View.GONE);
        iconImage.setImageResource(R.drawable.si);
        updateTag(item);
        selectedMark.setVisibility(View.GONE);
    }

    public void bind(StickerItem item) {
        if (item != null) {
            // A null item is ignored. A kind without a case leaves the cell showing whatever it
            // held before.
            switch (item.getStickerSelectType()) {
                case SEARCH:
                    bindSearch(item);
                    break;
                case SETTINGS:
                    bindSettings(item);
                    break;
                case RECOMMEND:
                    bindRecommend(item);
                    break;
                case STICKER:
                    bindSticker(item);
                    break;
                case STORE:
                    bindStore(item);
                    break;
                case COMMON:
                    bindCommon(item);
                    break;
            }
        }
    }
}
