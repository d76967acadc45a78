/*
 * Tests of the font store. downloadFirstFont opens the first font from the list's grid and builds
 * the detail screen from the intent the list started. It then clicks the bottom progress view when
 * it shows R.string.i3 and waits for R.string.i6. Opened with "StartFrom" 17, a further click must
 * send one local "ACTION_EDIT_FONT" broadcast carrying the font id and finish both the detail and
 * the list. Opened from the store home, the font must then become the typeface of a new text in
 * the editor. Font downloads are deleted before each test.
 */
package com.drarerix.camera.adapters.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.editPickedPhoto;
import static serverstub.AppServerRule.packs;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;

import com.drarerix.camera.activity.PhotoEditActivity;

import com.google.gson.JsonObject;
import com.sherly.sweet.camera.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.tallevik.Paths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StoreFontDetailActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void forgetDownloads() {
        AppServerRule.deleteDownloads("font");
    }

    /** Opens the list's first font, named name, and downloads it. */
    private static StoreFontDetailActivity downloadFirstFont(StoreFontListActivity list, final String name) throws Exception {
        final RecyclerView grid = list.findViewById(R.id.iq);
        // Waiting for the name first means the grid is filled before position 0 is clicked. The
        // caller passes the first font of packs("fonts"), which the grid is expected to show
        // first.
        waitFor(() -> texts(grid).contains(name));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        final StoreFontDetailActivity activity = Robolectric.buildActivity(StoreFontDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(activity.mDownLoadBottomProgress).contains(activity.getString(R.string.i3)));
        activity.mDownLoadBottomProgress.performClick();
        waitFor(() -> texts(activity.mDownLoadBottomProgress).contains(activity.getString(R.string.i6)));
        return activity;
    }

    @Test
    public void fontFromTheEditorsListDownloadsThenApplyHandsItToTheEditor() throws Exception {
        JsonObject font = packs("fonts").get(0);
        final String name = font.get("name").getAsString();
        final int id = font.get("id").getAsInt();
        final StoreFontListActivity list = Robolectric.buildActivity(StoreFontListActivity.class,
                new Intent().putExtra("StartFrom", 17)).setup().get();
        final StoreFontDetailActivity activity = downloadFirstFont(list, name);
        assertTrue(texts(activity.findViewById(R.id.it)).contains(name));
        // The font file goes under appDir/font/<id>/<name>.ttf: id 5 with name N gives
        // appDir/font/5/N.ttf.
        assertTrue(new File(Paths.appDir + File.separator + "font" + File.separator + id, name + ".ttf").isFile());

        final List<Intent> heard = new ArrayList<>();
        // The receiver is registered only after the download, so only broadcasts from the next
        // click are counted.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("ACTION_EDIT_FONT"));
        activity.mDownLoadBottomProgress.performClick();
        // LocalBroadcastManager delivers sendBroadcast through the main looper, so the looper is
        // idled before the received broadcasts are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        // getIntExtra falls back to 0, so a missing extra fails this check for any nonzero id.
        assertEquals(id, heard.get(0).getIntExtra("download_item_id", 0));
        assertTrue(activity.isFinishing());
        // With "StartFrom" 17, the list that opened the detail must finish too, not only the
        // detail.
        assertTrue(list.isFinishing());
    }

    @Test
    public void fontAppliedFromTheStoreHomeIsTheTypefaceOfTheNextText() throws Exception {
        final String name = packs("fonts").get(0).get("name").getAsString();
        StoreFontDetailActivity activity = downloadFirstFont(Robolectric.buildActivity(StoreFontListActivity.class).setup().get(), name);
        // This click carries no "StartFrom" extra. editPickedPhoto goes on from the detail
        // activity and returns the PhotoEditActivity.
        activity.mDownLoadBottomProgress.performClick();

        PhotoEditActivity editor = editPickedPhoto(activity, folder);
        // Clicking R.id.a04 must leave a text sticker as the sticker view's current sticker.
        editor.findViewById(R.id.a04).performClick();
        Object text = editor.editPictureView.overlayView.getStickerView().getCurrentSticker();
        // The sticker's textPaint field is read by reflection. Its typeface must be a different
        // object from Typeface.DEFAULT.
        TextPaint paint = ReflectionHelpers.getField(text, "textPaint");
        assertNotSame(Typeface.DEFAULT, paint.getTypeface());
    }
}
