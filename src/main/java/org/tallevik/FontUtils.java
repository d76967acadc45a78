/*
 * Scans the font directory to build the font panel's list. getFonts walks the per-id folders in
 * sorted order and asks getFontFileName for each folder's font file; FontPanelDownloadListener
 * also calls getFontFileName after a download. Fonts read from disk are marked local (mode 1) and
 * downloaded (state 2).
 */
package org.tallevik;

import com.drarerix.camera.beans.FontTypeface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fonts on this device, for the font panel.
 */
public class FontUtils {

    /**
     * The store entry first, then every font under Paths.fontDir by id: a folder named by the font
     * id holding a .ttf or .otf file, whose name (without the extension) is the font's name.
     */
    public static List<FontTypeface> getFonts() {
        List<FontTypeface> fonts = new ArrayList<>();
        // Mode 3 with id 0 is the store entry. It is first even when the directory is missing.
        fonts.add(new FontTypeface(3, 0, ""));
        File[] dirs = new File(Paths.fontDir).listFiles();
        // listFiles gives null when the path is not a readable directory, which leaves only the
        // store entry.
        if (dirs == null) {
            return fonts;
        }
        // Sorting gives a stable order, but names compare as text, so folder 10 comes before
        // folder 9.
        Arrays.sort(dirs);
        for (File dir : dirs) {
            String file = getFontFileName(null, dir.getPath());
            // Folders without a font file, or whose names are not all digits, are skipped.
            if (file != null && dir.getName().matches("\\d+")) {
                // The name drops the four-character extension. For example, 12/Roboto.ttf gives id
                // 12 and the name Roboto.
                FontTypeface font = new FontTypeface(1, Integer.parseInt(dir.getName()), file.substring(0, file.lastIndexOf('.')));
                font.setFontFileName(file);
                font.setDownloadState(2);
                fonts.add(font);
            }
        }
        return fonts;
    }

    /**
     * The font file in dir: name.ttf or name.otf when there is one, else the first .ttf or .otf;
     * null when the folder holds none.
     */
    public static String getFontFileName(String name, String dir) {
        String[] files = new File(dir).list();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        String found = null;
        for (String file : files) {
            String lower = file.toLowerCase();
            if (lower.endsWith(".ttf") || lower.endsWith(".otf")) {
                // The base-name match is case-sensitive, although the extension test is not.
                if (name != null && file.substring(0, file.length() - 4).equals(name)) {
                    return file;
                }
                // Because the files were sorted, the fallback is the alphabetically first font
                // file; getFonts passes a null name, so it always gets this fallback.
                if (found == null) {
                    found = file;
                }
            }
        }
        return found;
    }
}
