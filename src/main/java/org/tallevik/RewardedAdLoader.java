/*
 * Lazily created singleton around the Mobile Ads SDK rewarded video. It registers itself as the
 * SDK listener, logs each callback to Analytics, and then forwards the callback to one caller
 * listener, held through a weak reference. show() plays a loaded ad or starts a load. A failed
 * load is retried up to five times in a row, and the fail counter is reset by a successful load or
 * by any load that is not a retry. Closing an ad starts the next load. The playing flag marks a
 * video in progress.
 */
package org.tallevik;

import com.zeus.ads.util.NetworkUtil;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sherly.sweet.camera.AppConfig2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Google 激励视频
 */
public class RewardedAdLoader implements RewardedVideoAdListener {

    private RewardedVideoAd rewardedVideoAd;
    private Context context;
    /**
     * volatile together with the second null check inside the lock in getInstance means only one
     * instance is created across threads.
     */
    private static volatile RewardedAdLoader instance;
    private long lastLoadTime;
    private boolean playing;
    private AtomicInteger failCount = new AtomicInteger();

    private RewardedAdLoader() {
        initialize(AppConfig2.getContext());
    }

    public static RewardedAdLoader getInstance() {
        if (instance == null) {
            synchronized (RewardedAdLoader.class) {
                if (instance == null) {
                    instance = new RewardedAdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * A weak reference, so the loader does not keep the caller reachable. Once the caller is
     * collected, callbacks still run and log but are not forwarded.
     */
    WeakReference<RewardedVideoAdListener> listener;

    public boolean isLoaded() {
        if (rewardedVideoAd != null) {
            return rewardedVideoAd.isLoaded();
        } else {
            return false;
        }
    }

    public void initialize(Context context) {
        // Only the first call sets things up. Later calls, even with a different context, change
        // nothing.
        if (rewardedVideoAd == null) {
            this.context = context;
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this.context);
            rewardedVideoAd.setRewardedVideoAdListener(this);
        }
    }


    public void show(RewardedVideoAdListener listener) {
        // Replaces any earlier listener. Without a loaded ad a load is started instead of a show.
        this.listener = new WeakReference<>(listener);
        // When no ad is loaded, loadAd(false) starts a load, and the listener just stored will
        // receive its onRewardedVideoAdLoaded.
        if (isLoaded()) {
            rewardedVideoAd.show();
            Analytics.getInstance().logEvent("ad_rewawrd", "show");
        }
        else {
            loadAd(false);
        }
    }

    /**
     * @param isFailReload 为 false 时重置失败计数
     */
    public void loadAd(boolean isFailReload) {
        Analytics.getInstance().logEventWithValue("ad_rewawrd", "loadRewardedVideoAd", isFailReload + "");
        try {
            if (!isFailReload) {
                // Called with false, a load starts a new run of retries. Retry loads pass true so
                // that the count keeps growing.
                failCount.lazySet(0);
            }
            // Without a network connection no request is sent and no SDK callback follows, so the
            // retry chain stops here.
            if (NetworkUtil.isNetworkConnected(AppConfig2.getContext())) {
                if (rewardedVideoAd != null) {
                    lastLoadTime = System.currentTimeMillis();
                    AdRequest request = new AdRequest.Builder().build();
                    rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Analytics.getInstance().logEvent("ad_rewawrd", "onRewarded");
        playing = false;
        if (listener != null && listener.get() != null) {
            listener.get().onRewarded(rewardItem);
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Analytics.getInstance().logEvent("ad_rewawrd", "onRewardedVideoAdClosed");
        playing = false;
        // Starts the next load as soon as an ad closes. It passes true, so the fail count is not
        // reset.
        loadAd(true);
        if (listener != null && listener.get() != null) {
            listener.get().onRewardedVideoAdClosed();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Analytics.getInstance().logEvent("ad_rewawrd", "failed");
        long s = System.currentTimeMillis();
        // Trace: after a fresh load the count is 0. Failures 1 through 5 each start another load,
        // and the sixth failure in a row (count 6) stops retrying and passes errorCode to the
        // listener.
        if (failCount.incrementAndGet() <= 5) {
            loadAd(true);
        } else {
            if (listener != null && listener.get() != null) {
                listener.get().onRewardedVideoAdFailedToLoad(errorCode);
            }
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Analytics.getInstance().logEvent("ad_rewawrd", "onRewardedVideoAdLeftApplication");
        if (listener != null && listener.get() != null) {
            listener.get().onRewardedVideoAdLeftApplication();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load clears the count, so a later failure gets five new retries.
        failCount.lazySet(0);
        Analytics.getInstance().logEvent("ad_rewawrd", "onRewardedVideoAdLoaded");
        if (listener != null && listener.get() != null) {
            listener.get().onRewardedVideoAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Analytics.getInstance().logEvent("ad_rewawrd", "onRewardedVideoAdOpened");
        if (listener != null && listener.get() != null) {
            listener.get().onRewardedVideoAdOpened();
        }
    }

    @Override
    public void onRewardedVideoStarted() {
        Analytics.getInstance().logEvent("ad_rewawrd", "onRewardedVideoStarted");
        // Set true when the video starts, and false when the reward arrives or the video closes.
        playing = true;
        if (listener != null && listener.get() != null) {
            listener.get().onRewardedVideoStarted();
        }
    }
}
