/*
 * Holds one record with a getter and a setter per column and no checks of its own, so every field
 * takes whatever is set, duplicates and nulls included. Nothing in this class reads or writes the
 * table.
 */
package org.tallevik;

/**
 * One row of t_monitor: an ad offer for an app and what became of it.
 */
public class MonitorRecord {
    /**
     * 0 until setId is called; nothing here assigns an id.
     */
    private long id;
    private String app;
    private String offer;
    private int status;
    /**
     * The four times are plain longs that stay 0 until set; no unit or clock is chosen here.
     */
    private long showTime;
    private long clickTime;
    private String ext;
    private long createTime;
    private long updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
