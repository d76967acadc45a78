/*
 * Reads one puzzle layout file from assets with Gson, choosing the file by photo count.
 */
package org.tallevik;

import android.content.Context;

import com.drarerix.camera.bean.PuzzConfigBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The puzzle layouts shipped in assets/puzzle: one file per photo count, each with its piece
 * sets (see PuzzConfigBean).
 */
public class PuzzConfigManager {
    /**
     * type is the photo count, as PhotoUtils.getConfigType gives it.
     */
    public static PuzzConfigBean getConfig(Context context, int type) {
        // The file name is the count itself, so 3 photos read puzzle/3.json.
        try (Reader reader = new InputStreamReader(context.getAssets().open("puzzle/" + type + ".json"), "UTF-8")) {
            return new Gson().fromJson(reader, PuzzConfigBean.class);
        } catch (IOException e) {
            // A missing or unreadable file becomes an unchecked exception, so callers need no
            // IOException handling.
            throw new IllegalStateException("No puzzle config for " + type + " photos", e);
        }
    }
}
