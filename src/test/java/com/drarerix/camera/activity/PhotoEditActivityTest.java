package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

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
        Bitmap saved = BitmapFactory.decodeFile(Paths.photoDir + File.separator + result.getStringExtra("bitmapName") + ".jpg");
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
    }

    @Test
    public void backAsksFirstAndConfirmLeavesTheEditor() throws Exception {
        PhotoEditActivity activity = open();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.kz).performClick();
        assertTrue(activity.isFinishing());
    }
}
