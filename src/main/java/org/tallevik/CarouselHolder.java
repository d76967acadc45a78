/*
 * Holds a carousel pager; StoreHomeAdapter looks for this holder type when it attaches and
 * detaches.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.xpleemoon.view.CarouselViewPager;

class CarouselHolder extends RecyclerView.ViewHolder {
    CarouselViewPager carousel;

    protected CarouselHolder() {
        super(null);
    }
}
