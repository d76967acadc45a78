/* Stand-in for an ad network's consent setting, which is not served: keeps the user's choice. */
package org.tallevik;

import com.sherly.sweet.camera.AppConfig2;

public class ConsentManager {
    private static final ConsentManager instance = new ConsentManager();

    public static ConsentManager getInstance() {
        return instance;
    }

    public void setConsent(boolean consent) {
        AppConfig2.getContext().getSharedPreferences("consent", 0).edit().putBoolean("ConsentManager", consent).apply();
    }
}
