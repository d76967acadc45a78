/*
 * Models one entry of the font panel. The constructor fixes mode, id and name, and the panel then
 * sets the file name, download state, progress and selection as they change. getFontPath combines
 * the font folder, the owning id and the file name into the path that text is drawn with.
 */
package com.drarerix.camera.beans;

import com.drarerix.camera.beans.store.StoreItemBean;

import org.tallevik.Paths;

import java.io.File;

/**
 * One entry of the font panel. Mode 1 is a font on this device (Paths.fontDir/id holds its font
 * file and its preview name.png), 2 a store font (its store item is the recommendation), 3 the
 * entry that opens the font store. Download states as the store's: 1 downloading, 2 on disk,
 * 3 not downloaded.
 */
public class FontTypeface {
    private final int mode;
    private final int id;
    private final String name;
    private String fontFileName;
    /**
     * Null for a local font, in which case getFontPath uses id instead.
     */
    private StoreItemBean recommend;
    /**
     * 3 means not downloaded, so every new entry starts in that state.
     */
    private int downloadState = 3;
    private int progress;
    private boolean selected;
    private boolean hasDownload;

    public FontTypeface(int mode, int id, String name) {
        this.mode = mode;
        this.id = id;
        this.name = name;
    }

    public int getMode() {
        return mode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public StoreItemBean getRecommend() {
        return recommend;
    }

    public void setFontFileName(String fontFileName) {
        this.fontFileName = fontFileName;
    }

    /**
     * The font file to draw text with; null while there is none on this device.
     */
    public String getFontPath() {
        if (fontFileName == null) {
            return null;
        }
        // A store font lives under its store item's id and a local font under its own; for
        // example, id 7 with file a.ttf gives fontDir/7/a.ttf.
        return Paths.fontDir + File.separator + (recommend == null ? id : recommend.getId()) + File.separator + fontFileName;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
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

    public boolean isHasDownload() {
        return hasDownload;
    }
}
