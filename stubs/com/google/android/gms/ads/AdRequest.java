/* Stand-in for Google Mobile Ads, which is not served: rewarded video that never fills, so no reward is granted. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * The builder offers only build(); the real one also takes keywords and test devices.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
