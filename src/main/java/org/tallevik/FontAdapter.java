/*
 * RecyclerView adapter for the font grid. It holds the FontTypeface list, builds one
 * FontViewHolder per cell, and starts or cancels font downloads through the shared
 * DownloadManager. Each click is routed by the item's download state. In state 1 the ring shows,
 * and a click cancels and sets state 3. State 2 marks the cell checked and ignores clicks. In
 * state 3 a click either finds the file already on disk or starts, restarts or cancels a download.
 * Listeners set here are read by FontStoreView and FontViewHolder.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.FontTypeface;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.HashMap;
import java.util.List;

class FontAdapter extends RecyclerView.Adapter {
    ItemUpdateListener itemChangeListener;
    Context context;
    public FontSelectListener fontSelectListener;
    public List<FontTypeface> fonts;
    long lastProgressTime;
    FontTypeface selectedFont;
    /**
     * Static, so it is shared by every adapter and outlives each one. It is keyed by session path,
     * and a true entry makes the next start run at high priority. Entries are removed here but not
     * added.
     */
    static HashMap<String, Boolean> pendingDownloads = new HashMap<>();
    private final DownloadManager downloadManager;
    public FontAdapter(Context context) {
        this.context = context;
        this.downloadManager = DownloadManager.getInstance();
    }

    /**
     * Matches against the recommend id when the item has a recommend entry, and against the item's
     * own id otherwise. For example, "12" matches an item whose recommend id is 12. Null entries
     * are skipped. The id must not be null. Returns -1 when nothing matches.
     */
    int indexOfFont(String id) {
        for (FontTypeface entity : this.fonts) {
            if (entity != null) {
                if (entity.getRecommend() == null) {
                    if (id.equals("" + entity.getId())) {
                        return this.fonts.indexOf(entity);
                    }
                } else if (id.equals("" + entity.getRecommend().getId())) {
                    return this.fonts.indexOf(entity);
                }
            }
        }
        return -1;
    }

    /**
     * Requires the item at position to have a recommend entry. The task key has the form
     * <type>/<id>.zip and is built the same way in FontStoreView.downloadFont, so the two must
     * stay in step.
     */
    void onDownloadAction(int position) {
        FontTypeface entity = this.fonts.get(position);
        StoreItemBean item = this.fonts.get(position).getRecommend();
        String fileKey = item.getType() + "/" + item.getId() + ".zip";
        DownloadSession session = new DownloadSession(fileKey, item.getZipUrl(), item.getFileMd5(), item.getFileLength(), 0L, 0);
        switch (entity.getDownloadState()) {
            case 1:
                this.downloadManager.cancel(fileKey);
                pendingDownloads.remove(session.getPath());
                this.fonts.get(position).setDownloadState(3);
                return;
            case 2:
                return;
            case 3:
                int status = this.downloadManager.getState(session.getPath());
                // A file already on disk that fits the session is marked state 2 and refreshed
                // without contacting the manager state again.
                if (this.downloadManager.isDownloaded(FileKeyUtils.getFilePath(fileKey), session)) {
                    this.fonts.get(position).setDownloadState(2);
                    notifyDataSetChanged();
                    return;
                }
                Boolean isPending = pendingDownloads.get(session.getPath());
                switch (status) {
                    case -1:
                        // A pending mark or an earlier download restarts the item at high priority
                        // with the first flag set. The pending mark is cleared so it applies once.
                        if (isPending != null && isPending.booleanValue() || entity.isHasDownload()) {
                            pendingDownloads.remove(session.getPath());
                            this.fonts.get(position).setDownloadState(1);
                            download(session, true, true);
                            return;
                        }
                        this.fonts.get(position).setDownloadState(1);
                        download(session, false, false);
                        return;
                    // This manager state cancels the task and sets the item back to 3; any other
                    // manager state only cancels.
                    case 2:
                        pendingDownloads.remove(session.getPath());
                        this.downloadManager.cancel(session.getPath());
                        this.fonts.get(position).setDownloadState(3);
                        return;
                    default:
                        this.downloadManager.cancel(session.getPath());
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Position 0 gets view type 5566, and its holder is made non-recyclable, so the first cell
     * keeps its own holder.
     */
    public FontViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.e6, parent, false);
        FontViewHolder holder = new FontViewHolder(this, v);
        if (viewType == 5566) {
            holder.setIsRecyclable(false);
        }
        return holder;
    }

    public void setFonts(List<FontTypeface> fonts) {
        this.fonts = fonts;
        notifyDataSetChanged();
    }

    public void download(DownloadSession session, boolean isHigh, boolean isFirst) {
        // The session path serves as the task key and as the input for the target file path. Each
        // start attaches a new FontPanelDownloadListener bound to this session.
        this.downloadManager.download(session.getPath(), 2, FileKeyUtils.getFilePath(session.getPath()), session, isHigh, Boolean.valueOf(isFirst), new FontPanelDownloadListener(this, session));
    }

    public void setItemChangeListener(ItemUpdateListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    public void setFontSelectListener(FontSelectListener fontSelectListener) {
        this.fontSelectListener = fontSelectListener;
    }

    /**
     * Binds only when position is inside the list. Each bind attaches a fresh click listener that
     * holds this position.
     */
    public void bindViewHolder(FontViewHolder holder, int position) {
        if (position + 1 <= this.fonts.size()) {
            holder.itemView.setOnClickListener(new FontPanelItemClickListener(this, position));
            holder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 5566: super.getItemViewType(position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((FontViewHolder) holder, position);
    }

}
