/*
 * Callback for a StoreItemBean the user picked from a store list.
 */
package org.tallevik;

import com.drarerix.camera.beans.store.StoreItemBean;

public interface StoreItemSelectListener {
    void onStoreItemSelected(StoreItemBean storeItemBean);
}
