package com.drarerix.camera.beans;

import com.drarerix.camera.beans.store.StoreItemBean;

import org.tallevik.ResourceSource;

import java.util.List;

/**
 * A sticker pack of the editor. A downloaded pack's descriptor gives id, name and count (read with
 * Gson); its images are res, named 01.png, 02.png... A store recommendation not yet downloaded
 * carries its store item, download state (1 downloading, 2 on disk, 3 not started) and progress.
 */
public class StickerItem extends BaseEntity {
    private int id;
    private String name;
    private String icon;
    private int count;
    private List<Res> res;
    private StoreItemBean recommend;
    /**
     * A recommendation starts as not downloaded.
     */
    private int downloadState = 3;
    private int progress;
    private ResourceSource stickerSelectType = ResourceSource.STICKER;
    private boolean selected;
    private boolean hasDownload;
    private boolean loadingAd;

    /**
     * One image of a pack: its file name in the pack's folder (or a full path for a recently used
     * one) and whether it is the chosen one (1) or not (0).
     */
    public static class Res {
        private final String path;
        private final int selected;

        public Res(String path, int selected) {
            this.path = path;
            this.selected = selected;
        }

        public String getPath() {
            return path;
        }

        public boolean isSelected() {
            return selected == 1;
        }
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public List<Res> getRes() {
        return res;
    }

    public void setRes(List<Res> res) {
        this.res = res;
    }

    public StoreItemBean getRecommend() {
        return recommend;
    }

    public void setRecommend(StoreItemBean recommend) {
        this.recommend = recommend;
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

    public ResourceSource getStickerSelectType() {
        return stickerSelectType;
    }

    public void setStickerSelectType(ResourceSource stickerSelectType) {
        this.stickerSelectType = stickerSelectType;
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

    /**
     * Whether the strip marks this recommendation with the ad icon; nothing sets it yet.
     */
    public boolean isLoadingAd() {
        return loadingAd;
    }
}
