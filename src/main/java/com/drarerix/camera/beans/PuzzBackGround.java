/*
 * Holds one background choice: the resource id is fixed at construction, and only the selection
 * flag changes.
 */
package com.drarerix.camera.beans;

/**
 * One puzzle background: a drawable or colour resource, shown as its own thumbnail and behind the
 * pieces, and whether it is the one in use.
 */
public class PuzzBackGround {
    private final int thumbnailImgResId;
    private boolean selected;

    /**
     * The id may name either a drawable or a colour resource; nothing here checks which.
     */
    public PuzzBackGround(int thumbnailImgResId) {
        this.thumbnailImgResId = thumbnailImgResId;
    }

    public int getThumbnailImgResId() {
        return thumbnailImgResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
