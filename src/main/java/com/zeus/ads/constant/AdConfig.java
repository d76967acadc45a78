package com.zeus.ads.constant;

/**
 * Addresses the SDK calls. The real hosts are unknown; these are placeholders.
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
