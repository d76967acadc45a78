package com.drarerix.camera.activity.filterable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.activity.PhotoEditActivityTest;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.MallFragment;
import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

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

        home.mainTabLayout.fourthTabButton.performClick();
        assertEquals(1, home.mViewPager.getCurrentItem());
        assertEquals(R.drawable.ic_tab_mall_selected, shadowOf(home.mainTabLayout.fourthTabButton.getDrawable()).getCreatedFromResId());

        home.onBackPressed();
        assertEquals(0, home.mViewPager.getCurrentItem());
        assertEquals(R.drawable.ic_tab_camera_selected, shadowOf(home.mainTabLayout.thirdTabButton.getDrawable()).getCreatedFromResId());

        home.mainTabLayout.fourthTabButton.performClick();
        home.mainTabLayout.thirdTabButton.performClick();
        assertEquals(0, home.mViewPager.getCurrentItem());

        home.mainTabLayout.firstTabButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheCameraPageTakesASecondPressToLeave() {
        CameraActivity home = Robolectric.buildActivity(CameraActivity.class).setup().get();
        home.onBackPressed();
        assertEquals(false, home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newIntentReturnsTheEditorToMainMode() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity home = controller.get();
        home.onEditAction(org.tallevik.EditAction.SHOWEDITFRAGMENT);
        assertEquals(View.GONE, home.mainTabLayout.getVisibility());

        controller.newIntent(new Intent(home, CameraActivity.class).putExtra("status", -1));
        assertEquals(View.VISIBLE, home.mainTabLayout.getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.gg).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shotKeepsStickerTextAndStrokeWhereAndAsLargeAsShown() throws Exception {
        CameraActivity home = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraFragment camera = (CameraFragment) home.pagerAdapter.getItem(0);
        camera.mCameraBottomBar.shootButton.performClick();
        AppServerRule.waitFor(() -> home.findViewById(R.id.ge).getVisibility() == View.VISIBLE);
        PhotoEditActivityTest.stickerTextAndStrokeAreSavedAsShown(home.findViewById(R.id.ge));
    }
}
