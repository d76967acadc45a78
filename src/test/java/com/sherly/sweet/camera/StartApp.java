/*
 * start() prepares the server, the network permissions and two cameras once. It then loops over
 * the starts, and within each start it follows the chain of activities that each screen launches.
 * save() draws a view into a bitmap and writes it as PNG. The NATIVE graphics mode lets that
 * drawing produce real pixels.
 */
package com.sherly.sweet.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import serverstub.AppServer;

/**
 * Starts the app in Robolectric as a user would: the manifest's launcher (or the activity named by
 * -Dactivity=...), then each screen that one starts, keeping every screen shown as
 * target/screens/R-N-Name.png (R: the start, N: the screen; one that closes at once shows
 * nothing). -Dtap=id1,id2 taps the view with that id on the first, second... screen of the first
 * start; -Dstarts=2 starts the app again afterwards, as a second launch. The app's servers are the
 * stand-in of stubs/ on this machine; the device has a back and a front camera. Not part of the suite: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        // Set as a system property before any activity is built, so the URL is in place for the
        // whole run.
        System.setProperty("camera.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Ids 0 and 1 get facing 0 and 1, which are back and front in Camera.CameraInfo, and
        // orientations 90 and 270 (90 + 180 * id).
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90 + 180 * id;
            ShadowCamera.addCameraInfo(id, info);
        }
        String name = System.getProperty("activity", "");
        // With no tap property the split yields one empty string, which the isEmpty check below
        // skips. An empty entry, as in a,,b, skips the second screen in the same way.
        String[] taps = System.getProperty("tap", "").split(",");
        File dir = new File("target/screens");
        dir.mkdirs();
        // Integer.getInteger falls back to 1 when the property is missing or not a number.
        for (int start = 1; start <= Integer.getInteger("starts", 1); start++) {
            // The launcher intent may be null if the package declares none, and then the inner
            // loop does not run.
            Intent intent = name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            // At most 10 screens are followed per start, so a chain in which activities keep
            // starting others still ends.
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup takes the activity through create, start and resume; idling the main
                // looper then runs posted work before the screen is saved or tapped.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                // A screen that finished during setup is not saved, so its number is missing from
                // the file names.
                if (!activity.isFinishing()) {
                    save(activity.getWindow().getDecorView(), new File(dir, start + "-" + screen + "-" + type.getSimpleName() + ".png"));
                }
                // Taps apply only to the first start, and the Nth tap name goes to the Nth screen.
                if (start == 1 && screen <= taps.length && !taps[screen - 1].isEmpty()) {
                    // getIdentifier turns the id name given on the command line into a resource id
                    // of this package.
                    activity.findViewById(app.getResources().getIdentifier(taps[screen - 1], "id", app.getPackageName())).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    System.out.println("tapped: " + taps[screen - 1]);
                }
                // The activity this screen started becomes the next screen; null ends the chain
                // for this start.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        server.stop();
    }

    private static void save(View view, File file) throws Exception {
        // The bitmap takes the decor view's laid-out size; createBitmap throws if the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
