/*
 * Robolectric tests of the photo editor. Each test opens it on a solid blue PNG in a temporary
 * folder and drives it through view clicks and synthetic touches. The static
 * StickerFragment.sourceBitmap is read after each apply to see what reached the photo. find
 * locates edits by comparing bitmaps, with differ as its colour test, while marks and screen
 * prepare the bitmaps it compares. AppServerRule supplies waitFor, tap, texts and packNames, which
 * the tests use to wait on lists that fill asynchronously.
 */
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.tallevik.Paths;
import org.tallevik.PhotoSource;
import org.tallevik.ResourceSource;
import org.tallevik.TextStickerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditActivityTest {
    /**
     * Each test gets a fresh folder for its photo file, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public AppServerRule app = new AppServerRule();

    /** Opens the editor on a blue photo file of the given size. */
    private PhotoEditActivity open(int width, int height) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = folder.newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the file decodes back to pure blue, which marks
            // relies on.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The editor is given the file path and the ordinal of the source type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class)
                .putExtra("photo_select", file.getAbsolutePath())
                .putExtra("photo_source_type", PhotoSource.TAKEPHOTO.ordinal());
        // setup() drives the activity from creation through to visible.
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        // This runs 100 ms of main looper time so work posted at startup is done; the first test
        // already expects sourceBitmap to be loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void rotatedPhotoIsSavedAndShownOnTheResultPage() throws Exception {
        PhotoEditActivity activity = open(400, 300);
        assertEquals(400, StickerFragment.sourceBitmap.getWidth());

        // Tapping a08, then item 1 of the zs list inside p8, must make the 400x300 photo 300 wide.
        activity.findViewById(R.id.a08).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView adjustMenu = activity.findViewById(R.id.p8).findViewById(R.id.zs);
        adjustMenu.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(300, StickerFragment.sourceBitmap.getWidth());

        Bitmap saved = save(activity);
        // The saved file is 300x400, so the width and height swap survives the save.
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
    }

    /** Taps save and returns the picture the result page is opened on. */
    private static Bitmap save(PhotoEditActivity activity) throws Exception {
        // Clicking pb is expected to end in ShareActivity being started.
        activity.findViewById(R.id.pb).performClick();
        Intent result = null;
        // The save runs on its own thread and comes back through the main looper.
        for (int i = 0; i < 100 && result == null; i++) {
            // A real sleep lets the worker thread progress, and idle() then runs whatever it
            // posted. The loop allows at most 100 x 50 ms, about 5 s, before the null check fails.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(ShareActivity.class.getName(), result.getComponent().getClassName());
        // With -1 as the default, a missing sharetype extra fails the check instead of passing as
        // 0.
        assertEquals(0, result.getIntExtra("sharetype", -1));
        // The result page gets only a bare name, and the file is that name plus .jpg in
        // Paths.photoDir.
        return BitmapFactory.decodeFile(Paths.photoDir + File.separator + result.getStringExtra("bitmapName") + ".jpg");
    }

    /** Taps the sticker tool and waits for its strip to list the packs that ship with the app. */
    private static StickerHorizontalGroup openStickerTool(View editor) throws Exception {
        editor.findViewById(R.id.fj).performClick();
        final StickerHorizontalGroup strip = editor.findViewById(R.id.p2);
        // containsAll lets the strip hold other entries too, such as the trailing settings entry
        // tapped in a later test.
        waitFor(() -> packNames(strip).containsAll(Arrays.asList("Basic", "Hearts", "Stars")));
        return strip;
    }

    @Test
    public void packMovedToTopInTheStickerManagerComesFirstInTheStrip() throws Exception {
        PhotoEditActivity activity = open(400, 300);
        StickerHorizontalGroup strip = openStickerTool(activity.editPictureView);
        // This keeps the name of the last STICKER-type item and skips other entries; it stays null
        // if there is none.
        String lastPack = null;
        for (StickerItem item : strip.adapter.items) {
            lastPack = item.getStickerSelectType() == ResourceSource.STICKER ? item.getName() : lastPack;
        }
        // The value is copied into a final local so the lambdas below can read it.
        final String lastName = lastPack;
        // the settings entry, last
        strip.recyclerView.scrollToPosition(strip.adapter.getItemCount() - 1);
        // Scrolling first means the last row is laid out before tap looks it up.
        tap(strip.recyclerView, strip.adapter.getItemCount() - 1);
        // The manager is started for a result, and its intent is used both to build the manager
        // and to return the result.
        Intent manage = shadowOf(activity).getNextStartedActivityForResult().intent;

        final StickerManagerActivity manager = Robolectric.buildActivity(StickerManagerActivity.class, manage).setup().get();
        final List<String> rows = new ArrayList<>();
        // The rows are rebuilt from scratch on every poll because the list loads asynchronously;
        // three rows means the shipped packs are in.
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
        // The row's adapter position is taken as lastName's index in rows, so the list must show
        // rows in adapter order.
        list.findViewHolderForAdapterPosition(rows.indexOf(lastName)).itemView.findViewById(R.id.v_).performClick();
        manager.finish();

        // The manager was built on its own, so its result is handed to the editor by hand, with
        // RESULT_OK, no data and the same intent.
        shadowOf(activity).receiveResult(manage, Activity.RESULT_OK, null);
        // This passes once the first STICKER item in the strip is the pack that was last. Items of
        // other types before it are skipped, and an empty strip keeps waiting.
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
        PhotoEditActivity activity = open(400, 300);
        // Back does not finish at once. It opens a dialog, and clicking kz there is expected to
        // finish the activity.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.kz).performClick();
        assertTrue(activity.isFinishing());
    }

    private static boolean differ(int c, int d) {
        // Sums the absolute RGB channel differences and ignores alpha. Blue (0,0,255) against
        // (0,0,200) gives 55, so they count as the same; against white it gives 510, so they
        // differ.
        return Math.abs(Color.red(c) - Color.red(d)) + Math.abs(Color.green(c) - Color.green(d)) + Math.abs(Color.blue(c) - Color.blue(d)) > 90;
    }

    /** Bounds of the pixels in area that are opaque (before null) or differ from before; empty when none. */
    private static Rect find(Bitmap bitmap, Bitmap before, Rect area) {
        // The Rect starts inverted (left=area.right, right=area.left), so the first hit sets all
        // four edges and no hit leaves it empty.
        Rect found = new Rect(area.right, area.bottom, area.left, area.top);
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                int c = bitmap.getPixel(x, y);
                // Without a before bitmap, a pixel counts when its alpha is over 128; otherwise it
                // counts when differ reports a change. Both bitmaps must cover area.
                if (before == null ? Color.alpha(c) > 128 : differ(c, before.getPixel(x, y))) {
                    // right and bottom are exclusive, hence the +1: a single hit at (5, 7) gives
                    // Rect(5, 7, 6, 8).
                    found.set(Math.min(x, found.left), Math.min(y, found.top), Math.max(x + 1, found.right), Math.max(y + 1, found.bottom));
                }
            }
        }
        return found;
    }

    private static Rect all(Bitmap bitmap) {
        return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Bounds of what is on the blue photo within area. */
    private static Rect marks(Bitmap saved, Rect area) {
        // A fresh all-blue bitmap of the saved size serves as the untouched photo, because open()
        // wrote pure blue.
        Bitmap photo = Bitmap.createBitmap(saved.getWidth(), saved.getHeight(), Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        return find(saved, photo, area);
    }

    /** What the photo area shows: the photo on transparent ground. */
    private static Bitmap screen(EditPictureView editor) {
        View overlay = editor.overlayView;
        // The overlay's current size sets the bitmap size. draw() renders it off the window, in
        // the overlay coordinates that touch() also uses.
        Bitmap screen = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(screen));
        return screen;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with metaState 0, whose down time and event time are both now.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event came from obtain's pool, so it is returned once it has been dispatched.
        event.recycle();
        // 50 ms of idle time after each event lets anything the event posted run before the next
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A finger on the photo area put down at (x, y), dragged to (toX, toY) and lifted. */
    private static void drag(EditPictureView editor, float x, float y, float toX, float toY) {
        touch(editor.overlayView, MotionEvent.ACTION_DOWN, x, y);
        // A midpoint move comes before the final one, so the gesture has two move steps.
        touch(editor.overlayView, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2);
        touch(editor.overlayView, MotionEvent.ACTION_MOVE, toX, toY);
        touch(editor.overlayView, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Taps the apply bar's Apply (uk) or Cancel (zi). */
    private static void tapBar(EditPictureView editor, int id) {
        // Only an UP at (1, 1) in the button's own coordinates is sent, so the tests rely on the
        // button reacting to ACTION_UP alone.
        touch(editor.mAbv.findViewById(id), MotionEvent.ACTION_UP, 1, 1);
    }

    /** The sticker tool with the first sticker of a shipped pack added (at the centre). */
    private static void addSticker(EditPictureView editor) throws Exception {
        StickerHorizontalGroup strip = openStickerTool(editor);
        int pack = 0;
        // Finds the index of the first STICKER-type entry; if the strip has none, get runs past
        // the end and throws.
        while (strip.adapter.items.get(pack).getStickerSelectType() != ResourceSource.STICKER) {
            pack++;
        }
        tap(strip.recyclerView, pack);
        // The first holder of the sz list in the editor's sticker popup is the one tapped.
        RecyclerView stickers = EditPictureView.getStickerPopup(editor).getContentView().findViewById(R.id.sz);
        tap(stickers, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Applies the tool and checks that what it changed on the photo is saved where the photo area
     * showed it (before: the area before the tool was used) and at the size shown. Returns the
     * area after applying.
     */
    private static Bitmap applyAndCheckAsShown(EditPictureView editor, Bitmap before) {
        Bitmap screen = screen(editor);
        // The photo's screen bounds are its opaque pixels, since the overlay draws the photo on
        // transparent ground.
        Rect photo = find(before, null, all(before));
        Rect inside = new Rect(photo);
        // Insetting by 2 px on each side keeps the photo's border pixels out of the search.
        inside.inset(2, 2);
        Rect shown = find(screen, before, inside);
        // sourceBitmap is kept from before the apply and compared pixel by pixel with the one read
        // after it, so the apply must keep the photo's size.
        Bitmap source = StickerFragment.sourceBitmap;
        tapBar(editor, R.id.uk);
        Bitmap saved = StickerFragment.sourceBitmap;
        Rect inPhoto = all(saved);
        inPhoto.inset(2, 2);
        Rect changed = find(saved, source, inPhoto);
        // Screen pixels per photo pixel: a photo shown 200 px wide for a 400 px bitmap gives 0.5.
        float scale = photo.width() / (float) saved.getWidth();
        String where = "shown " + shown + " on " + photo + ", saved " + changed + " on " + saved.getWidth() + "x" + saved.getHeight();
        assertTrue(where, !shown.isEmpty());
        // Each saved edge, scaled and shifted by the photo's screen origin, must land within 3 px
        // of the shown edge. For example, changed.left 100 at scale 0.5 on a photo at left 40
        // expects a shown.left of 90.
        assertEquals(where, shown.left, photo.left + changed.left * scale, 3);
        assertEquals(where, shown.top, photo.top + changed.top * scale, 3);
        assertEquals(where, shown.right, photo.left + changed.right * scale, 3);
        assertEquals(where, shown.bottom, photo.top + changed.bottom * scale, 3);
        // The screen after the apply becomes the next step's before, so each step only finds its
        // own change.
        return screen(editor);
    }

    /**
     * A sticker dragged down and left, the text tool's text (let go of with a tap beside it) and
     * a stroke across 60-90 % of the photo's width at a quarter of its height, each applied.
     */
    public static void stickerTextAndStrokeAreSavedAsShown(EditPictureView editor) throws Exception {
        Bitmap before = screen(editor);
        // The photo bounds are taken once, before any tool, and reused for all three steps.
        Rect photo = find(before, null, all(before));
        addSticker(editor);
        // Drags from the photo centre, where the new sticker was added, to 30 % across and 70 %
        // down.
        drag(editor, photo.exactCenterX(), photo.exactCenterY(), photo.left + photo.width() * 0.3f, photo.top + photo.height() * 0.7f);
        // The tap lands 3 px inside the photo's top-left corner, away from where the sticker was
        // moved.
        touch(editor.overlayView, MotionEvent.ACTION_DOWN, photo.left + 3, photo.top + 3);
        touch(editor.overlayView, MotionEvent.ACTION_UP, photo.left + 3, photo.top + 3);
        before = applyAndCheckAsShown(editor, before);

        editor.findViewById(R.id.a04).performClick();
        touch(editor.overlayView, MotionEvent.ACTION_DOWN, photo.left + 3, photo.top + 3);
        touch(editor.overlayView, MotionEvent.ACTION_UP, photo.left + 3, photo.top + 3);
        before = applyAndCheckAsShown(editor, before);

        editor.findViewById(R.id.a06).performClick();
        float y = photo.top + photo.height() * 0.25f;
        // For a photo 300 wide at left 0, the stroke runs from x 180 to x 270.
        drag(editor, photo.left + photo.width() * 0.6f, y, photo.left + photo.width() * 0.9f, y);
        applyAndCheckAsShown(editor, before);
    }

    /**
     * Native graphics mode makes canvas drawing produce real pixels, which all the pixel
     * comparisons need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stickerTextAndStrokeAreSavedWhereAndAsLargeAsShown() throws Exception {
        // Portrait 300x400 and landscape 400x300 both run, each in a freshly opened editor.
        for (int[] size : new int[][]{{300, 400}, {400, 300}}) {
            stickerTextAndStrokeAreSavedAsShown(open(size[0], size[1]).findViewById(R.id.ge));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appliedStickerIsSavedOnce() throws Exception {
        PhotoEditActivity activity = open(300, 400);
        EditPictureView editor = activity.findViewById(R.id.ge);
        addSticker(editor);
        tapBar(editor, R.id.uk);
        // These are the bounds of all non-blue pixels after the apply; being non-empty shows the
        // sticker reached the photo.
        Rect once = marks(StickerFragment.sourceBitmap, all(StickerFragment.sourceBitmap));
        assertTrue(!once.isEmpty());
        // the applied sticker is part of the photo now: a drag where it is moves nothing
        View overlay = editor.overlayView;
        // Drags from the overlay centre, where the sticker was added, toward 30 % of the width and
        // height.
        drag(editor, overlay.getWidth() / 2f, overlay.getHeight() / 2f, overlay.getWidth() * 0.3f, overlay.getHeight() * 0.3f);
        activity.findViewById(R.id.pb).performClick();
        // The bounds are unchanged after the drag and the pb click, so the sticker was neither
        // moved nor drawn a second time.
        assertEquals(once, marks(StickerFragment.sourceBitmap, all(StickerFragment.sourceBitmap)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void turnedTextKeepsItsCentreWhenItsTextGrows() throws Exception {
        PhotoEditActivity activity = open(400, 300);
        EditPictureView editor = activity.findViewById(R.id.ge);
        activity.findViewById(R.id.a04).performClick();
        // After clicking a04, the sticker view's current sticker is a text.
        TextStickerItem text = (TextStickerItem) editor.overlayView.getStickerView().getCurrentSticker();
        // the zoom icon at the right-bottom corner dragged a quarter turn about the centre
        float[] points = {text.getWidth() / 2f, text.getHeight() / 2f, text.getWidth(), text.getHeight()};
        // Maps the text's centre and bottom-right corner from its own coordinates into the view's.
        text.getMatrix().mapPoints(points);
        // The target is the corner turned 90 degrees about the centre, so the offset (dx, dy)
        // becomes (-dy, dx). With centre (200,150) and corner (260,170), dx is 60 and dy is 20,
        // giving target (180, 210).
        drag(editor, points[2], points[3], points[0] - (points[3] - points[1]), points[1] + (points[2] - points[0]));
        ((EditText) EditPictureView.getInputPopup(editor).getContentView().findViewById(R.id.t7)).setText("a much longer text");
        // The centre from the new size, mapped through the new matrix, must stay within 1 px of
        // the old centre.
        float[] centre = {text.getWidth() / 2f, text.getHeight() / 2f};
        text.getMatrix().mapPoints(centre);
        assertEquals(points[1], centre[1], 1);
        assertEquals(points[0], centre[0], 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cancelledStickerAndTextAreNotSaved() throws Exception {
        PhotoEditActivity activity = open(400, 300);
        EditPictureView editor = activity.findViewById(R.id.ge);
        activity.findViewById(R.id.a04).performClick();
        // zi is tapped after a new text and again after an added sticker, so neither may appear in
        // the saved photo.
        tapBar(editor, R.id.zi);
        addSticker(editor);
        tapBar(editor, R.id.zi);
        // a new text, moved to the top, is all that is saved
        activity.findViewById(R.id.a04).performClick();
        View overlay = editor.overlayView;
        // The new text is dragged from the centre up to 15 % of the height, out of the middle
        // third checked below.
        drag(editor, overlay.getWidth() / 2f, overlay.getHeight() / 2f, overlay.getWidth() / 2f, overlay.getHeight() * 0.15f);
        tapBar(editor, R.id.uk);
        Bitmap saved = StickerFragment.sourceBitmap;
        // The middle third of the saved photo must be all blue, because the cancelled items sat at
        // its centre.
        assertTrue(marks(saved, new Rect(0, saved.getHeight() / 3, saved.getWidth(), saved.getHeight() * 2 / 3)).isEmpty());
        // Something was still saved, which is the moved text.
        assertTrue(!marks(saved, all(saved)).isEmpty());
    }
}
