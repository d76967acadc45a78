/*
 * Tests CameraFragment hosted in a plain FragmentActivity, with no stub server rule. start sets
 * the TabClickProxy before commitNow attaches the fragment, and the shoot test collects the
 * proxy's EditActions in a list. The tests cover the flash button's icon cycle, the shoot flow
 * handing the picture to the editor on the main looper, and the sticker strip listing the bundled
 * packs.
 */
package com.drarerix.camera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.packNames;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.sherly.sweet.camera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tallevik.EditAction;
import org.tallevik.TabClickProxy;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    /**
     * A null proxy is passed by the tests that never reach the editor.
     */
    private CameraFragment start(TabClickProxy proxy) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraFragment fragment = new CameraFragment();
        fragment.setTabClickProxy(proxy);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void flashButtonCyclesOnTorchOff() {
        ImageView flash = start(null).mCameraBottomBar.flashButton;
        // Starting from the initial state, each click moves the icon to the next of km, kk and kl,
        // in that order.
        for (int icon : new int[]{R.drawable.km, R.drawable.kk, R.drawable.kl}) {
            flash.performClick();
            assertEquals(icon, shadowOf(flash.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void shootHandsThePictureToTheEditor() throws InterruptedException {
        final List<EditAction> actions = new ArrayList<>();
        CameraFragment fragment = start(actions::add);
        fragment.mCameraBottomBar.shootButton.performClick();
        // The shoot button is disabled as soon as it is clicked; after the hand-over, shooting
        // must be false again.
        assertFalse(fragment.mCameraBottomBar.shootButton.isEnabled());
        // The picture is made on a worker thread and handed over on the main looper.
        for (int i = 0; i < 250 && actions.isEmpty(); i++) {
            // Polls at most 250 times at 20 ms each, about 5 seconds in all, before the assertion
            // below reports what arrived.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly two actions must arrive, DRAWPHOTE before SHOWEDITFRAGMENT.
        assertEquals(Arrays.asList(EditAction.DRAWPHOTE, EditAction.SHOWEDITFRAGMENT), actions);
        assertNotNull(StickerFragment.sourceBitmap);
        assertFalse(fragment.shooting);
    }

    @Test
    public void stickerButtonShowsTheBundledPacks() throws Exception {
        CameraBottomBar bar = start(null).mCameraBottomBar;
        bar.stickerButton.performClick();
        final StickerHorizontalGroup strip = bar.stickerGroup;
        // With no server, the strip must still list these three pack names. More than three texts
        // means it also shows other entries.
        waitFor(() -> packNames(strip).containsAll(Arrays.asList("Basic", "Hearts", "Stars")));
        assertTrue(texts(strip).size() > 3);
    }
}
