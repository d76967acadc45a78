/*
 * Robolectric tests of the store's poster list, for a category or for a set of photos, with the
 * AppServerRule server serving the list and the zips. open builds the activity and waits for
 * posters to arrive. Tests then enter select mode through mTvSelect, tick rows with check, and
 * start the batch from the bottom progress view. Downloaded posters are deleted before each test,
 * so every poster starts out not downloaded.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.textsShownBy;
import static serverstub.AppServerRule.waitFor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.sherly.sweet.camera.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tallevik.FileKeyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StorePosterDetailListActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Before
    public void forgetDownloadedPosters() {
        AppServerRule.deleteDownloads("poster");
    }

    private StorePosterDetailListActivity open(Intent intent) throws Exception {
        final StorePosterDetailListActivity activity = Robolectric.buildActivity(StorePosterDetailListActivity.class, intent).setup().get();
        // Posters arrive after setup, so this waits for them; the rows are then read through texts
        // so that view holders can be found.
        waitFor(() -> StorePosterDetailListActivity.getPosters(activity).size() > 0);
        texts(activity.mPosterRecyclerView);
        return activity;
    }

    private static Intent category(String id, String name) {
        // These are the same two extras the category list sends.
        return new Intent().putExtra("posterCategoryId", id).putExtra("posterName", name);
    }

    /**
     * Taps the check area of the poster at that position (edit mode).
     */
    private static void check(StorePosterDetailListActivity activity, int position) {
        RecyclerView list = activity.mPosterRecyclerView;
        texts(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vp).performClick();
    }

    /**
     * Clicks and lets the debounced click listeners take the next click.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threeSelectedPostersAreFetchedWithTheCountsAndProgressAddingUp() throws Exception {
        // The Love category holds four posters.
        final StorePosterDetailListActivity activity = open(category("love", "Love"));
        assertEquals("Love", activity.mTvToolbarName.getText().toString());
        assertEquals(4, StorePosterDetailListActivity.getPosters(activity).size());

        click(activity.mTvSelect);
        for (int i = 0; i < 3; i++) {
            check(activity, i);
        }
        assertEquals(3, StorePosterDetailListActivity.getCheckedCount(activity));
        // The bottom label is string i1 formatted with the checked count, here 3.
        assertEquals(activity.getString(R.string.i1, 3), texts(activity.mBottomProgressView).get(0));

        // Taken before the tap so it can hold the texts the progress label shows while the batch
        // runs.
        final List<String> shown = textsShownBy((TextView) ((ViewGroup) activity.mBottomProgressView.getChildAt(0)).getChildAt(1));
        activity.mBottomProgressView.performClick();
        waitFor(() -> StorePosterDetailListActivity.getDownloadedCount(activity) == 3);

        List<String> zips = new ArrayList<>();
        // Each zip request reads "GET /resource/<id>/<id>.zip ...", so after splitting on "/" the
        // id sits at index 2; "GET /resource/30001/30001.zip ..." gives 30001. The ids are sorted
        // because the downloads need not finish in order.
        for (String call : app.server.received()) {
            if (call.matches("GET /resource/\\d+/\\d+\\.zip .*")) {
                zips.add(call.split("/")[2]);
            }
        }
        zips.sort(null);
        assertEquals(Arrays.asList("30001", "30002", "30003"), zips);
        // After the batch the checked count is still 3 while the to-download list is empty.
        assertEquals(3, StorePosterDetailListActivity.getCheckedCount(activity));
        // The progress label passed through 1/3 and 2/3 and ended on i6.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1/3", "2/3")));
        assertEquals(activity.getString(R.string.i6), shown.get(shown.size() - 1));
        assertTrue(StorePosterDetailListActivity.getToDownload(activity).isEmpty());
        // the batch done, the screen leaves select mode
        assertEquals(activity.getString(R.string.i8), activity.mTvSelect.getText().toString());
        for (int i = 0; i < 4; i++) {
            StoreItemBean poster = (StoreItemBean) StorePosterDetailListActivity.getPosters(activity).get(i);
            // Only the first three posters, the ticked ones, have a zip on disk.
            assertEquals(i < 3, new File(FileKeyUtils.getFilePath("poster/" + poster.getId() + ".zip")).isFile());
        }
    }

    @Test
    public void selectAllWithoutPremiumTakesTheFreePostersOnce() throws Exception {
        StorePosterDetailListActivity activity = open(category("love", "Love"));
        click(activity.mTvSelect);
        check(activity, 1);

        // Select all, with poster 1 already ticked, leaves only the level-0 posters checked, three
        // of the four, and does not count the earlier pick twice.
        click(activity.mLinearLayoutAll);

        List<StoreItemBean> posters = StorePosterDetailListActivity.getPosters(activity);
        assertEquals(3, StorePosterDetailListActivity.getToDownload(activity).size());
        assertEquals(3, StorePosterDetailListActivity.getCheckedCount(activity));
        for (StoreItemBean poster : posters) {
            // The poster name is the message, so a failure shows which poster is wrong.
            assertEquals(poster.getName(), poster.getLevel() == 0, poster.isChecked());
        }
    }

    @Test
    public void photosModeListsThePostersForThatManyPhotos() throws Exception {
        Bundle photos = new Bundle();
        photos.putStringArrayList("selected_photos", new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg")));
        // A bundle of two photo paths instead of a category switches the screen to photos mode.
        StorePosterDetailListActivity activity = open(new Intent().putExtra("bundle", photos));

        // The title is the photo count followed by "P", and only posters of type "2" are listed.
        assertEquals("2P", activity.mTvToolbarName.getText().toString());
        List<StoreItemBean> posters = StorePosterDetailListActivity.getPosters(activity);
        assertEquals(3, posters.size());
        for (StoreItemBean poster : posters) {
            assertEquals("2", poster.getPosterType());
        }

        // no floating ad dialog is up, so back closes the screen
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
