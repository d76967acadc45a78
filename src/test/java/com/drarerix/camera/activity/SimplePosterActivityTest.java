package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.MyComplexLayout;
import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.tallevik.Paths;
import org.tallevik.PieceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimplePosterActivityTest {

    private static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /**
     * Waits for the save thread: the JPEG named in the ShareActivity request, with the watermark
     * in its bottom-right corner.
     */
    private static Bitmap savedWithWatermark(SimplePosterActivity activity, int watermark) throws Exception {
        ShadowActivity.IntentForResult request = null;
        for (int i = 0; i < 100 && request == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(ShareActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(102, request.requestCode);
        assertEquals(1, request.intent.getIntExtra("sharetype", -1));
        Bitmap saved = BitmapFactory.decodeFile(new File(Paths.photoDir, request.intent.getStringExtra("bitmapName") + ".jpg").getPath());
        int mark = BitmapFactory.decodeResource(activity.getResources(), watermark).getPixel(10, 10);
        int corner = saved.getPixel(saved.getWidth() - 30, saved.getHeight() - 10);
        assertTrue(Math.abs(Color.red(mark) - Color.red(corner)) < 10 && Math.abs(Color.blue(mark) - Color.blue(corner)) < 10);
        return saved;
    }

    @Test
    public void makesPosterAndPuzzleOfTwoPhotosAndSavesThemWithTheWatermark() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("a.jpg", Color.RED));
        photos.add(photo("b.jpg", Color.GREEN));
        // Watermark 3 was picked in the settings.
        AppConfig2.getInstance().saveSelectedIndex(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePosterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        intent.putExtra("selectphotos", bundle);
        SimplePosterActivity activity = Robolectric.buildActivity(SimplePosterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The poster tab opens on the first shipped two-photo template.
        MyComplexLayout poster = activity.findViewById(R.id.ot);
        assertEquals(2, poster.photoViews.size());

        activity.findViewById(R.id.ih).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PuzzLayout puzzle = activity.findViewById(R.id.ov);
        assertTrue(puzzle.isShown());
        assertTrue(puzzle.getChildAt(0) instanceof PieceView && puzzle.getChildAt(1) instanceof PieceView);

        activity.findViewById(R.id.ie).performClick();
        Bitmap saved = savedWithWatermark(activity, R.drawable.p_);
        // The left piece shows the red photo.
        assertTrue(Color.red(saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2)) > 200);

        activity.findViewById(R.id.ig).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ie).performClick();
        savedWithWatermark(activity, R.drawable.p_);
    }
}
