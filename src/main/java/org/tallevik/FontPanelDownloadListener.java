/*
 * Download callbacks for the font panel. On success the font is found in the adapter by its id as
 * text, marked downloaded, given its file name and reported as selected, and the list is
 * refreshed. On progress, throttled percentages go to the item listener and to the font's row.
 * onStart and onFailed only defer to DownloadCallbacks.
 */
package org.tallevik;

import java.io.File;

/**
 * Callbacks for one download, tied to one adapter and one session.
 */
class FontPanelDownloadListener extends DownloadCallbacks {
    /**
     * Supplies the total file length that progress is divided by.
     */
    final DownloadSession session;
    final FontAdapter adapter;

    FontPanelDownloadListener(FontAdapter adapter, DownloadSession session) {
        this.adapter = adapter;
        this.session = session;
    }

    @Override
    public void onStart(DownloadTask task) {
        super.onStart(task);
    }

    @Override
    public void onSuccess(DownloadTask task) {
        super.onSuccess(task);
        // Marks the key so the next start from onDownloadAction uses the high and first flags.
        FontAdapter.pendingDownloads.put(task.key, true);
        // Fonts are matched by id as a string, so task.id is turned into text first.
        int index = this.adapter.indexOfFont("" + task.id);
        // Index 0 is excluded, as is -1 when the id is not in the list.
        if (index >= 1) {
            // State 2 is the one that FontPanelItemClickListener treats as ready to select and
            // FontUtils gives to fonts already on disk.
            this.adapter.fonts.get(index).setDownloadState(2);
            // The font file name is looked up in fontDir/<task id>.
            String path = Paths.fontDir + File.separator + task.id;
            // The recommended name wins when a .ttf or .otf with that base name exists; otherwise
            // the first font file in the folder is used, or null when there is none.
            String name = FontUtils.getFontFileName(this.adapter.fonts.get(index).getRecommend().getName(), path);
            this.adapter.fonts.get(index).setFontFileName(name);
            if (this.adapter.fontSelectListener != null) {
                // A finished download becomes the selected font at once.
                this.adapter.fontSelectListener.onFontSelected(this.adapter.fonts.get(index), index);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProgress(DownloadTask task, long downloaded) {
        super.onProgress(task, downloaded);
        // Division happens in long before the float conversion, so progress is a whole percent.
        // For example, 150 of 1000 bytes gives 15.0.
        float progress = 100L * downloaded / this.session.getFileLength();
        // refresh on every 4 percent, at most once per 200 ms
        if (progress % 4.0f == 0.0f && System.currentTimeMillis() - this.adapter.lastProgressTime >= 200L) {
            if (this.adapter.itemChangeListener != null) {
                this.adapter.itemChangeListener.onItemUpdated((int) progress);
            }
            this.adapter.fonts.get(this.adapter.indexOfFont("" + task.id)).setProgress((int) progress);
            // The time is stamped after the update, so the 200 ms gap is measured from the last
            // refresh. For example, 16 percent 250 ms after the last refresh updates, but 16
            // percent after 100 ms or 17 percent at any time does not.
            this.adapter.lastProgressTime = System.currentTimeMillis();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(DownloadTask task, boolean canceled, String code) {
        super.onFailed(task, canceled, code);
    }

}
