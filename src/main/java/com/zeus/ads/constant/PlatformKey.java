/*
 * Enum of platform tags, where getKey returns the string, such as "android", that requests carry.
 */
package com.zeus.ads.constant;

/**
 * Platform tags sent with the SDK's requests.
 */
public enum PlatformKey {
    PLATFORM_ANDROID("android");

    private final String key;

    PlatformKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
