/*
 * A Robolectric test of the poster preview pager opened from the store list. It opens from a
 * tapped row with a result request, pages to another poster, downloads only that poster's zip, and
 * returns a result the list uses to refresh. The result goes through a Parcel before reaching the
 * list, so the list receives new poster objects.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.sherly.sweet.camera.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StorePosterUseDetailActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Before
    public void forgetDownloadedPosters() {
        AppServerRule.deleteDownloads("poster");
    }

    @Test
    public void previewPagesDownloadsTheCurrentPosterAndBackUpdatesTheList() throws Exception {
        final StorePosterDetailListActivity list = Robolectric.buildActivity(StorePosterDetailListActivity.class,
                new Intent().putExtra("posterCategoryId", "love").putExtra("posterName", "Love")).setup().get();
        waitFor(() -> StorePosterDetailListActivity.getPosters(list).size() == 4);
        texts(list.mPosterRecyclerView);
        // Tapping row 1 opens the preview for a result with code 110, and onActivityResult later
        // receives that same code.
        list.mPosterRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(110, opened.requestCode);

        final StorePosterUseDetailActivity preview = Robolectric.buildActivity(StorePosterUseDetailActivity.class, opened.intent).setup().get();
        // The counter counts from 1: position 1 of 4 shows "2/4", and paging to 2 shows "3/4".
        assertEquals("2/4", preview.mTextViewNum.getText().toString());
        preview.mViewPager.setCurrentItem(2);
        // idle lets the page change reach the counter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/4", preview.mTextViewNum.getText().toString());
        assertEquals(preview.getString(R.string.i3), texts(preview.mLoadButton).get(0));

        preview.mLoadButton.performClick();
        // The button shows i6 once the download is done.
        waitFor(() -> texts(preview.mLoadButton).contains(preview.getString(R.string.i6)));
        List<String> zips = new ArrayList<>();
        for (String call : app.server.received()) {
            if (call.contains(".zip")) {
                zips.add(call);
            }
        }
        // Only the current poster, 30003, is fetched, and only once.
        assertEquals(Arrays.asList("GET /resource/30003/30003.zip "), zips);

        // hl closes the preview, which must finish it with result code 233.
        preview.findViewById(R.id.hl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFinishing());
        assertEquals(233, shadowOf(preview).getResultCode());
        List<?> before = StorePosterDetailListActivity.getPosters(list);
        // across processes, as on a device: the list gets copies of its posters
        Parcel parcel = Parcel.obtain();
        shadowOf(preview).getResultIntent().writeToParcel(parcel, 0);
        // The position must be reset to 0 before reading back what was just written.
        parcel.setDataPosition(0);
        list.onActivityResult(opened.requestCode, shadowOf(preview).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotSame shows the list swapped in the copies from the parcel rather than keeping
        // its old list.
        assertNotSame(before, StorePosterDetailListActivity.getPosters(list));
        assertEquals(4, StorePosterDetailListActivity.getPosters(list).size());
        List<String> shown = texts(list.mPosterRecyclerView);
        // Exactly one row shows i6, the poster downloaded in the preview; the shown texts are the
        // message.
        assertEquals(shown.toString(), 1, shown.stream().filter(preview.getString(R.string.i6)::equals).count());
    }
}
