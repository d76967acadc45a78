/*
 * Holds the app's native and interstitial ad setup in one lazily created, process-wide instance.
 * The constructor takes the application context from AppConfig2, fills the slot-id-to-config map
 * from the app config, and initialises FloatingWindowManager, so all of that runs once, on the
 * first getInstance call. Native-ad requests are built here with a fixed view-id mapping and
 * handed to AdController together with the caller's callback. Rewarded-ad reloads go to the
 * RewardedAdLoader singleton.
 */
package org.tallevik;

import android.content.Context;
import android.view.ViewGroup;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.AppConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告管家
 */
public class AdManager {

    static String TAG = "AdvertisementManager";

    /**
     * volatile, so a thread that sees a non-null value from the unlocked check in getInstance also
     * sees a fully constructed manager.
     */
    static volatile AdManager instance;
    Context context;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                // Checked again inside the lock because two threads can both pass the outer null
                // check. Only the first to take the lock creates the instance.
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never creates the instance, so it returns null until getInstance has run once.
     */
    public static AdManager peekInstance() {
        return instance;
    }

    final String preloadPrefix = "com.sherly.sweet.camera.ad_preload_";
    final String showPrefix = "com.sherly.sweet.camera.ad_show_";


    /**
     * Keyed by slot id. When two configs share a slot id, HashMap.put keeps the later one.
     */
    Map<String, AppConfigBean.AdConfigBean.NativeAd> nativeAds = new HashMap<>();

    final String freeTimesKey = "free_times";
    final String rewardTimesKey = "reward_times";

    private AdManager() {
        this.context = AppConfig2.getContext();
        loadNativeAdConfig();

        FloatingWindowManager.init(context);
    }


    public void reloadRewardAd() {
        RewardedAdLoader.getInstance().loadAd(false);
    }

    /**
     * Adds entries and never clears the map. Calling it again overwrites slot ids that are still
     * configured and keeps ones that were removed from the config. A null ad config or a null list
     * leaves the map as it was.
     */
    public void loadNativeAdConfig() {
        AppConfigBean.AdConfigBean adConfigBean = AppConfig.getConfig(context).adConfigBean;
        if (adConfigBean != null) {
            List<AppConfigBean.AdConfigBean.NativeAd> nativeAd = adConfigBean.nativeAd;
            if (nativeAd != null) {
                for (AppConfigBean.AdConfigBean.NativeAd ad :
                        nativeAd) {
                    nativeAds.put(ad.getSlotid(), ad);
                }
            }
        }
    }


    public AdSlotRequest buildNativeAdSized(ViewGroup view, final String slotId, int layoutId, int w, int h, boolean isActivityAd) {
        // The container is kept only for activity ads that pass a non-null view. For example,
        // isActivityAd false with a real view still builds the request with a null container.
        if (!isActivityAd || view == null) {
            view = null;
        }
        return new AdSlotRequestBuilder(AppConfig2.getContext(), slotId)
                .setContainer(view)
                .setViewBinder(new NativeViewBinder(AppConfig2.getContext()).setLayoutId(layoutId)
                        .setMainImageId(R.id.ki).setIconImageId(R.id.kl).setTitleId(R.id.km).setTextId(R.id.ku)
                        .setCallToActionId(R.id.ka).setAdChoicesId(R.id.kb).setRatingId(R.id.ke)
                        .setSponsoredId(R.id.kf).setMediaViewId(R.id.kg))
                .setSize(w, h).build();
    }

    /**
     * Same as buildNativeAdSized, minus setSize, so the request keeps the builder's default size.
     */
    public AdSlotRequest buildNativeAd(ViewGroup view, final String slotId, int layoutId, boolean isActivityAd) {
        if (!isActivityAd || view == null) {
            view = null;
        }
        return new AdSlotRequestBuilder(AppConfig2.getContext(), slotId)
                .setContainer(view)
                .setViewBinder(new NativeViewBinder(AppConfig2.getContext()).setLayoutId(layoutId)
                        .setMainImageId(R.id.ki).setIconImageId(R.id.kl).setTitleId(R.id.km).setTextId(R.id.ku)
                        .setCallToActionId(R.id.ka).setAdChoicesId(R.id.kb).setRatingId(R.id.ke)
                        .setSponsoredId(R.id.kf).setMediaViewId(R.id.kg))
                .build();
    }

    public void showInterstitial(String slot) {
        // Uses the context captured at construction and passes a null callback, so the caller gets
        // no load result.
        AdController.getInstance(context).loadAd(context, new AdSlotRequestBuilder(context, slot).build(), null);
    }

    public void loadNativeAdSized(String slotId, final ViewGroup view, int layoutId, int w, int h, final AdCallback<NativeAdResult> listener, boolean isActivityAd) {
        AdController.getInstance(AppConfig2.getContext())
                .loadNativeAd(AppConfig2.getContext(), buildNativeAdSized(view, slotId, layoutId, w, h, isActivityAd), listener);
    }

    public void loadNativeAd(String slotId, final ViewGroup view, int layoutId, final AdCallback<NativeAdResult> listener, boolean isActivityAd) {
        AdController.getInstance(AppConfig2.getContext())
                .loadNativeAd(AppConfig2.getContext(), buildNativeAd(view, slotId, layoutId, isActivityAd), listener);
    }


}
