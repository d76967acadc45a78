/*
 * Handles a tap in the sticker strip of a StickerHorizontalGroup, branching on the item's
 * ResourceSource. Cases fall through: COMMON loads recent stickers into the item, then joins
 * RECOMMEND, which stops when handleItemDownload returns true; otherwise STICKER records the id in
 * a preference and SETTINGS forwards the tap to the group's outer listener. STORE instead opens
 * the sticker store. Every path marks the item selected and rebinds the group's adapter.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.ViewParent;

import com.sherly.sweet.camera.AppConfig2;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

import java.util.List;

public class StickerItemSelectListener implements StickerSelectListener{
    final StickerHorizontalGroup group;

    public StickerItemSelectListener(StickerHorizontalGroup group) {
        this.group = group;
    }

    @Override
    public void onItemSelected(RecyclerView.Adapter adapter, StickerItem item, int position) {

        item.setSelected(true);
        ResourceSource stickerSelectType = item.getStickerSelectType();

        // A null source type throws NullPointerException here, before any branch runs.
        switch (stickerSelectType) {
            case COMMON:
                Analytics.getInstance().logEvent("editor_sticker_recent", "");
                List<StickerItem.Res> recentRes = StickerManager.getRecentStickerRes(group.getContext());
                item.setRes(recentRes);
            case RECOMMEND:
                // A true result ends handling, so neither the usage record nor the outer listener
                // runs for this tap.
                if (StickerHorizontalGroup.handleItemDownload(group, adapter, position)) {
                    break;
                }
            case STICKER:
                String recod = PreferenceUtil.getString(AppConfig2.getInstance(), "Pre_Key_Sticker_Use_Recod",
                        "20009,20019,20026,");
                // The id plus a trailing comma is appended only if that text is not already in the
                // stored list, e.g. id 30001 turns "...,20026," into "...,20026,30001,".
                if (recod != null && !recod.contains(item.getId() + ",")) {
                    recod += item.getId() + ",";
                    PreferenceUtil.putString(AppConfig2.getInstance(), "Pre_Key_Sticker_Use_Recod", recod);
                }
            case SETTINGS:
                // Earlier cases also arrive here by fall-through, so the manage event is logged
                // only for SETTINGS itself.
                if(stickerSelectType == ResourceSource.SETTINGS){
                    Analytics.getInstance().logEvent("editor_sticker_manage", "");
                }

                if (StickerHorizontalGroup.getOnItemClickListener(group) != null) {
                    StickerHorizontalGroup.getOnItemClickListener(group).onItemSelected(adapter, item, position);
                }
                break;
            case STORE:
                Analytics.getInstance().logEvent("editor_sticker_store", "");
                // remember whether the store is opened from the camera bottom bar
                for (ViewParent parent = group.recyclerView; parent.getParent() != null; parent = parent.getParent()) {
                    if (parent.getParent() instanceof CameraBottomBar) {
                        StickerHorizontalGroup.updateStartFrom(group, 11);
                        break;
                    }
                }
                StoreStickersListActivity.launchForResult(group.getContext(), StickerHorizontalGroup.getStartFrom(group));
                break;
            default:
                break;
        }
        group.adapter.notifyDataSetChanged();
    }

}
