/*
 * Read-only holder of the store home's two item lists; neither getter checks for null, so callers
 * get whatever was filled in.
 */
package com.drarerix.camera.beans.store;

import java.util.List;

/**
 * The store home as the server sends it: the banners and the recommended packs.
 */
public class StoreHomeBean {
    private List<StoreItemBean> banners;
    private List<StoreItemBean> recommended;

    public List<StoreItemBean> getBanners() {
        return banners;
    }

    public List<StoreItemBean> getRecommended() {
        return recommended;
    }
}
