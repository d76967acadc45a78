/*
 * A Robolectric test of the sticker pack manager. Before each test the sticker root is wiped and
 * two packs are written, each a folder named by its id holding a JSON file of the same name plus
 * one empty image. The test waits for five packs to load, deletes one, moves the last pack to the
 * top in the second mode, and then reopens the screen to check that the order saved through
 * StickerManager still holds.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarerix.camera.beans.StickerItem;
import com.sherly.sweet.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tallevik.Paths;
import org.tallevik.StickerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerManagerActivityTest {

    /**
     * Two downloaded packs, 20001 and 20002; the three that ship with the app join them.
     */
    @Before
    public void putPacks() throws IOException {
        // Wiping the whole root first means no packs or order left by another run get loaded.
        StickerManager.deleteRecursive(new File(Paths.stickerRootDir));
        for (int id : new int[]{20001, 20002}) {
            File dir = new File(Paths.stickerRootDir, String.valueOf(id));
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, String.valueOf(id)))) {
                // For id 20001 this writes {"id":20001,"name":"Pack20001","count":1}, which gives
                // the row the name Pack20001.
                out.write(("{\"id\":" + id + ",\"name\":\"Pack" + id + "\",\"count\":1}").getBytes("UTF-8"));
            }
            new File(dir, "01.png").createNewFile();
        }
    }

    private static List<String> names(StickerManagerActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items rather than the views, so it sees a change before the list is
        // laid out again.
        for (Object item : StickerManagerActivity.getAdapter(activity).getItems()) {
            names.add(((StickerItem) item).getName());
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        // The list is read through texts first so that the holder at that position can be found.
        texts(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void deleteRemovesThePackAndMoveToTopPutsItFirst() throws Exception {
        final StickerManagerActivity activity = Robolectric.buildActivity(StickerManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.im);
        // The packs are not all there right after setup, so the test waits for all five.
        waitFor(() -> names(activity).size() == 5);
        assertTrue(names(activity).containsAll(java.util.Arrays.asList("Basic", "Hearts", "Stars", "Pack20001", "Pack20002")));

        // a pack that ships with the app (the first bundled name) cannot be deleted
        int basic = names(activity).indexOf("Basic");
        assertEquals(View.GONE, row(list, basic).findViewById(R.id.v9).getVisibility());

        int pack = names(activity).indexOf("Pack20001");
        // v9 deletes the pack. The pack must leave the adapter, its folder must leave the disk,
        // and the row count drops to 4.
        row(list, pack).findViewById(R.id.v9).performClick();
        assertFalse(names(activity).contains("Pack20001"));
        assertFalse(new File(Paths.stickerRootDir, "20001").exists());
        assertEquals(4, list.getAdapter().getItemCount());

        // m5 switches the screen to the mode titled by hr, where rows show the move-to-top control
        // v_.
        activity.findViewById(R.id.m5).performClick();
        assertEquals(activity.getString(R.string.hr), ((TextView) activity.findViewById(R.id.m6)).getText().toString());
        int last = names(activity).size() - 1;
        String lastName = names(activity).get(last);
        int lastId = ((StickerItem) StickerManagerActivity.getAdapter(activity).getItem(last)).getId();
        View moveTop = row(list, last).findViewById(R.id.v_);
        assertEquals(View.VISIBLE, moveTop.getVisibility());
        moveTop.performClick();
        assertEquals(lastName, names(activity).get(0));
        // The saved order is an id list separated by commas. If the last pack were 20002, for
        // example, the order would begin with "20002,".
        assertTrue(StickerManager.getDefaultOrder(activity).startsWith(lastId + ","));

        // the saved order holds on the next visit
        final StickerManagerActivity again = Robolectric.buildActivity(StickerManagerActivity.class).setup().get();
        // Four packs, because 20001 was deleted.
        waitFor(() -> names(again).size() == 4);
        assertEquals(lastName, names(again).get(0));
    }
}
