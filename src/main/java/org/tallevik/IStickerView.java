/*
 * View contract for StickerPresenter. showLoading and hideLoading bracket the read, and
 * setStickerData receives the loaded packs.
 */
package org.tallevik;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

/**
 * What StickerPresenter shows: loading while the sticker packs are read, then the packs.
 */
public interface IStickerView {
    void setStickerData(List<StickerItem> stickerItems);

    void showLoading();

    void hideLoading();
}
