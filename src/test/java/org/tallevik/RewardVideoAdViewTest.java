/*
 * Tests RewardVideoAdView under Robolectric in two ways. The first calls the view's adListener
 * callbacks by hand and records what reaches a RewardListener: a close alone reports only close,
 * while a reward followed by a click on the close button reports reward and then close. The second
 * shows through the RewardedAdLoader singleton when no ad is loaded. It expects a single no-fill
 * failure delivered to the listener it passed, and expects the loader to keep that same listener.
 */
package org.tallevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdViewTest {

    @Test
    public void rewardIsReportedOnlyWhenTheVideoRewarded() {
        final List<String> events = new ArrayList<>();
        RewardListener listener = new RewardListener() {
            @Override
            public void onReward(AdPlaceholder placeholder) {
                events.add("reward");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        };
        // The view gets the recording listener built above; the last argument is null.
        RewardVideoAdView view = new RewardVideoAdView(RuntimeEnvironment.getApplication(), "82004", listener, null);

        // A close with no reward before it must add only "close".
        view.adListener.onRewardedVideoAdClosed();
        assertEquals("[close]", events.toString());

        view.adListener.onRewarded(null);
        view.findViewById(R.id.btn_close).performClick();
        // The assertion checks only the combined effect of onRewarded and the button click:
        // "reward" and then "close" are appended after the first close.
        assertEquals("[close, reward, close]", events.toString());
    }

    @Test
    public void showWithoutALoadedAdLoadsOneAndReportsItsFailure() {
        // Robolectric's application reports these permissions as denied unless they are granted,
        // so they are granted before the view is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        RewardVideoAdView view = new RewardVideoAdView(RuntimeEnvironment.getApplication(), "82004", null, null);
        // Runs any main-thread work queued while the view was constructed, so it cannot mix with
        // the failure recorded below.
        shadowOf(Looper.getMainLooper()).idle();

        final List<Integer> failures = new ArrayList<>();
        // Only the load failure is overridden, to record its code; the other callbacks keep
        // RewardVideoAdListenerImpl's behaviour for the view.
        RewardVideoAdListenerImpl listener = new RewardVideoAdListenerImpl(view) {
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                failures.add(errorCode);
            }
        };
        RewardedAdLoader.getInstance().show(listener);
        // The failure arrives through the main looper, so it is idled before the check; exactly
        // one callback with the no-fill code is expected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[" + AdRequest.ERROR_CODE_NO_FILL + "]", failures.toString());
        // The loader's listener reference must return the very object passed to show, not a copy
        // or a wrapper.
        assertSame(listener, RewardedAdLoader.getInstance().listener.get());
    }
}
