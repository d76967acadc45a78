/*
 * Keeps the poster detail screen's selection lists in step with a check change on one item. The
 * matching poster's checked flag is copied from the bean. The bean is then added to the
 * downloaded-selected or to-download list, or taken out of both. Finally the screen's counts are
 * updated.
 */
package org.tallevik;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;

public class PosterCheckCallback implements StoreItemSelectListener {
    final StorePosterDetailListActivity activity;

    public PosterCheckCallback(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStoreItemSelected(StoreItemBean bean) {
        // getPosters must return an ArrayList for this cast to work. If no id matches, no list
        // changes, but the counts are still updated below.
        for (StoreItemBean mPoster : (ArrayList<StoreItemBean>) StorePosterDetailListActivity.getPosters(activity)) {
            if (mPoster.getId() == bean.getId()) {
                mPoster.setChecked(bean.isChecked());
                if (bean.isChecked()) {// 选中
                    if (bean.isDownLoaded()) {
                        StorePosterDetailListActivity.getDownloadedSelected(activity).add(bean);
                    } else {
                        StorePosterDetailListActivity.getToDownload(activity).add(bean);
                    }
                } else {// 取消选中
                    StorePosterDetailListActivity.getToDownload(activity).remove(bean);
                    StorePosterDetailListActivity.getDownloadedSelected(activity).remove(bean);
                }
                break;
            }
        }
        StorePosterDetailListActivity.updateCountsFor(activity);
    }
}
