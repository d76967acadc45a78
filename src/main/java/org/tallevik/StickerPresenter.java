/*
 * Presenter over an IStickerView. It calls StickerManager.loadAsync and receives the result itself
 * as the StickerCallback. attachView must come before loadStickers, or no loading indicator is
 * shown.
 */
package org.tallevik;

import com.drarerix.camera.beans.StickerItem;
import com.sherly.sweet.camera.AppConfig2;

import java.util.List;

/**
 * Reads the sticker packs in the background for its view, in the order the user gave them in
 * the sticker manager. A view detached before they arrive hears nothing.
 */
public class StickerPresenter implements StickerCallback {
    private IStickerView view;

    public void attachView(IStickerView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadStickers() {
        if (view != null) {
            view.showLoading();
        }
        StickerManager.loadAsync(this);
    }

    @Override
    public void onStickersLoaded(List<StickerItem> stickers) {
        // Once detachView has cleared the field, the sort and both view calls are skipped.
        // hideLoading runs before the data is set.
        if (view != null) {
            StickerManager.sortByOrder(AppConfig2.getContext(), stickers);
            view.hideLoading();
            view.setStickerData(stickers);
        }
    }
}
