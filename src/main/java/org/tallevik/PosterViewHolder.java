/*
 * One poster in the store list. bindPoster sets the poster's alignment, thumbnail, triangle label,
 * progress bar and check icon from the item and from the owning adapter's edit mode, then attaches
 * fresh click listeners for this item. Taps on the progress bar go through
 * PosterProgressClickListener. download and startDownload start a zip download, and
 * PosterDownloadCallback draws its progress back onto this holder's bar.
 */
package org.tallevik;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.MultifunctionalProgressBar;
import com.drarerix.camera.widgets.RoundCornerImageView;

import jp.shts.android.library.TriangleLabelView;

class PosterViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout posterLayout;
    private RoundCornerImageView thumbnail;
    private TriangleLabelView triangleLabel;
    MultifunctionalProgressBar progressBar;
    int position;
    ImageView checkIcon;
    private LinearLayout clickArea;
    final StoreListAdapter owner;

    public PosterViewHolder(StoreListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        posterLayout = itemView.findViewById(R.id.vm);
        triangleLabel = itemView.findViewById(R.id.vo);
        progressBar = itemView.findViewById(R.id.vq);
        thumbnail = itemView.findViewById(R.id.s9);
        checkIcon = itemView.findViewById(R.id.j4);
        clickArea = itemView.findViewById(R.id.vp);
    }

    /**
     * Requests a native ad for the download page, then hands the session to the owner's download
     * manager, which saves under the file path derived from the session path.
     */
    final void startDownload(DownloadSession task, boolean isContinue, boolean isLoginVip) {
        AdManager.getInstance()
                .loadNativeAd("download_page", null, R.layout.f2, null, false);
        owner.downloadManager.download(task.getPath(), 0, FileKeyUtils.getFilePath(task.getPath()), task, isContinue,
                Boolean.valueOf(isLoginVip), new PosterDownloadCallback(this, task));
    }


    public void download(StoreItemBean themeBean) {
        // The file is saved under type/id.zip, so type 2 and id 15 give 2/15.zip. The download
        // starts fresh rather than continuing, and not as a VIP.
        String savePath = themeBean.getType() + "/" + themeBean.getId() + ".zip";
        DownloadSession task = new DownloadSession(savePath, themeBean.getZipUrl(),
                themeBean.getFileMd5(), themeBean.getFileLength(), 0L, 0);
        startDownload(task, false, false);
        progressBar.start();
    }

    public void bindPoster(final StoreItemBean themeItem, int position) {
        // Rows stagger in a cycle of three: position 7 gives 7 % 3 = 1, so that poster is
        // centered.
        if (position % 3 == 0) {
            posterLayout.setGravity(Gravity.RIGHT);
        } else if (position % 3 == 1) {
            posterLayout.setGravity(Gravity.CENTER);
        } else if (position % 3 == 2) {
            posterLayout.setGravity(Gravity.LEFT);
        }
        Glide.with(itemView.getContext())
                .load(themeItem.getThumbnailUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.su).crossFade().into(thumbnail);
        // Poster types "1" and "2" each get their own label color and any other type gets a third;
        // the label text appends P, so type "2" reads 2P.
        if ("1".equals(themeItem.getPosterType())) {
            triangleLabel.setTriangleBackgroundColor(ContextCompat.getColor(owner.context, R.color.bc));
        } else if ("2".equals(themeItem.getPosterType())) {
            triangleLabel.setTriangleBackgroundColor(ContextCompat.getColor(owner.context, R.color.bf));
        } else {
            triangleLabel.setTriangleBackgroundColor(ContextCompat.getColor(owner.context, R.color.bg));
        }
        triangleLabel.setPrimaryText(themeItem.getPosterType() + "P");

        // Edit mode swaps the progress bar for the check icon.
        if (owner.editMode) {
            checkIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            checkIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setDownLoadContent(owner.context.getString(R.string.i3));
        // The bar is reset on every bind, so a recycled row does not keep a previous poster's
        // progress.
        progressBar.setNotStarted();
        if (themeItem.isDownLoaded()) {
            progressBar.finish();
        } else {
            // Free items (level 0) and premium users get the i3 text and all others get i5; both
            // cases keep the same icon.
            if (themeItem.getLevel() == 0 || AppConfig2.isPremium) {
                progressBar.setDownLoadContent(owner.context.getString(R.string.i3));
                progressBar.setDownLoadImageViewRes(R.drawable.sx);
            } else if (themeItem.getLevel() != 0) {
                progressBar.setDownLoadContent(owner.context.getString(R.string.i5));
                progressBar.setDownLoadImageViewRes(R.drawable.sx);
            }
            progressBar.setNotStarted();
        }

        // Listeners are replaced on each bind, so taps always act on the item now shown.
        progressBar.setOnClickProgressBarListener(new PosterProgressClickListener(this, themeItem));
        if (themeItem.isChecked()) {
            checkIcon.setImageResource(R.drawable.sp);
        } else {
            checkIcon.setImageResource(R.drawable.so);
        }

        this.clickArea.setOnClickListener(new PosterCheckClickListener(this, themeItem));
    }


}
