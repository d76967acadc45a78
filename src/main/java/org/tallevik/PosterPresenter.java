package org.tallevik;

import android.content.Context;
import android.content.res.AssetManager;

import com.drarerix.camera.beans.PosterTempleteItem;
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
 * files, since the layer views read files) and those the poster store has unpacked into
 * Paths.stickerDir/TYPE/ID/. A template is a folder with template.json (see PosterTempleteItem).
 */
public class PosterPresenter {
    private static final String TEMPLATE = "template.json";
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
            copyShipped(context.getAssets(), "poster", shipped);
        } catch (IOException e) {
            Logger2.logTagged("PosterPresenter", e.getMessage());
        }
        addTemplates(shipped, templates);
        File[] types = sortedDirs(new File(Paths.stickerDir));
        for (File type : types) {
            addTemplates(type, templates);
        }
        if (templates.isEmpty()) {
            view.onEmpty();
        } else {
            view.showTemplates(templates);
        }
    }

    private static File[] sortedDirs(File parent) {
        File[] dirs = parent.listFiles();
        if (dirs == null) {
            return new File[0];
        }
        Arrays.sort(dirs);
        return dirs;
    }

    private static void addTemplates(File parent, List<PosterTempleteItem> templates) {
        for (File dir : sortedDirs(parent)) {
            File json = new File(dir, TEMPLATE);
            if (json.isFile()) {
                try (Scanner scanner = new Scanner(json, "UTF-8")) {
                    templates.add(new PosterTempleteItem(dir, scanner.useDelimiter("\\A").next()));
                } catch (IOException | RuntimeException e) {
                    Logger2.logTagged("PosterPresenter", dir + ": " + e.getMessage());
                }
            }
        }
    }

    /**
     * Copies the asset folder path into target, file by file; files already copied are kept.
     */
    private static void copyShipped(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children.length > 0) {
            for (String child : children) {
                copyShipped(assets, path + "/" + child, new File(target, child));
            }
            return;
        }
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
