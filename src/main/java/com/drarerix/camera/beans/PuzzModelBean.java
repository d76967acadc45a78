/*
 * Pairs a fixed picture resource id with a selection flag that setSelected changes.
 */
package com.drarerix.camera.beans;

/**
 * One puzzle layout in the layout strip: its picture and whether it is the one in use.
 */
public class PuzzModelBean {
    private final int imgResId;
    /**
     * Starts false; nothing here ensures that only one layout is selected.
     */
    private boolean selected;

    public PuzzModelBean(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getImgResId() {
        return imgResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
