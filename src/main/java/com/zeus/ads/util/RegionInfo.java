/*
 * Derives locale and location facts: the UI language, a two-letter country code, the last known
 * location from permitted providers, and a Locale read from a Configuration. The country lookup
 * falls through SIM, then network, then a fixed "us" default. The location lookup queries only
 * providers whose permission the app holds.
 */
package com.zeus.ads.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zeus.ads.report.ErrorReporter;
import com.zeus.ads.util.report.SysInfo;

import java.util.List;
import java.util.Locale;

public class RegionInfo {

    /**
     * Uses the configuration locale's language code, normalized and lowercased. If that is empty,
     * it falls back to the default locale's display language, which is a readable name rather than
     * a code.
     */
    public static String getLanguage(final Context context) {
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        if (!TextUtils.isEmpty(lang)) {
            lang = StringUtils.normalize(lang).toLowerCase(Locale.US);
        } else {
            lang = Locale.getDefault().getDisplayLanguage();
        }
        return lang;
    }

    /**
     * Returns "" for a null context. Otherwise a two-letter SIM country wins; failing that, CDMA
     * phones get "us", and other phones try the network country, again accepting only two letters
     * and otherwise using "us". The result is lowercased and normalized, so a SIM country of "DE"
     * gives "de".
     */
    @SuppressLint("DefaultLocale")
    public static String getCountry(final Context context) {
        if (context == null) {
            return "";
        }

        // This default is what remains when no TelephonyManager is available.
        String country = "us";

        if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    country = tm.getSimCountryIso();
                    if (country != null && country.length() == 2) { // SIM country code is available
                        country = country.toLowerCase(Locale.US);
                    } else {
                        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {// CDMA不考虑移动基站的国家
                            country = "us";
                        } else {
                            country = tm.getNetworkCountryIso();
                            if (country != null && country.length() == 2) { // network country code is available
                                country = country.toLowerCase(Locale.US);
                            } else {
                                country = "us";
                            }
                        }
                    }
                }

            if (TextUtils.isEmpty(country)) {
                try {
                    country = context.getResources().getConfiguration().locale.getCountry();
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                    country = "us";
                }
            }
            country = StringUtils.normalize(country.toLowerCase());
        }

        return country;
    }


    /**
     * Walks the providers in the order LocationManager lists them. It asks only the network
     * provider when the coarse permission is held and the GPS provider when the fine permission is
     * held, and returns the first non-null fix. With neither permission, or no cached fix, it
     * returns null.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(final Context context) {
        if (context == null) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location lastKnownLocation = null;
        if (lm != null) {
            List<String> matchingProviders = lm.getAllProviders();
            if (matchingProviders == null) {
                return null;
            } else {
                for (String provider : matchingProviders) {
                    if (provider.equals(LocationManager.NETWORK_PROVIDER) && PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        lastKnownLocation = lm.getLastKnownLocation(provider);
                    } else if (provider.equals(LocationManager.GPS_PROVIDER) && PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        lastKnownLocation = lm.getLastKnownLocation(provider);
                    } else {
                        continue;
                    }

                    if (lastKnownLocation != null) {
                        break;
                    }
                }
            }
        }
        return lastKnownLocation;
    }

    /**
     * Takes the locale SysInfo reads from the configuration, and asks SysInfo for a fallback only
     * when that is null.
     */
    public static Locale getLocale(Configuration config) {
        Locale locale = SysInfo.getLocaleFromConfig(config);
        if (locale == null) {
            locale = SysInfo.getFallbackLocale(config);
        }
        return locale;
    }
}
