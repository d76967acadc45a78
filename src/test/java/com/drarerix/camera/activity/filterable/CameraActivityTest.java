/*
 * Robolectric tests of the home CameraActivity, whose pager holds the camera page at index 0 and
 * the store page at index 1. They cover moving between the pages with the tab buttons and the back
 * key, and starting SettingsActivity from a tab. The shot test registers shadow back and front
 * cameras and writes a two-colour picture whose path goes into the "camera.picture" system
 * property. It then downloads and selects a sticker, shoots, and checks the size, orientation,
 * mirroring and sticker pixel of the captured bitmap. The other tests check that a new intent with
 * "status" -1 brings the main tab layout back, and that a shot keeps its sticker text and stroke.
 */
package com.drarerix.camera.activity.filterable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.tap;
import static serverstub.AppServerRule.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;

import com.drarerix.camera.activity.PhotoEditActivityTest;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.MallFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.tallevik.CameraManager;
import org.tallevik.Paths;

import java.io.File;
import java.io.FileOutputStream;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void tabsSwitchBetweenCameraAndStoreAndOpenSettings() {
        CameraActivity home = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertTrue(home.pagerAdapter.getItem(0) instanceof CameraFragment);
        assertTrue(home.pagerAdapter.getItem(1) instanceof MallFragment);
        assertEquals(0, home.mViewPager.getCurrentItem());

        // fourthTabButton moves the pager to page 1 and gives the button the ic_tab_mall_selected
        // icon.
        home.mainTabLayout.fourthTabButton.performClick();
        assertEquals(1, home.mViewPager.getCurrentItem());
        assertEquals(R.drawable.ic_tab_mall_selected, shadowOf(home.mainTabLayout.fourthTabButton.getDrawable()).getCreatedFromResId());

        // On the store page, back returns to the camera page and sets thirdTabButton's selected
        // icon instead of leaving the activity.
        home.onBackPressed();
        assertEquals(0, home.mViewPager.getCurrentItem());
        assertEquals(R.drawable.ic_tab_camera_selected, shadowOf(home.mainTabLayout.thirdTabButton.getDrawable()).getCreatedFromResId());

        // Leaving the store by tabs instead of back must also land on page 0.
        home.mainTabLayout.fourthTabButton.performClick();
        home.mainTabLayout.thirdTabButton.performClick();
        assertEquals(0, home.mViewPager.getCurrentItem());

        // firstTabButton starts SettingsActivity rather than changing the page.
        home.mainTabLayout.firstTabButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheCameraPageTakesASecondPressToLeave() {
        CameraActivity home = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // On the camera page the first back press leaves the activity running; only the second
        // press finishes it.
        home.onBackPressed();
        assertEquals(false, home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backCameraOpensOnTheHomeAndShotsOfAPictureComeOutUprightWithTheSticker() throws Exception {
        // a phone's back and front camera, and the picture they are pointed at
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // facing 0 is Camera.CameraInfo's back camera and 1 its front camera. The orientation
            // formula gives 90 degrees for id 0 and 90 + 180 * 1 = 270 for id 1.
            info.facing = id;
            info.orientation = 90 + 180 * id;
            ShadowCamera.addCameraInfo(id, info);
        }
        Bitmap picture = Bitmap.createBitmap(100, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        // After the whole 100x160 picture is filled red, clipRect limits the blue fill to x 50 to
        // 99. The left half stays red and the right half turns blue.
        canvas.clipRect(50, 0, 100, 160);
        canvas.drawColor(Color.BLUE);
        File file = File.createTempFile("picture", ".png");
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        System.setProperty("camera.picture", file.getPath());

        for (int front = 0; front < 2; front++) {
            CameraActivity home = Robolectric.buildActivity(CameraActivity.class).setup().get();
            CameraFragment camera = (CameraFragment) home.pagerAdapter.getItem(0);
            CameraBottomBar bar = camera.mCameraBottomBar;
            // The home opens camera 0 first. For the front pass, the switch button must then
            // reopen the camera with id 1.
            waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 0 && CameraManager.getInstance(home).isOpen());
            if (front == 1) {
                bar.switchCameraButton.performClick();
                waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 1);
            }
            bar.stickerButton.performClick();
            // More than three items are needed so that index 2 exists. The first tap on item 2
            // starts its download, and waitFor holds until its download state is 2.
            waitFor(() -> bar.stickerGroup.adapter.items.size() > 3);
            tap(bar.stickerGroup.recyclerView, 2);
            waitFor(() -> bar.stickerGroup.adapter.items.get(2).getDownloadState() == 2);
            // The second tap on item 2, now downloaded, is followed by a tap on entry 0 of the
            // sticker panel's R.id.sz list.
            tap(bar.stickerGroup.recyclerView, 2);
            tap(bar.stickerPanel.getContentView().findViewById(R.id.sz), 0);
            bar.shootButton.performClick();
            waitFor(() -> home.editPictureView.getVisibility() == View.VISIBLE);
            // the whole picture, upright, mirrored by the front camera, with the sticker in its middle
            Bitmap shot = StickerFragment.sourceBitmap;
            // The shot keeps the picture's full 100x160 size.
            assertEquals(100, shot.getWidth());
            assertEquals(160, shot.getHeight());
            // With the back camera, (10,10) lies in the red left half and (90,150) in the blue
            // right half. The front camera mirrors the picture, so the two colours swap.
            assertNear(front == 0 ? Color.RED : Color.BLUE, shot.getPixel(10, 10));
            assertNear(front == 0 ? Color.BLUE : Color.RED, shot.getPixel(90, 150));
            // Pixel (32,32) of the pack's 01.png is compared with the shot at (50,65), where the
            // sticker is expected to sit.
            File sticker = new File(Paths.stickerRootDir + File.separator + bar.stickerGroup.adapter.items.get(2).getId(), "01.png");
            assertNear(BitmapFactory.decodeFile(sticker.getPath()).getPixel(32, 32), shot.getPixel(50, 65));
        }
        // The cameras and the property are static state shared by later tests; this cleanup is
        // only reached when every assertion passes.
        ShadowCamera.clearCameraInfo();
        System.clearProperty("camera.picture");
    }

    /** The colour, as near as a JPEG or a scaled drawing keeps it. */
    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8 and 16 pick the blue, green and red bytes; alpha at shift 24 is not
        // compared. Each channel may differ by up to 8, so a red of 0xF9 against an expected 0xFF
        // passes.
        for (int shift = 0; shift < 24; shift += 8) {
            // The ints widen to doubles, so this is the assertEquals overload with a delta.
            assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 8);
        }
    }

    @Test
    public void newIntentReturnsTheEditorToMainMode() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity home = controller.get();
        // Entering edit mode hides the main tab layout.
        home.onEditAction(org.tallevik.EditAction.SHOWEDITFRAGMENT);
        assertEquals(View.GONE, home.mainTabLayout.getVisibility());

        // newIntent delivers the intent to the running activity. "status" -1 must show the tab bar
        // again and leave R.id.gg INVISIBLE.
        controller.newIntent(new Intent(home, CameraActivity.class).putExtra("status", -1));
        assertEquals(View.VISIBLE, home.mainTabLayout.getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.gg).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shotKeepsStickerTextAndStrokeWhereAndAsLargeAsShown() throws Exception {
        CameraActivity home = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraFragment camera = (CameraFragment) home.pagerAdapter.getItem(0);
        // No cameras are registered for this shot. Once R.id.ge shows, the checks are handed to
        // PhotoEditActivityTest, so this editor and the one in PhotoEditActivity are held to the
        // same checks.
        camera.mCameraBottomBar.shootButton.performClick();
        AppServerRule.waitFor(() -> home.findViewById(R.id.ge).getVisibility() == View.VISIBLE);
        PhotoEditActivityTest.stickerTextAndStrokeAreSavedAsShown(home.findViewById(R.id.ge));
    }
}
