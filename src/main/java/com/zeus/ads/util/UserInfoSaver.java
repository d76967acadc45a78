/*
 * Keeps identifiers in UserInfoStore current. The publisher id, user agent, Android ID and hashed
 * Android ID are each compared with the stored value and written only when the stored value is
 * empty or differs. The GAID is fetched asynchronously only when none is stored. refreshDeviceInfo
 * initializes AppPrefs and then UserInfoStore with the given context.
 */
package com.zeus.ads.util;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.ads.model.AppPrefs;
import com.zeus.ads.model.UserInfoKey;
import com.zeus.ads.model.UserInfoStore;
import com.zeus.ads.report.ErrorReporter;

public class UserInfoSaver {

    /**
     * Writes even when the new id is null or empty, as long as it differs from what is stored.
     */
    public static void savePublisherId(String publisherId) {
        String id = UserInfoStore.getInstance().get(UserInfoKey.USER_INFO_PUBLISHER_ID.getKey());
        if (TextUtils.isEmpty(id) || !TextUtils.equals(id, publisherId)) {
            UserInfoStore.getInstance().put(UserInfoKey.USER_INFO_PUBLISHER_ID.getKey(), publisherId);
        }
    }

    /**
     * Starts GaidHelper's asynchronous fetch only when no GAID is stored yet.
     */
    public static void initGaid(final Context context) {
        String gaid = UserInfoStore.getInstance().get(UserInfoKey.USER_INFO_GAID.getKey());
        if ((TextUtils.isEmpty(gaid))) {
            GaidHelper.fetchGaidAsync(context);
        }
    }

    public static void saveUserAgent(final Context context) {
        try {
            String oldUA = UserInfoStore.getInstance().get(UserInfoKey.USER_INFO_UA.getKey());
            String ua = UserAgent.getUserAgent(context);
            // An empty user agent is never stored, so a failed lookup keeps the previous value.
            if (!TextUtils.isEmpty(ua) && (TextUtils.isEmpty(oldUA) || !TextUtils.equals(oldUA, ua))) {
                UserInfoStore.getInstance().put(UserInfoKey.USER_INFO_UA.getKey(), ua);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    public static void saveAndroidId(Context context) {
        String oldAndroidId = UserInfoStore.getInstance().get(UserInfoKey.USER_INFO_ANDROID_ID.getKey());
        String androidId = DeviceInfo.getAndroidId(context);
        if (TextUtils.isEmpty(oldAndroidId) || !TextUtils.equals(oldAndroidId, androidId)) {
            UserInfoStore.getInstance().put(UserInfoKey.USER_INFO_ANDROID_ID.getKey(), androidId);
        }
    }

    public static void saveUuid(Context context) {
        String oldUuid = UserInfoStore.getInstance().get(UserInfoKey.USER_INFO_UUID.getKey());
        // The UUID slot holds the SHA-1 hex of the Android ID, so it changes whenever the Android
        // ID does. An empty hash from a failed lookup still overwrites a stored one.
        String newUuid = DeviceInfo.getHashedAndroidId(context);
        if (TextUtils.isEmpty(oldUuid) || !TextUtils.equals(oldUuid, newUuid)) {
            UserInfoStore.getInstance().put(UserInfoKey.USER_INFO_UUID.getKey(), newUuid);
        }
    }


    public static void refreshDeviceInfo(Context context){
        AppPrefs.getInstance().init(context);
        UserInfoStore.getInstance().init(context);
    }
}
