/*
 * Carries out the row menu actions of AssetStickerAdapter for the position captured at bind time.
 * Moving to top and deleting both change the adapter's list, redraw, and save the new order
 * through StickerManager.
 */
package org.tallevik;

import com.sherly.sweet.camera.AppConfig2;
import com.drarerix.camera.beans.StickerItem;

import java.io.File;

class StickerOperationCallback implements StickerActionListener {
    final AssetStickerAdapter adapter;

    StickerOperationCallback(final AssetStickerAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onMoveTop() {
        // The item is read before removal, then put at index 0. For example, moving position 3 of
        // [a,b,c,d] gives [d,a,b,c].
        StickerItem item = (StickerItem) adapter.getItems().get(position);
        adapter.getItems().remove(position);
        adapter.getItems().add(0, item);
        adapter.notifyDataSetChanged();
        StickerManager.saveOrder(adapter.context, adapter.getItems(), 0);
    }

    @Override
    public void onDelete() {
        if (adapter.getItems() != null) {
            // The zip and the unpacked sticker folder are both deleted, but only the folder's
            // result decides whether the row is removed.
            String path = StickerManager.getStickerPath(((StickerItem) adapter.getItem(position)).getId() + "");
            File file = new File(StickerManager.getZipPath(((StickerItem) adapter.getItem(position)).getId() + ""));
            StickerManager.deleteRecursive(file);
            File resFile = new File(path);
            boolean delete = StickerManager.deleteRecursive(resFile);
            // The id is removed from the comma list of use records. For example, id 20019 takes
            // "20019," out of the default "20009,20019,20026,", leaving "20009,20026,".
            String prefStr = PreferenceUtil.getString(AppConfig2.getContext(), "Pre_Key_Sticker_Use_Recod", "20009,20019,20026,");
            String currItem = ((StickerItem) adapter.getItem(position)).getId() + ",";
            if (prefStr.contains(currItem)) {
                PreferenceUtil.putString(AppConfig2.getContext(), "Pre_Key_Sticker_Use_Recod", prefStr.replace(currItem, ""));
            }
            // If the folder could not be deleted, the row stays, although the zip and the use
            // record may already be gone.
            if (delete) {
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
                StickerManager.saveOrder(adapter.context, adapter.getItems(), 0);
            }
        }
    }

    final int position;
}
