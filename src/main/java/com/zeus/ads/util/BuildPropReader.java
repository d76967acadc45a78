/*
 * Each load call reads the system build.prop file into a Properties object, and lookups are
 * answered from that snapshot.
 */
package com.zeus.ads.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The system's build properties, read once from /system/build.prop.
 */
public class BuildPropReader {
    private final Properties properties = new Properties();

    private BuildPropReader() {
    }

    /**
     * Throws when the file cannot be opened or read.
     */
    public static BuildPropReader load() throws IOException {
        BuildPropReader reader = new BuildPropReader();
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        // The stream is closed in finally, so it is released even when parsing throws.
        try {
            reader.properties.load(in);
        } finally {
            in.close();
        }
        return reader;
    }

    /**
     * Returns defaultValue for a missing name. The file is not read again, so later changes to it
     * are not seen.
     */
    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }
}
