/*
 * Builds the list of poster templates in two steps. First it mirrors the shipped asset folder into
 * internal storage, then it scans both that copy and the store folder. A folder that has
 * template.json is read as it stands. A downloaded poster with only a descriptor and 01.png gets
 * its template JSON built here, one template for each photo count. Results go to the attached
 * view, and nothing happens while no view is attached.
 */
package org.tallevik;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import com.drarerix.camera.beans.PosterTempleteItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sherly.sweet.camera.AppConfig2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Finds the poster templates: those shipped in assets/poster/ID/ (copied once into the app's
 * files, since the layer views read files) and the posters the store has unpacked into
 * Paths.appDir/poster/ID/. A template is a folder with template.json (see PosterTempleteItem).
 */
public class PosterPresenter {
    private static final String TEMPLATE = "template.json";
    /**
     * A downloaded poster is offered for 1 to this many photos, the picker's most.
     */
    private static final int DOWNLOADED_MAX_PHOTOS = 5;
    /**
     * Set by attachView and cleared by detachView. loadTemplates returns at once while it is null.
     */
    private PosterTemplateView view;

    public void attachView(PosterTemplateView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Shipped templates come first, then downloaded ones, each in folder name order. A template
     * that cannot be read is left out.
     */
    public void loadTemplates() {
        if (view == null) {
            return;
        }
        Context context = AppConfig2.getContext();
        File shipped = new File(context.getFilesDir(), "poster");
        List<PosterTempleteItem> templates = new ArrayList<PosterTempleteItem>();
        try {
            // Copies before scanning, so templates appear on the very first run. A failed copy is
            // only logged, and whatever was already copied is still listed.
            copyShipped(context.getAssets(), "poster", shipped);
        } catch (IOException e) {
            Logger.logTagged("PosterPresenter", e.getMessage());
        }
        addTemplates(shipped, templates);
        addTemplates(new File(Paths.appDir, "poster"), templates);
        if (templates.isEmpty()) {
            view.onEmpty();
        } else {
            view.showTemplates(templates);
        }
    }

    private static File[] sortedDirs(File parent) {
        File[] dirs = parent.listFiles();
        // listFiles gives null when the folder is missing or is not a directory; an empty array
        // keeps the callers' loops simple.
        if (dirs == null) {
            return new File[0];
        }
        // File sorts by path text, so a folder named "10" comes before "9".
        Arrays.sort(dirs);
        return dirs;
    }

    private static void addTemplates(File parent, List<PosterTempleteItem> templates) {
        for (File dir : sortedDirs(parent)) {
            File json = new File(dir, TEMPLATE);
            try {
                if (json.isFile()) {
                    try (Scanner scanner = new Scanner(json, "UTF-8")) {
                        // The "\A" delimiter makes the whole file one token. An empty file makes
                        // next throw NoSuchElementException, which the catch below logs before
                        // skipping the folder.
                        templates.add(new PosterTempleteItem(dir, scanner.useDelimiter("\\A").next()));
                    }
                } else if (new File(dir, dir.getName()).isFile() && new File(dir, "01.png").isFile()) {
                    addDownloaded(dir, templates);
                }
            } catch (IOException | RuntimeException e) {
                Logger.logTagged("PosterPresenter", dir + ": " + e.getMessage());
            }
        }
    }

    /**
     * A poster as the store's zip brings it: its descriptor (named after its id, which becomes
     * the redId) and the poster, 01.png, a frame that is see-through inside. One template per
     * photo count: white paper, the photos stacked inside the frame, the poster over them.
     */
    private static void addDownloaded(File dir, List<PosterTempleteItem> templates) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the PNG's size; no pixels are decoded.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(dir, "01.png").getPath(), size);
        // Insets the photo area by an eighth on each side. An 800x800 poster gives a photo box
        // from 100 to 700 on both axes.
        int left = size.outWidth / 8, top = size.outHeight / 8, right = size.outWidth - left, bottom = size.outHeight - top;
        for (int photos = 1; photos <= DOWNLOADED_MAX_PHOTOS; photos++) {
            JsonArray layers = new JsonArray();
            // Layer ids run from 0 for the paper, through 1..photos, to photos+1 for the poster,
            // in the order they are added.
            JsonObject paper = layer(0, "LAYER_COLOR", 0, 0, size.outWidth, size.outHeight);
            paper.addProperty("color", "#FFFFFFFF");
            layers.add(paper);
            for (int i = 0; i < photos; i++) {
                // Splits the box into equal horizontal strips. Multiplying before dividing makes
                // the last strip end exactly at bottom: with 3 photos, 100..700 gives 100-300,
                // 300-500 and 500-700.
                layers.add(layer(i + 1, "LAYER_PHOTO", left, top + (bottom - top) * i / photos, right, top + (bottom - top) * (i + 1) / photos));
            }
            JsonObject poster = layer(photos + 1, "LAYER_IMAGE", 0, 0, size.outWidth, size.outHeight);
            poster.addProperty("imagePath", "01.png");
            layers.add(poster);
            JsonObject template = new JsonObject();
            template.addProperty("photoAmount", photos);
            template.addProperty("width", size.outWidth);
            template.addProperty("height", size.outHeight);
            template.addProperty("version", 1);
            // A folder name that is not a number throws NumberFormatException here. This happens
            // on the first photo count, before anything is added, so addTemplates logs the folder
            // and skips it whole.
            template.addProperty("redId", Long.parseLong(dir.getName()));
            template.addProperty("thumbnail", "01.png");
            template.add("layers", layers);
            templates.add(new PosterTempleteItem(dir, template.toString()));
        }
    }

    private static JsonObject layer(int id, String type, int left, int top, int right, int bottom) {
        JsonObject layer = new JsonObject();
        layer.addProperty("id", id);
        layer.addProperty("type", type);
        JsonArray bounds = new JsonArray();
        bounds.add(left);
        bounds.add(top);
        bounds.add(right);
        bounds.add(bottom);
        layer.add("bounds", bounds);
        return layer;
    }

    /**
     * Copies the asset folder path into target, file by file; files already copied are kept.
     */
    private static void copyShipped(AssetManager assets, String path, File target) throws IOException {
        // list gives the children of an asset folder and an empty array for a file, so an empty
        // result is treated as a file to copy.
        String[] children = assets.list(path);
        if (children.length > 0) {
            for (String child : children) {
                copyShipped(assets, path + "/" + child, new File(target, child));
            }
            return;
        }
        // A target already present is never overwritten, even if the asset differs.
        if (target.exists()) {
            return;
        }
        // Creates the folders the asset path implies before the file is opened.
        target.getParentFile().mkdirs();
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
