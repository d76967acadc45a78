/*
 * A plain holder with public fields and no checks.
 */
package com.drarerix.camera.beans;

/**
 * One cell of the photo grid: a local file path and whether it is among the picked photos.
 */
public class PhonePhotoItem {
    public String mPhotouri;
    public boolean mIsSelect;
}
