/*
 * Enum of the string keys under which UserInfoStore keeps user identifiers; getKey gives the
 * stored name, such as "gaid".
 */
package com.zeus.ads.model;

/**
 * Keys of the values kept in UserInfoStore.
 */
public enum UserInfoKey {
    USER_INFO_PUBLISHER_ID("publisher_id"),
    USER_INFO_GAID("gaid"),
    USER_INFO_UA("ua"),
    USER_INFO_ANDROID_ID("android_id"),
    USER_INFO_UUID("uuid");

    private final String key;

    UserInfoKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
