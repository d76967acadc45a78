/*
 * Static helpers over a single private SharedPreferences file, for long, String, boolean and
 * Serializable values. Every write uses commit, so the value is on disk when the call returns and
 * the result says whether it was stored. Objects are Java-serialized and kept as Base64 strings
 * through putString and getString.
 */
package org.tallevik;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PreferenceUtil {
    /**
     * All values live in one private preferences file with this name. Changing it leaves
     * previously stored values unreachable.
     */
    public static String PREFS_NAME = "android.support.compat_ad_pref_utils";

    public static long getLong(Context context, String key, long def) {
        // The preferences file is looked up by name on every call, so callers need no stored
        // instance.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, def);
    }

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        // The same synchronous commit as putLong, chained on one line.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Keeps a Serializable object (e.g. a map of recent stickers) as Base64 text under the key.
     */
    public static boolean putObject(Context context, String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes it, so toByteArray below sees every
        // byte.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // An object that cannot be serialized raises NotSerializableException, an IOException,
            // and nothing is written.
            return false;
        }
        // NO_WRAP keeps the text on one line, and getObject must decode with the same flag.
        return putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * The object putObject kept under the key; null when there is none or it cannot be read back.
     */
    public static Object getObject(Context context, String key) {
        String text = getString(context, key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            // The caller casts the result to the type it stored.
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
