/* Stand-in for an ad network's consent setting, which is not served: keeps the user's choice. */
package org.tallevik;

import com.sherly.sweet.camera.AppConfig2;

public class ConsentConfig {
    public static void setConsent(boolean consent) {
        AppConfig2.getContext().getSharedPreferences("consent", 0).edit().putBoolean("ConsentConfig", consent).apply();
    }
}
