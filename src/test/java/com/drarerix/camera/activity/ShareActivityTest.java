/*
 * Robolectric tests of the share page. They cover showing the saved photo, the app chooser dialog,
 * sharing to a chosen app, returning to the camera, a card list with an ad entry, and a toast when
 * a share cannot start. Share targets are registered in the shadow package manager, so the page
 * finds them as if installed.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.texts;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.tallevik.CardListAdapter;
import org.tallevik.MediaEntity;
import org.tallevik.MediaType;
import org.tallevik.Paths;
import org.tallevik.PhotoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Builds a ResolveInfo for one activity, with the package name set on both the activity and
     * its application info.
     */
    private static ResolveInfo app(String packageName, String activityName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activityName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    @Test
    public void showsTheSavedPhotoSharesItAndTakesAnother() throws Exception {
        // The page finds the photo as Paths.photoDir plus the bitmapName extra plus .jpg, so this
        // is named shot.
        File photo = new File(Paths.photoDir, "shot.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 40x30, so a shown width of 40 shows the page decoded this very file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
        // Two apps answer image/jpeg sends, and only the first also gets a launcher activity.
        pm.addResolveInfoForIntent(send, app("com.instagram.android", "com.instagram.Share"));
        pm.addResolveInfoForIntent(send, app("com.example.mail", "com.example.mail.Compose"));
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.instagram.android"), app("com.instagram.android", "com.instagram.Main"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("bitmapName", "shot").putExtra("sharetype", 0);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.ue)).getDrawable();
        assertEquals(40, shown.getBitmap().getWidth());
        // The share row comes in once the ring is full (2.5 s after a 300 ms wait, then the tick).
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.uk).getVisibility());

        // Clicking uq opens a dialog whose ut list has one row per registered send target; uu in
        // that dialog is clicked next.
        activity.findViewById(R.id.uq).performClick();
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.ut);
        assertEquals(2, apps.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.uu).performClick();

        // un is expected to start the first app's send activity with the photo's file Uri as
        // EXTRA_STREAM.
        activity.findViewById(R.id.un).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.Share", shared.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), shared.getParcelableExtra(Intent.EXTRA_STREAM));

        // ic is expected to start CameraActivity and set result 202 while the page stays open.
        activity.findViewById(R.id.ic).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(202, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        // The ad slot never fills; the page works without it.
        assertEquals(0, activity.adLayout.getChildCount());
    }

    @Test
    public void aCardListWithAnAdEntryShowsARowForEachEntry() {
        // Built without an intent, this activity only serves as the context for the card list.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView cards = new RecyclerView(activity);
        cards.setLayoutManager(new LinearLayoutManager(activity));
        // One AD entry and one photo entry; the trailing 0 is passed to the adapter as it is.
        cards.setAdapter(new CardListAdapter(activity, Arrays.asList(new MediaEntity(MediaType.AD),
                new PhotoEntity(new File(Paths.photoDir, "shot.jpg").getPath())), 0));
        texts(cards);
        // Two children, so the AD entry gets a row as well as the photo.
        assertEquals(2, cards.getChildCount());
    }

    @Test
    public void aShareThatCannotStartSaysSo() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), app("com.instagram.android", "com.instagram.Share"));
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.instagram.android"), app("com.instagram.android", "com.instagram.Main"));
        // With this set, starting an activity throws when nothing resolves the intent, and the
        // page is expected to catch that and toast share_failed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // No photo file is written and no sharetype extra is given in this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("bitmapName", "shot");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        activity.findViewById(R.id.un).performClick();

        assertEquals(activity.getString(R.string.share_failed), ShadowToast.getTextOfLatestToast());
    }
}
