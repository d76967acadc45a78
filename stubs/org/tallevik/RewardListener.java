/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

public interface RewardListener {
    void onReward(AdPlaceholder placeholder);

    void onClose();
}
