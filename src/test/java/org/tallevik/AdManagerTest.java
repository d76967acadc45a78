/*
 * Calls the ad entry points used by the camera, store and result screens and checks what they
 * leave behind in the test environment. The sized native load reports one failure, no reward ad is
 * loaded, the store preload is still kept under its key, and dismissDialog returns false. A second
 * test checks that AdUtil posts receive and error to the matching AdListener methods through a
 * handler.
 */
package org.tallevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void adCallsOfCameraStoreAndResultPageRunOnTheStandIns() {
        // camera start: the reward ad is reloaded through the instance the app created at start
        AdManager.peekInstance().reloadRewardAd();
        // store download: a native ad preload with no container and no callback
        AdManager.getInstance().loadNativeAd("download_page", null, R.layout.mask_header, null, false);
        // result page: a sized native ad in its container
        final List<String> failures = new ArrayList<>();
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onAdFailed(String error) {
                failures.add(error);
            }
        };
        AdManager.getInstance().loadNativeAdSized("result_page", new FrameLayout(RuntimeEnvironment.getApplication()),
                R.layout.mask_header, 300, 250, listener, true);
        // Idling the main looper runs any callbacks posted to it before the checks read the
        // failures.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
        assertFalse(RewardedAdLoader.getInstance().isLoaded());
        // The download_page preload stays in nativeAds under its name even though it was given no
        // container and no callback.
        assertNotNull(AdManager.getInstance().nativeAds.get("download_page"));
        assertFalse(FloatingWindowManager.getInstance().dismissDialog());
    }

    @Test
    public void aReceivedAdAndAnErrorReachTheirOwnCallbacks() {
        final List<String> events = new ArrayList<>();
        AdListener listener = new AdListener() {
            @Override
            public void onLoad(AdData data) {
                events.add("load");
            }

            @Override
            public void onReceive(AdData data) {
                events.add("receive");
            }

            @Override
            public void onError(AdData data) {
                events.add("error");
            }

            @Override
            public void onFailure(AdData data, int code, String message) {
                events.add("failure");
            }

            @Override
            public void onFinish(AdData data) {
                events.add("finish");
            }
        };
        // Both posts go to the same main-looper handler and run in posting order when it is idled.
        // The expected [receive, error] also shows that onLoad, onFailure and onFinish are never
        // called.
        Handler ui = new Handler(Looper.getMainLooper());
        AdUtil.postReceive(ui, listener, new AdData());
        AdUtil.postError(ui, listener, new AdData());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[receive, error]", events.toString());
    }
}
