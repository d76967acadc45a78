/*
 * Robolectric tests of the sticker pack detail screen, run against the stub server that
 * AppServerRule provides. Each test starts the activity with the first pack's id as the
 * "stickerId" extra and waits for the progress bar to show R.string.i3 before clicking it. The
 * first test records every text the bar's label shows, then checks the percentages, the final
 * R.string.i6 text and the files left on disk. The second test clicks again after the download,
 * opens the editor on a picked photo and waits for this pack to be selected in the editor's
 * sticker strip.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.editPickedPhoto;
import static serverstub.AppServerRule.stickerPacks;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.textsShownBy;
import static serverstub.AppServerRule.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.google.gson.JsonObject;
import com.sherly.sweet.camera.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tallevik.FileKeyUtils;
import org.tallevik.Paths;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StoreStickersDetailActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before every test so that a pack stored by an earlier test cannot change the state the
     * next test starts from.
     */
    @Before
    public void forgetDownloads() {
        AppServerRule.deleteDownloads("sticker");
    }

    @Test
    public void downloadFetchesThePackWithProgressAndTheButtonTurnsToUse() throws Exception {
        JsonObject pack = stickerPacks().get(0);
        // The key is the pack's type, a slash, its id and ".zip": type "t" with id 3 gives
        // "t/3.zip". FileKeyUtils.getFilePath turns that key into the path where the zip is
        // expected after the download.
        final String key = pack.get("type").getAsString() + "/" + pack.get("id").getAsInt() + ".zip";
        final StoreStickersDetailActivity activity = Robolectric.buildActivity(StoreStickersDetailActivity.class,
                new Intent().putExtra("stickerId", pack.get("id").getAsInt())).setup().get();
        waitFor(() -> texts(activity.progressBarView).contains(activity.getString(R.string.i3)));
        assertTrue(texts(activity.findViewById(R.id.ja)).contains(pack.get("name").getAsString()));

        // The label is the second child of the bar's first child. The list is taken before the
        // click and read afterwards, so the texts shown during the download can still be checked
        // once it has ended.
        final List<String> shown = textsShownBy((TextView) ((ViewGroup) activity.progressBarView.getChildAt(0)).getChildAt(1));

        activity.progressBarView.performClick();
        waitFor(() -> shown.contains(activity.getString(R.string.i6)));

        assertTrue(shown.toString(), shown.contains("100%"));
        // R.string.i6 must be the last text shown, so no progress text may arrive after
        // completion.
        assertEquals(activity.getString(R.string.i6), shown.get(shown.size() - 1));
        assertTrue(new File(FileKeyUtils.getFilePath(key)).isFile());
        String id = String.valueOf(pack.get("id").getAsInt());
        // The pack must also be unpacked into a folder named by its id, holding a file of the same
        // name: id 3 gives stickerRootDir/3/3.
        assertTrue(new File(Paths.stickerRootDir + File.separator + id, id).isFile());
    }

    @Test
    public void usedPackOpensTheEditorWithThePackSelected() throws Exception {
        final int id = stickerPacks().get(0).get("id").getAsInt();
        final StoreStickersDetailActivity activity = Robolectric.buildActivity(StoreStickersDetailActivity.class,
                new Intent().putExtra("stickerId", id).putExtra("StartFrom", 12)).setup().get();
        waitFor(() -> texts(activity.progressBarView).contains(activity.getString(R.string.i3)));
        activity.progressBarView.performClick();
        waitFor(() -> texts(activity.progressBarView).contains(activity.getString(R.string.i6)));

        // This second click comes after the bar shows R.string.i6. editPickedPhoto takes the flow
        // on from here and returns the PhotoEditActivity.
        activity.progressBarView.performClick();
        final PhotoEditActivity editor = editPickedPhoto(activity, folder);
        final StickerHorizontalGroup strip = editor.findViewById(R.id.p2);
        // the store's status is applied half a second after the editor opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> {
            // The returned texts are dropped; the call runs on every poll, before the adapter's
            // items are read.
            texts(strip);
            // items can still be null while the strip is being filled, so an empty list is
            // iterated instead and the poll returns false.
            for (StickerItem item : strip.adapter.items == null ? new ArrayList<StickerItem>() : strip.adapter.items) {
                if (item.isSelected()) {
                    // Only the first selected item decides the result. It must be this pack, and
                    // the sticker popup must be showing; otherwise waitFor polls again.
                    return item.getId() == id && EditPictureView.getStickerPopup(editor.editPictureView).isShowing();
                }
            }
            return false;
        });
    }
}
