/*
 * Robolectric tests drive the collage screen from the two photos it is given to a saved,
 * watermarked JPEG. The collage helpers write solid red and green JPEGs to the cache directory,
 * pass their paths and a poster id in the "selectphotos" bundle, and bring the activity up before
 * draining the main looper. Tests then tap the tab and save buttons and hand the activity to
 * savedWithWatermark, which polls for the ShareActivity request, decodes the JPEG it names and
 * checks the watermark colour in its corner. Downloaded posters are deleted before each test so
 * that one test's downloads never show up in the next.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.camera.bean.PuzzConfigBean;
import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.MultifunctionalProgressBar;
import com.drarerix.camera.widgets.MyComplexLayout;
import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.tallevik.Paths;
import org.tallevik.PieceData;
import org.tallevik.PieceView;
import org.tallevik.PuzzConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import serverstub.AppServerRule;

/**
 * NATIVE mode gives bitmaps real pixels, so getPixel returns drawn colours; every colour check in
 * this class depends on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimplePosterActivityTest {
    /**
     * JUnit needs the rule field to be public; every test here runs inside the app server that
     * AppServerRule provides.
     */
    @Rule
    public AppServerRule app = new AppServerRule();

    @Before
    public void forgetDownloadedPosters() {
        // Runs before each test, so a poster fetched by an earlier test is not already on disk.
        AppServerRule.deleteDownloads("poster");
    }

    /**
     * Fills a 120×90 bitmap with one colour and writes it as a JPEG at quality 95 into the cache
     * directory. The same name overwrites the earlier file. Because JPEG is lossy, the colour
     * checks use near rather than exact equality.
     */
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
     * The collage as the picker opens it on a red and a green photo.
     */
    private static ActivityController<SimplePosterActivity> collage(ArrayList<String> photos) throws Exception {
        return collage(photos, 0);
    }

    /**
     * The same, opened on the poster with that id as the poster store opens it (0: none).
     */
    private static ActivityController<SimplePosterActivity> collage(ArrayList<String> photos, int posterId) throws Exception {
        // The caller's list is filled in place with the two paths, so a test that keeps the list
        // can compare it with what the activity passes on. Pass a fresh empty list, because the
        // paths are appended to whatever the list already holds.
        photos.add(photo("a.jpg", Color.RED));
        photos.add(photo("b.jpg", Color.GREEN));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePosterActivity.class);
        Bundle bundle = new Bundle();
        // The paths and the poster id travel inside a nested bundle under "selectphotos", not as
        // top-level extras.
        bundle.putStringArrayList("photos", photos);
        bundle.putInt("posterId", posterId);
        intent.putExtra("selectphotos", bundle);
        ActivityController<SimplePosterActivity> collage = Robolectric.buildActivity(SimplePosterActivity.class, intent).setup();
        // setup() brings the activity to resumed; idle then runs whatever it posted to the main
        // looper before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return collage;
    }

    /**
     * Each of red, green and blue must differ by less than 10, and alpha is ignored. For example,
     * pure red and (248, 5, 5) differ by 7, 5 and 5 and count as near, while a difference of 10 on
     * any one channel fails.
     */
    private static boolean near(int color, int other) {
        return Math.abs(Color.red(color) - Color.red(other)) < 10 && Math.abs(Color.green(color) - Color.green(other)) < 10
                && Math.abs(Color.blue(color) - Color.blue(other)) < 10;
    }

    /**
     * The first slot of the poster strip, its header.
     */
    private static View stripHeader(SimplePosterActivity activity) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this only works once the strip has been laid out.
        RecyclerView strip = activity.findViewById(R.id.os);
        return strip.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Waits for the save thread: the JPEG named in the ShareActivity request, with the watermark
     * in its bottom-right corner.
     */
    private static Bitmap savedWithWatermark(SimplePosterActivity activity, int watermark) throws Exception {
        ShadowActivity.IntentForResult request = null;
        // Polls up to 100 times at 50 ms, about five seconds in all. Each round drains the main
        // looper so the work the save posts there can run and start the share screen.
        for (int i = 0; i < 100 && request == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        // The request code 102 and share type 1 are checked as exact values, so changing either in
        // the activity fails every save test.
        assertEquals(ShareActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(102, request.requestCode);
        assertEquals(1, request.intent.getIntExtra("sharetype", -1));
        // The extra carries the file name without an extension; the file is read from
        // Paths.photoDir with ".jpg" appended.
        Bitmap saved = BitmapFactory.decodeFile(new File(Paths.photoDir, request.intent.getStringExtra("bitmapName") + ".jpg").getPath());
        // The watermark drawable is sampled at (10, 10) and compared with the point 30 px in from
        // the right edge and 10 px up from the bottom of the save. On a 600×900 image that point
        // is (570, 890).
        int mark = BitmapFactory.decodeResource(activity.getResources(), watermark).getPixel(10, 10);
        int corner = saved.getPixel(saved.getWidth() - 30, saved.getHeight() - 10);
        assertTrue(near(mark, corner));
        return saved;
    }

    @Test
    public void makesPosterAndPuzzleOfTwoPhotosAndSavesThemWithTheWatermark() throws Exception {
        // Watermark 3 was picked in the settings.
        AppConfig2.getInstance().saveSelectedIndex(3);
        SimplePosterActivity activity = collage(new ArrayList<String>()).get();

        // The poster tab opens on the first shipped two-photo template.
        MyComplexLayout poster = activity.findViewById(R.id.ot);
        assertEquals(2, poster.photoViews.size());

        // ih switches to the puzzle tab; idle lets the posted switch run before the puzzle layout
        // is looked up.
        activity.findViewById(R.id.ih).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PuzzLayout puzzle = activity.findViewById(R.id.ov);
        assertTrue(puzzle.isShown());
        // One piece view for each of the two photos comes first in the child order.
        assertTrue(puzzle.getChildAt(0) instanceof PieceView && puzzle.getChildAt(1) instanceof PieceView);

        // ie starts the save. The p_ drawable is the watermark expected for the index 3 saved
        // above.
        activity.findViewById(R.id.ie).performClick();
        Bitmap saved = savedWithWatermark(activity, R.drawable.p_);
        // The left piece shows the red photo.
        assertTrue(Color.red(saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2)) > 200);

        // ig goes back to the poster tab, and the second save checks that this tab's output also
        // carries the watermark.
        activity.findViewById(R.id.ig).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ie).performClick();
        savedWithWatermark(activity, R.drawable.p_);
    }

    @Test
    public void bothTabsAreAddedAtTheStartAndATappedPhotosButtonShowsAboveItsBackdrop() throws Exception {
        SimplePosterActivity activity = collage(new ArrayList<String>()).get();
        // The puzzle tab is found among all fragments. Right after setup it must already be added
        // but hidden, so both tabs exist before any switch.
        Fragment puzzle = null;
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PuzzFragment) {
                puzzle = tab;
            }
        }
        assertTrue(puzzle != null && puzzle.isAdded() && puzzle.isHidden());

        MyComplexLayout poster = activity.findViewById(R.id.ot);
        // Tapping the second photo moves the reselect button to the top of the child order with
        // the backdrop just under it. With 5 children, for example, they sit at indices 4 and 3.
        poster.photoViews.get(1).performClick();
        assertEquals(poster.getChildCount() - 1, poster.indexOfChild(poster.reselectButton));
        assertEquals(poster.getChildCount() - 2, poster.indexOfChild(poster.backgroundView));
    }

    @Test
    public void aPosterOfAnotherVersionIsBoundWithoutItsTextLayer() throws Exception {
        // Writes a template straight into the downloaded folder for poster 777: version 2, one
        // colour layer, two photo layers and one text layer.
        File dir = new File(Paths.appDir, "poster/777");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "template.json"))) {
            out.write(("{\"photoAmount\": 2, \"width\": 600, \"height\": 900, \"version\": 2, \"redId\": 777, \"thumbnail\": \"thumb.png\", \"layers\": ["
                    + "{\"id\": 1, \"type\": \"LAYER_COLOR\", \"bounds\": [0, 0, 600, 900], \"color\": \"#FFFFFFFF\"},"
                    + "{\"id\": 2, \"type\": \"LAYER_PHOTO\", \"bounds\": [40, 40, 560, 400]},"
                    + "{\"id\": 3, \"type\": \"LAYER_PHOTO\", \"bounds\": [40, 420, 560, 760]},"
                    + "{\"id\": 4, \"type\": \"LAYER_TEXT\", \"bounds\": [40, 790, 560, 870], \"text\": \"Hello\", \"textSize\": 16, \"textColor\": \"#FF333333\"}]}").getBytes("UTF-8"));
        }
        SimplePosterActivity activity = collage(new ArrayList<String>(), 777).get();

        MyComplexLayout poster = activity.findViewById(R.id.ot);
        assertEquals(2, poster.photoViews.size());
        // Three children means the colour layer and the two photo views; the text layer adds no
        // view.
        assertEquals(3, poster.getChildCount());
        // A positive height shows the second photo view took its size from its layer bounds, which
        // are 340 units tall (420 to 760).
        assertTrue(poster.photoViews.get(1).getHeight() > 0);
    }

    @Test
    public void aPuzzleLayoutMadeInCodeTakesOnePieceAndThenTwo() throws Exception {
        SimplePosterActivity activity = collage(new ArrayList<String>()).get();
        // Uses the point lists of the first two-photo layout from PuzzConfigManager as the two
        // halves.
        List<PuzzConfigBean.PieceBean> halves = PuzzConfigManager.getConfig(activity, 2).getPuzzConfig().get(0).getPiecesList();
        Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        PuzzLayout puzzle = new PuzzLayout(activity);
        puzzle.setPieces(new ArrayList<>(Arrays.asList(new PieceData(photo, halves.get(0).getPointList(), "a"))), new Point(800, 800));
        // Calling setPieces a second time on the same layout, now with two pieces, must leave
        // exactly those two piece views, each within the 800×800 area.
        puzzle.setPieces(new ArrayList<>(Arrays.asList(new PieceData(photo, halves.get(0).getPointList(), "a"),
                new PieceData(photo, halves.get(1).getPointList(), "b"))), new Point(800, 800));
        // MeasureSpec 0 is UNSPECIFIED with size 0, so the layout picks its own size; layout then
        // gives the children real bounds for the width check.
        puzzle.measure(0, 0);
        puzzle.layout(0, 0, puzzle.getMeasuredWidth(), puzzle.getMeasuredHeight());

        // the two pieces' views, then the reselect button and the float view
        assertEquals(4, puzzle.getChildCount());
        assertTrue(puzzle.getChildAt(0) instanceof PieceView && puzzle.getChildAt(1) instanceof PieceView);
        assertTrue(puzzle.getChildAt(1).getWidth() > 0);
    }

    @Test
    public void theStripsHeaderOpensThePostersForItsPhotos() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        SimplePosterActivity activity = collage(photos).get();
        View header = stripHeader(activity);
        assertEquals(Arrays.asList(activity.getString(R.string.store)), texts(header));

        header.performClick();
        // The list must receive exactly the paths collage added to photos, under "selected_photos"
        // in the "bundle" extra.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorePosterDetailListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(photos, list.getBundleExtra("bundle").getStringArrayList("selected_photos"));
    }

    @Test
    public void aPosterDownloadedFromTheHeadersListComesBackInTheSameCollage() throws Exception {
        AppConfig2.getInstance().saveSelectedIndex(3);
        ActivityController<SimplePosterActivity> collage = collage(new ArrayList<String>());
        stripHeader(collage.get()).performClick();
        // The collage is paused and stopped, as it would be beneath the list it started, so it can
        // be restarted later.
        collage.pause().stop();
        final StorePosterDetailListActivity list = Robolectric.buildActivity(StorePosterDetailListActivity.class,
                shadowOf(collage.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> StorePosterDetailListActivity.getPosters(list).size() > 0);
        StoreItemBean poster = (StoreItemBean) StorePosterDetailListActivity.getPosters(list).get(0);
        // The rows are read through texts first, as elsewhere, so that the holder at position 0
        // can be found.
        texts(list.mPosterRecyclerView);
        final MultifunctionalProgressBar bar = list.mPosterRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vq);
        // The first tap on the progress bar starts the download; the test then waits until its
        // status reaches FINISH.
        bar.performClick();
        waitFor(() -> MultifunctionalProgressBar.getStatus(bar) == DownLoadStatus.FINISH);

        // A second tap on the finished bar starts the collage again with that poster.
        bar.performClick();
        Intent back = shadowOf(list).getNextStartedActivity();
        // Cleared so that no stale start is left on the list.
        shadowOf(list).clearNextStartedActivities();
        // by the manifest, the system takes the collage under the list back to the top
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, list.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // then starts it again before it hands it the intent, as this host does
        collage.restart().newIntent(back).resume();
        shadowOf(Looper.getMainLooper()).idle();
        collage.get().findViewById(R.id.ie).performClick();
        Bitmap saved = savedWithWatermark(collage.get(), R.drawable.p_);
        // The frame colour is read at (33, 240) from that poster's poster-1.png in the server's
        // data folder. It must not be white, so the check cannot pass on a blank background.
        int frame = BitmapFactory.decodeFile("stubs/serverstub/data/store/posters/" + poster.getId() + "/poster-1.png").getPixel(33, 240);
        int w = saved.getWidth(), h = saved.getHeight();
        // The point at 10% width and mid height shows the frame, while red at 30% height and green
        // at 70% height show the photos in the two slots. On a 600×900 save these points are (60,
        // 450), (300, 270) and (300, 630).
        assertTrue(near(frame, saved.getPixel(w / 10, h / 2)) && !near(Color.WHITE, frame));
        assertTrue(near(Color.RED, saved.getPixel(w / 2, h * 3 / 10)) && near(Color.GREEN, saved.getPixel(w / 2, h * 7 / 10)));
    }
}
