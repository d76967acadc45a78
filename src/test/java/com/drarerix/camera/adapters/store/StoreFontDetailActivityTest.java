package com.drarerix.camera.adapters.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.packs;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tallevik.Paths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StoreFontDetailActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void fontFromTheEditorsListDownloadsThenApplyHandsItToTheEditor() throws Exception {
        JsonObject font = packs("fonts").get(0);
        final String name = font.get("name").getAsString();
        final int id = font.get("id").getAsInt();
        final StoreFontListActivity list = Robolectric.buildActivity(StoreFontListActivity.class,
                new Intent().putExtra("StartFrom", 17)).setup().get();
        final RecyclerView grid = list.findViewById(R.id.iq);
        waitFor(() -> texts(grid).contains(name));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        final StoreFontDetailActivity activity = Robolectric.buildActivity(StoreFontDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(activity.mDownLoadBottomProgress).contains(activity.getString(R.string.i3)));
        assertTrue(texts(activity.findViewById(R.id.it)).contains(name));

        activity.mDownLoadBottomProgress.performClick();
        waitFor(() -> texts(activity.mDownLoadBottomProgress).contains(activity.getString(R.string.i6)));
        assertTrue(new File(Paths.stickerDir + File.separator + "font" + File.separator + id, name + ".ttf").isFile());

        final List<Intent> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("ACTION_EDIT_FONT"));
        activity.mDownLoadBottomProgress.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertEquals(id, heard.get(0).getIntExtra("download_item_id", 0));
        assertTrue(activity.isFinishing());
        assertTrue(list.isFinishing());
    }
}
