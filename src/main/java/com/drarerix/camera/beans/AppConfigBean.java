/*
 * Holds nested types that Gson fills from the app config's ad section.
 */
package com.drarerix.camera.beans;

import java.util.List;

/**
 * Parts of the app config.
 */
public class AppConfigBean {

    /**
     * Which native ad slots the app uses, and whether a rewarded ad is shown at once.
     */
    public static class AdConfigBean {
        /**
         * One entry per native ad slot, each naming its slot id.
         */
        public List<NativeAd> nativeAd;
        /**
         * Defaults to false when the JSON leaves it out.
         */
        private boolean rewardAdFisrt;

        public boolean isRewardAdFisrt() {
            return rewardAdFisrt;
        }

        public static class NativeAd {
            private String slotid;

            public String getSlotid() {
                return slotid;
            }
        }
    }
}
