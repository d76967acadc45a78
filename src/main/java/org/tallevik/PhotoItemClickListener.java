/*
 * The listener is looked up on each tap, so one set after the grid was built still gets the path;
 * with none set, the tap is ignored.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.beans.PhonePhotoItem;
import com.drarerix.camera.fragment.PhonePhotosFragment;

/**
 * Hands the tapped photo's path to the grid's PhotoSelectListener, if one is set.
 */
public class PhotoItemClickListener implements OnItemClickListener {
    final PhonePhotosFragment fragment;

    public PhotoItemClickListener(PhonePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        PhotoSelectListener listener = PhonePhotosFragment.getPhotoSelectListener(fragment);
        if (listener != null) {
            // The item must be a PhonePhotoItem, or the cast throws ClassCastException.
            listener.onPhotoSelected(((PhonePhotoItem) item).mPhotouri);
        }
    }
}
