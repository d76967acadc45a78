/*
 * Robolectric test of the photo picker opened for a collage. A ContentProvider registered under
 * MediaStore's authority serves four image rows, and the test waits for the background album load.
 * It then taps grid cells and checks the pick limit, the toasts, the counter, the chosen strip and
 * the intent sent to SimplePosterActivity.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectActivityTest {

    /**
     * MediaStore's images, newest first: two albums, "Camera" with three photos.
     */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever projection the caller asks for, and each row holds a path
            // then an album name, so the caller must ask for two columns in that order. uri,
            // selection and order are ignored, so every query gets these same rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/c3.jpg", "Camera"});
            cursor.addRow(new Object[]{"/sdcard/Pictures/Shots/s1.jpg", "Shots"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/c2.jpg", "Camera"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/c1.jpg", "Camera"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Runs the main looper until the albums, loaded on a background thread, fill the photo grid.
     */
    private static RecyclerView awaitGrid(PhotoSelectActivity activity) throws InterruptedException {
        // Up to 500 rounds of idle plus a 10 ms sleep, about 5 s, before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = activity.findViewById(R.id.p0);
            // The grid or its adapter may be absent until loading ends, so each step is
            // null-guarded.
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0) {
                return grid;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no photos shown");
    }

    private static View cell(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 480x4000 measure and layout lays out every holder of this small list, so
        // findViewHolderForAdapterPosition finds it.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int mark(RecyclerView grid, int position) {
        // Returns the visibility of u4 inside the cell.
        return cell(grid, position).findViewById(R.id.u4).getVisibility();
    }

    @Test
    public void posterPickOpensCameraAlbumTakesUpToItsNumberAndStartsTheCollage() throws Exception {
        // Registering Media under MediaStore.AUTHORITY sends the picker's queries to it.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class)
                .putExtra("from", "from_collage").putExtra("number", 2).putExtra("id", 7);
        PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
        RecyclerView grid = awaitGrid(activity);
        TextView count = activity.findViewById(R.id.i4);
        LinearLayout strip = activity.findViewById(R.id.i7);

        // The album header is "Camera" upper-cased, and the grid holds only that album's three
        // photos, newest first.
        assertEquals("CAMERA", ((TextView) activity.findViewById(R.id.ix)).getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());

        // Clicking i5 with only one of the two photos picked is expected to toast that two are
        // needed.
        cell(grid, 0).performClick();
        activity.findViewById(R.id.i5).performClick();
        assertEquals("This poster needs 2 photos", ShadowToast.getTextOfLatestToast());
        // The picks are cells 2 and then 1. Cell 2 fills the limit, so cell 1 is refused with the
        // up-to-2 toast and the count stays at 2.
        cell(grid, 2).performClick();
        cell(grid, 1).performClick();
        assertEquals("You can pick up to 2 photos", ShadowToast.getTextOfLatestToast());
        assertEquals("2", count.getText().toString());
        assertEquals(2, strip.getChildCount());
        assertEquals(View.VISIBLE, mark(grid, 2));

        activity.findViewById(R.id.i5).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimplePosterActivity.class.getName(), next.getComponent().getClassName());
        // The paths follow pick order: c3 from cell 0, then c1 from cell 2.
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/c3.jpg", "/sdcard/DCIM/Camera/c1.jpg"),
                next.getBundleExtra("selectphotos").getStringArrayList("photos"));
        assertEquals(7, next.getBundleExtra("selectphotos").getInt("posterId"));

        // Clicking a00 in the first strip entry unpicks c3, so the count drops to 1 and cell 0's
        // mark hides.
        strip.getChildAt(0).findViewById(R.id.a00).performClick();
        assertEquals("1", count.getText().toString());
        assertEquals(View.GONE, mark(grid, 0));
    }
}
