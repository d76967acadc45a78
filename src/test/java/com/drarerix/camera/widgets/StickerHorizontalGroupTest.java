/*
 * Drives the sticker strip end to end against the server rule. It waits until StickerConfig holds
 * every recommended pack the server offers, then fills the strip and checks the order of entry
 * kinds. It taps one recommended pack twice: the first tap downloads it and the second opens it
 * through the item listener. Finally it picks the first sticker of that pack in a StickerPopup and
 * checks which file path reaches the listener.
 */
package com.drarerix.camera.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static serverstub.AppServerRule.stickerPacks;
import static serverstub.AppServerRule.tap;
import static serverstub.AppServerRule.waitFor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.camera.bean.StickerConfig;
import com.drarerix.camera.beans.StickerItem;
import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tallevik.Paths;
import org.tallevik.ResourceSource;
import org.tallevik.StickerManager;
import org.tallevik.StickerPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StickerHorizontalGroupTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void recommendedPackDownloadsIntoTheStripAndItsStickerIsPicked() throws Exception {
        // Deleting the app directory first leaves the pack off disk, so the first tap has to
        // download it; a pack left over from an earlier run would skip the download state that is
        // checked below.
        StickerManager.deleteRecursive(new File(Paths.appDir));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StickerHorizontalGroup group = new StickerHorizontalGroup(activity);
        activity.setContentView(group);
        final List<StickerItem> opened = new ArrayList<>();
        group.setOnItemClickListener((adapter, item, position) -> opened.add(item));

        // setData waits until the config holds as many recommended packs as the server offers. If
        // it ran earlier, the strip could be built without them and position 2 would not be a
        // RECOMMEND entry.
        waitFor(() -> StickerConfig.getConfig().getRecommendStickers().size() == stickerPacks().size());
        // The list passed in is empty, yet the strip still ends up with store, recent, recommended
        // and settings entries, so the adapter builds these itself rather than taking them from
        // the argument.
        group.setData(new ArrayList<StickerItem>());
        List<ResourceSource> types = new ArrayList<>();
        for (StickerItem item : group.adapter.items) {
            types.add(item.getStickerSelectType());
        }
        // store, recent, the recommended packs, settings
        assertEquals(ResourceSource.STORE, types.get(0));
        assertEquals(ResourceSource.COMMON, types.get(1));
        assertEquals(ResourceSource.RECOMMEND, types.get(2));
        assertEquals(ResourceSource.SETTINGS, types.get(types.size() - 1));

        final StickerItem pack = group.adapter.items.get(2);
        int id = pack.getRecommend().getId();
        tap(group.recyclerView, 2);
        // Right after the first tap the pack is in download state 1 and the item listener has not
        // fired, so an undownloaded pack is not opened.
        assertEquals(1, pack.getDownloadState());
        assertTrue(opened.isEmpty());
        // State 2 marks the finished download; the pack must then hold as many resources as its
        // recommended entry's count.
        waitFor(() -> pack.getDownloadState() == 2);
        assertEquals(pack.getRecommend().getCount(), pack.getRes().size());

        // now on disk, a tap opens the pack
        tap(group.recyclerView, 2);
        assertEquals(1, opened.size());
        assertEquals(id, opened.get(0).getId());

        StickerPopup popup = new StickerPopup(activity);
        final List<String> picked = new ArrayList<>();
        popup.setOnStickerSelectedListener(picked::add);
        popup.selectSticker(opened.get(0));
        RecyclerView stickers = popup.getContentView().findViewById(R.id.sz);
        tap(stickers, 0);
        // The expected path is the sticker root, then a folder named by the pack id, then 01.png
        // for position 0. For id 7 that gives stickerRootDir/7/01.png, and the file must exist as
        // well as be reported.
        File sticker = new File(Paths.stickerRootDir + File.separator + id, "01.png");
        assertEquals(sticker.getPath(), picked.get(0));
        assertTrue(sticker.isFile());
    }
}
