package org.tallevik;

import com.xpleemoon.view.CarouselViewPager;

class CarouselHolder extends BaseViewHolder {
    CarouselViewPager carousel;

    /**
     * Built with no item view, and carousel is not set here.
     */
    protected CarouselHolder() {
        super(null);
    }
}
