package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.packNames;
import static serverstub.AppServerRule.tap;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.tallevik.Paths;
import org.tallevik.PhotoSource;
import org.tallevik.ResourceSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the editor on a 400x300 photo file. */
    private PhotoEditActivity open() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = folder.newFile("photo.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class)
                .putExtra("photo_select", file.getAbsolutePath())
                .putExtra("photo_source_type", PhotoSource.TAKEPHOTO.ordinal());
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void rotatedPhotoIsSavedAndShownOnTheResultPage() throws Exception {
        PhotoEditActivity activity = open();
        assertEquals(400, StickerFragment.sourceBitmap.getWidth());

        activity.findViewById(R.id.a08).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView adjustMenu = activity.findViewById(R.id.p8).findViewById(R.id.zs);
        adjustMenu.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(300, StickerFragment.sourceBitmap.getWidth());

        Bitmap saved = save(activity);
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
    }

    /** Taps save and returns the picture the result page is opened on. */
    private static Bitmap save(PhotoEditActivity activity) throws Exception {
        activity.findViewById(R.id.pb).performClick();
        Intent result = null;
        // The save runs on its own thread and comes back through the main looper.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(ShareActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("sharetype", -1));
        return BitmapFactory.decodeFile(Paths.photoDir + File.separator + result.getStringExtra("bitmapName") + ".jpg");
    }

    /** Taps the sticker tool and waits for its strip to list the packs that ship with the app. */
    private static StickerHorizontalGroup openStickerTool(PhotoEditActivity activity) throws Exception {
        activity.findViewById(R.id.fj).performClick();
        final StickerHorizontalGroup strip = activity.findViewById(R.id.p2);
        waitFor(() -> packNames(strip).containsAll(Arrays.asList("Basic", "Hearts", "Stars")));
        return strip;
    }

    @Test
    public void stickerToolListsTheBundledPacksAndAPickedStickerIsSaved() throws Exception {
        PhotoEditActivity activity = open();
        StickerHorizontalGroup strip = openStickerTool(activity);
        tap(strip.recyclerView, packNames(strip).indexOf("Hearts"));
        RecyclerView stickers = EditPictureView.getStickerController(activity.editPictureView).getContentView().findViewById(R.id.sz);
        tap(stickers, 0);
        activity.editPictureView.mAbv.findViewById(R.id.uk).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        Bitmap saved = save(activity);
        int notRed = 0;
        for (int x = 0; x < saved.getWidth(); x += 4) {
            for (int y = 0; y < saved.getHeight(); y += 4) {
                int pixel = saved.getPixel(x, y);
                notRed += Color.red(pixel) < 200 || Color.green(pixel) > 60 ? 1 : 0;
            }
        }
        assertTrue(notRed > 0);
    }

    @Test
    public void packMovedToTopInTheStickerManagerComesFirstInTheStrip() throws Exception {
        PhotoEditActivity activity = open();
        StickerHorizontalGroup strip = openStickerTool(activity);
        String lastPack = null;
        for (StickerItem item : strip.adapter.items) {
            lastPack = item.getStickerSelectType() == ResourceSource.STICKER ? item.getName() : lastPack;
        }
        final String lastName = lastPack;
        // the settings entry, last
        strip.recyclerView.scrollToPosition(strip.adapter.getItemCount() - 1);
        tap(strip.recyclerView, strip.adapter.getItemCount() - 1);
        Intent manage = shadowOf(activity).getNextStartedActivityForResult().intent;

        final StickerManagerActivity manager = Robolectric.buildActivity(StickerManagerActivity.class, manage).setup().get();
        final List<String> rows = new ArrayList<>();
        waitFor(() -> {
            rows.clear();
            for (Object item : StickerManagerActivity.getAdapter(manager).getItems()) {
                rows.add(((StickerItem) item).getName());
            }
            return rows.size() >= 3;
        });
        manager.findViewById(R.id.m5).performClick();
        RecyclerView list = manager.findViewById(R.id.im);
        texts(list).clear();
        list.findViewHolderForAdapterPosition(rows.indexOf(lastName)).itemView.findViewById(R.id.v_).performClick();
        manager.finish();

        shadowOf(activity).receiveResult(manage, Activity.RESULT_OK, null);
        waitFor(() -> {
            for (StickerItem item : strip.adapter.items) {
                if (item.getStickerSelectType() == ResourceSource.STICKER) {
                    return item.getName().equals(lastName);
                }
            }
            return false;
        });
    }

    @Test
    public void backAsksFirstAndConfirmLeavesTheEditor() throws Exception {
        PhotoEditActivity activity = open();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.kz).performClick();
        assertTrue(activity.isFinishing());
    }
}
