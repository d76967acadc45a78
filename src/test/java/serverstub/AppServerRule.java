/*
 * Prepares each test's world as a JUnit rule. Before the test it clears StickerConfig's static
 * config, starts an AppServer, publishes the server's URL as the system property camera.server and
 * grants the network permissions; after the test it undoes the property and stops the server. The
 * static helpers serve the tests that use the rule. They let a test idle the main looper until a
 * condition holds, walk from a store screen through the photo picker into the editor, read visible
 * texts or tap list rows at a fixed phone size, and record a label's later texts. They also let a
 * test remove one type of download and read the packs kept under stubs/serverstub/data.
 */
package serverstub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.bean.StickerConfig;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.tallevik.Paths;
import org.tallevik.PhotoSelectionHandler;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the server stand-in around each test, with the app pointed at it and the network
 * permissions granted; waits for the app's background work and reads what a screen shows.
 */
public class AppServerRule extends ExternalResource {
    /**
     * Null until before runs; tests read it to reach the running server.
     */
    public AppServer server;

    @Override
    public void before() throws Exception {
        // a fresh app start: the recommended packs a former test asked for are not kept
        Field config = StickerConfig.class.getDeclaredField("config");
        // getDeclaredField finds the field whatever its access, and setAccessible lets it be
        // written regardless of modifiers.
        config.setAccessible(true);
        // A null target works only because the field is static; for an instance field set would
        // throw NullPointerException.
        config.set(null, null);
        server = AppServer.start();
        // Set after start, since the URL is only known once the server runs.
        System.setProperty("camera.server", server.url());
        // granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @Override
    protected void after() {
        // Cleared first, so no later code reads the URL of a server that is being stopped.
        System.clearProperty("camera.server");
        server.stop();
    }

    /**
     * Runs the main thread's work until the condition holds (10 s at most).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 tries of 50 ms give the 10 s limit. The condition is checked before the first sleep,
        // so one that already holds returns at once without idling; each pass lets background
        // threads post results that idle then runs.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is called once more here, so it must give the same answer on repeated
        // calls; still false after the last try fails the test.
        assertTrue(condition.call());
    }

    /**
     * Opens the picker that the store screen started, picks a small photo in it as a tap does, and
     * opens the editor that the pick starts.
     */
    public static PhotoEditActivity editPickedPhoto(Activity store, TemporaryFolder folder) throws IOException {
        // getNextStartedActivity consumes the store's next recorded intent, so a second call sees
        // the one after it.
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        File photo = folder.newFile("photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A small 40x30 PNG keeps decoding in the editor cheap.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls the handler a tap in the picker would reach, instead of finding and clicking a
        // grid cell.
        new PhotoSelectionHandler(picker).onPhotoSelected(photo.getAbsolutePath());
        // The editor is built from the intent that the pick started on the picker.
        return Robolectric.buildActivity(PhotoEditActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /**
     * The names of the sticker strip's entries, in its order (null for store, recent, settings).
     */
    public static List<String> packNames(StickerHorizontalGroup strip) {
        List<String> names = new ArrayList<>();
        // A null items list gives an empty result; the null check is repeated on every pass.
        for (int i = 0; strip.adapter.items != null && i < strip.adapter.items.size(); i++) {
            names.add(strip.adapter.items.get(i).getName());
        }
        return names;
    }

    /**
     * The texts of the shown TextViews under the view, laid out at phone size first.
     */
    public static List<String> texts(View root) {
        // An exact 480x1600 measure followed by layout makes lists create their item views; an
        // unlaid RecyclerView has no children to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * Taps the list's item at position, laid out at phone size first.
     */
    public static void tap(RecyclerView list, int position) {
        // Only rows that fit in the 1600 px layout have holders; for any other position
        // findViewHolderForAdapterPosition returns null and the click throws NullPointerException.
        texts(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree; the depth-first walk keeps the texts
        // in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Subclasses such as Button and EditText count as TextViews here too.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Every text the label shows from now on, in order.
     */
    public static List<String> textsShownBy(TextView label) {
        final List<String> shown = new ArrayList<>();
        // The text already shown is not recorded; the returned list keeps growing as
        // afterTextChanged fires for each later change.
        label.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        return shown;
    }

    /**
     * Forgets the store downloads of one type ("poster/ID.zip" and what it unpacked to), which
     * otherwise outlive a test.
     */
    public static void deleteDownloads(String type) {
        // For type "poster", zipDir/poster holds the downloaded zips and appDir/poster what they
        // unpacked to.
        delete(new File(Paths.zipDir, type));
        delete(new File(Paths.appDir, type));
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        // Children go first because a folder must be empty before it can be deleted; a failed
        // delete is ignored.
        file.delete();
    }

    /**
     * The sticker packs in the stand-in's data folder: their pack.json and their id.
     */
    public static List<JsonObject> stickerPacks() throws IOException {
        return packs("stickers");
    }

    /**
     * The packs of one kind ("stickers", "posters", "postercategories", "fonts") in the stand-in's data folder.
     */
    public static List<JsonObject> packs(String kind) throws IOException {
        List<JsonObject> packs = new ArrayList<>();
        // The relative path is resolved against the test run's working directory.
        for (File pack : new StorePacks(new File("stubs/serverstub/data")).packs(kind)) {
            JsonObject fields = StorePacks.fields(pack);
            // Each pack folder's name must be an integer, or parseInt throws
            // NumberFormatException; the id replaces any id already in pack.json.
            fields.addProperty("id", Integer.parseInt(pack.getName()));
            packs.add(fields);
        }
        return packs;
    }

    public static List<String> stickerPackNames() throws IOException {
        List<String> names = new ArrayList<>();
        for (JsonObject pack : stickerPacks()) {
            // Every sticker pack's pack.json must have a name, or get returns null and getAsString
            // throws.
            names.add(pack.get("name").getAsString());
        }
        return names;
    }
}
