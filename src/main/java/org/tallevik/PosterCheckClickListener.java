/*
 * Toggles a poster's checked flag when its click area is tapped, swaps the check icon to match,
 * and tells the owning list's listener if one is set.
 */
package org.tallevik;

import android.view.View;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

class PosterCheckClickListener implements View.OnClickListener {
    final PosterViewHolder holder;
    final StoreItemBean themeItem;

    PosterCheckClickListener(PosterViewHolder holder, StoreItemBean themeItem) {
        this.holder = holder;
        this.themeItem = themeItem;
    }

    @Override
    public void onClick(View view) {
        // The flag flips first, so the icon and the listener both see the new state.
        themeItem.setChecked(!themeItem.isChecked());
        if (themeItem.isChecked()) {
            holder.checkIcon.setImageResource(R.drawable.sp);
        } else {
            holder.checkIcon.setImageResource(R.drawable.so);
        }
        if (holder.owner.listener != null) {
            holder.owner.listener.onStoreItemSelected(themeItem);
        }
    }

}
