/*
 * Gathers device and system details: manufacturer and ROM checks, Build fields, carrier name,
 * system properties, and identifiers derived from Build values or the Android ID. The lookups that
 * can fail, such as reading build properties, reflection and the Android ID, catch their own
 * exceptions. They return false, an empty string or a supplied default instead of throwing, and
 * the Android ID methods also report the failure to ErrorReporter. No state is kept, so the
 * methods can be called in any order.
 */
package com.zeus.ads.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.zeus.ads.report.ErrorReporter;
import com.zeus.ads.util.report.SysInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceInfo {
    private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    private static final String MIUI_INTERNAL_STORAGE_PROP = "ro.miui.internal.storage";

    /**
     * True when any of the three MIUI build properties is present. Failing to read the properties
     * counts as not MIUI.
     */
    public static boolean isMiui() {
        try {
            BuildPropReader buildPropReader = BuildPropReader.load();
            return buildPropReader.getProperty(MIUI_VERSION_CODE_PROP, null) != null
                    || buildPropReader.getProperty(MIUI_VERSION_NAME_PROP, null) != null
                    || buildPropReader.getProperty(MIUI_INTERNAL_STORAGE_PROP, null) != null;
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * Prefers the first entry of SysInfo.getCarrierNames, and falls back to SysInfo.getCarrierName
     * only when that array is null or empty.
     */
    public static String getPrimaryCarrierName() {
        String carrierName = "";
        final String[] carrierNames = SysInfo.getCarrierNames();
        if (carrierNames == null || carrierNames.length == 0) {
            carrierName = SysInfo.getCarrierName();
        } else {
            carrierName = carrierNames[0];
        }
        return carrierName;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDisplayVersion() {
        return Build.DISPLAY;
    }

    public static String getBrandName() {
        return SysInfo.getBrandName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isMotorola() {
        // Case-insensitive substring match on both manufacturer and brand, so either field alone
        // containing the text is enough.
        return (Build.MANUFACTURER.toLowerCase().contains("motorola")) || (Build.BRAND.toLowerCase().contains("motorola"));
    }

    public static boolean isLge() {
        return (Build.MANUFACTURER.toLowerCase().contains("lge")) || (Build.BRAND.toLowerCase().contains("lge"));
    }

    public static boolean isFlyme() {
        // Reads the display id through getSystemProperty. The empty default means a failed lookup
        // simply yields false.
        final String sDisplay = getSystemProperty("ro.build.display.id", "");
        return sDisplay.toLowerCase().contains("flyme");
    }

    /**
     * Checks LGE, Motorola, Flyme, then the API level, in that order. The last test alone is true
     * on API 24 and above, so every such device counts as special whatever its vendor.
     */
    public static boolean isSpecialRom() {
        boolean ret = isLge();
        if (!ret) {
            ret = isMotorola();
        }
        if (!ret) {
            ret = isFlyme();
        }
        if (!ret) {
            ret = (Build.VERSION.SDK_INT >= 24);
        }
        return ret;
    }

    public static String getUniqueDeviceId() {
        // Builds a nine-character string: the fixed prefix followed by seven digits, each the
        // length of one Build field modulo 10. For example, a seven-character BOARD contributes
        // the digit 7.
        String sPseudoUniqueId = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10;
        try {
            // SERIAL is read reflectively, and any failure there swaps in a constant, so the UUID
            // then depends only on the Build lengths. The two String hash codes become the UUID's
            // high and low 64 bits.
            final String sSerial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(sPseudoUniqueId.hashCode(), sSerial.hashCode()).toString();
        } catch (Exception e) {
            final String sSerial = "serial";
            return new UUID(sPseudoUniqueId.hashCode(), sSerial.hashCode()).toString();
        }
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * Calls android.os.SystemProperties.get(key, default) through reflection. If the class or
     * method can't be found or invoked, sDefault is returned unchanged.
     */
    public static String getSystemProperty(String sKey, String sDefault) {
        String sValue = sDefault;
        try {
            final Class<?> clsSystemProperties = Class.forName("android.os.SystemProperties");
            final Method mthdGet = clsSystemProperties.getMethod("get", String.class, String.class);
            sValue = (String) mthdGet.invoke(clsSystemProperties, sKey, sValue);
        } catch (Exception ex) {
        }
        return sValue;
    }

    /**
     * Hashes the UTF-8 bytes of ANDROID_ID with SHA-1 and writes each of the 20 digest bytes as
     * two hex digits, then lowercases the 40-character result. A null ANDROID_ID throws at
     * getBytes, which is reported and yields an empty string.
     */
    @SuppressLint("DefaultLocale")
    public static String getHashedAndroidId(final Context context) {
        String hashed = "";

        //try fetching the Android ID
        String androidId = "";
        StringBuilder stringBuilder = new StringBuilder();

        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte[] bytes = androidId.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            digest = md.digest();
            for (int i = 0, count = digest.length; i < count; i++) {
                // %02X formats a negative byte as its unsigned value, so -1 becomes FF and every
                // byte takes exactly two characters.
                stringBuilder.append(String.format("%02X", digest[i]));
            }

            hashed = StringUtils.normalize(stringBuilder.toString().toLowerCase());

        } catch (Exception error) {
            ErrorReporter.getInstance().report(error);
            hashed = "";
        }

        return hashed;
    }


    /**
     * Returns ANDROID_ID lowercased, trimmed and passed through StringUtils.normalize. A null
     * value or any other failure is reported and gives an empty string.
     */
    @SuppressLint("DefaultLocale")
    public static String getAndroidId(final Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).toLowerCase().trim();
            androidId = StringUtils.normalize(androidId);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            androidId = "";
        }

        return androidId;
    }

}
