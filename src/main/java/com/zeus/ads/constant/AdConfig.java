/*
 * Enum of endpoint addresses, where getKey returns the full URL string each constant was built
 * with.
 */
package com.zeus.ads.constant;

/**
 * Addresses the SDK calls; the host is a placeholder.
 */
public enum AdConfig {
    URL_HOST_CONFIG("https://config.ads.example/host_config");

    private final String key;

    AdConfig(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
