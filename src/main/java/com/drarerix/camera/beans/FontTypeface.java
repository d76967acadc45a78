package com.drarerix.camera.beans;

import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * One font of the font panel. mode: 1 a font on the device, 2 a store font (recommend is its store
 * item), 3 the store entry. downloadState: 1 downloading, 2 on disk, 3 not started. fontFileName
 * is the path of its font file once there is one (null: the default typeface).
 */
public class FontTypeface {
    private final int id;
    private final String name;
    private final int mode;
    private final StoreItemBean recommend;
    private String fontFileName;
    private int downloadState;
    private int progress;
    private boolean selected;

    public FontTypeface(int id, String name, int mode, StoreItemBean recommend) {
        this.id = id;
        this.name = name;
        this.mode = mode;
        this.recommend = recommend;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }

    public StoreItemBean getRecommend() {
        return recommend;
    }

    public String getFontFileName() {
        return fontFileName;
    }

    public void setFontFileName(String fontFileName) {
        this.fontFileName = fontFileName;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    /**
     * True once the font file is on disk.
     */
    public boolean isHasDownload() {
        return fontFileName != null;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
