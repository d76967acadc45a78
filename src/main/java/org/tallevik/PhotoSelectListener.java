/*
 * PhotoItemClickListener calls this with the tapped item's path, and PhotoSelectionHandler decides
 * what that path does.
 */
package org.tallevik;

/**
 * Told which photo was tapped in the photo grid.
 */
public interface PhotoSelectListener {
    void onPhotoSelected(String path);
}
