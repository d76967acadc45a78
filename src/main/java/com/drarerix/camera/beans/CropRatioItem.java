/*
 * A plain holder with public fields; nothing here checks that only one item is selected.
 */
package com.drarerix.camera.beans;

/**
 * One crop ratio offered by PhotoCropActivity: its icon, its name ("Free" or "w:h") and whether
 * it is the chosen one.
 */
public class CropRatioItem {
    public boolean isSelected;
    public int src;
    public String ratio;
}
