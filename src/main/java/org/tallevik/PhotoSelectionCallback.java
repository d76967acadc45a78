package org.tallevik;

import java.util.List;

/**
 * 通知界面更新被选图片路径
 */
public interface PhotoSelectionCallback {
    /**
     * Called after a photo is added or removed, with the updated list of selected paths.
     */
    void onSelectionChanged(List<String> selectedPhotos);
}
