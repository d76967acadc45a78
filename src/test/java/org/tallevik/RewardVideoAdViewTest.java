package org.tallevik;

import static org.junit.Assert.assertEquals;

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
        RewardVideoAdView view = new RewardVideoAdView(RuntimeEnvironment.getApplication(), "82004", listener, null);

        view.adListener.onRewardedVideoAdClosed();
        assertEquals("[close]", events.toString());

        view.adListener.onRewarded(null);
        view.findViewById(R.id.btn_close).performClick();
        assertEquals("[close, reward, close]", events.toString());
    }
}
