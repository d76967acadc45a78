/*
 * Builds every answer from the files as they are at the moment of the call. item reads pack.json,
 * counts the numbered images, and builds the pack's zip in memory to take its length and MD5. The
 * fileLength and fileMd5 a list gives therefore match the bytes zip produces when AppServer later
 * serves the pack, as long as the files do not change in between. Pack folders must be named with
 * integers, since the sort and item both parse the name. pack looks an id up across every kind and
 * returns the first match in the order listFiles gives.
 */
package serverstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The store's packs for AppServer, read from its data folder on every call: store/KIND/ID/ holds
 * one pack (pack.json with the item's fields, such as type, name, context and level; its images
 * thumbnail.png, head.png, normal.jpg and TYPE-1.png, TYPE-2.png, ..., e.g. sticker-1.png or
 * poster-1.png, or for a font pack (kind "fonts") img1.png, img2.png, ... and its font files
 * NAME.ttf or NAME.otf with their previews NAME.png). The answers are the app's StoreItemBean JSON
 * with id, count, fileLength and fileMd5 worked out here, and the pack's zip: the descriptor ID
 * ({"id","name","count"}, as the editor reads it) and the TYPE-N images as 01.png, 02.png..., or a
 * font pack's font files and previews.
 */
class StorePacks {
    private final File store;

    StorePacks(File data) {
        store = new File(data, "store");
    }

    /**
     * The packs of one kind (e.g. "stickers"), by id.
     */
    List<File> packs(String kind) {
        File[] dirs = new File(store, kind).listFiles(File::isDirectory);
        List<File> packs = new ArrayList<>(dirs == null ? new ArrayList<>() : Arrays.asList(dirs));
        packs.sort((a, b) -> Integer.compare(Integer.parseInt(a.getName()), Integer.parseInt(b.getName())));
        return packs;
    }

    /**
     * The packs of one kind whose pack.json gives the field that value, e.g. the posters of
     * category "love".
     */
    List<File> packs(String kind, String field, String value) throws IOException {
        List<File> packs = new ArrayList<>();
        for (File pack : packs(kind)) {
            JsonElement given = fields(pack).get(field);
            if (given != null && given.getAsString().equals(value)) {
                packs.add(pack);
            }
        }
        return packs;
    }

    /**
     * The pack with that id, whatever its kind; null if there is none.
     */
    File pack(String id) {
        File[] kinds = store.listFiles(File::isDirectory);
        for (File kind : kinds == null ? new File[0] : kinds) {
            File pack = new File(kind, id);
            if (new File(pack, "pack.json").isFile()) {
                return pack;
            }
        }
        return null;
    }

    JsonObject item(File pack) throws IOException {
        JsonObject item = fields(pack);
        byte[] zip = zip(pack);
        item.addProperty("id", Integer.parseInt(pack.getName()));
        item.addProperty("count", images(pack).size());
        item.addProperty("fileLength", zip.length);
        item.addProperty("fileMd5", md5(zip));
        return item;
    }

    JsonArray items(List<File> packs) throws IOException {
        JsonArray items = new JsonArray();
        for (File pack : packs) {
            items.add(item(pack));
        }
        return items;
    }

    byte[] zip(File pack) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            if (isFont(pack)) {
                for (File font : fonts(pack)) {
                    put(zip, font.getName(), Files.readAllBytes(font.toPath()));
                    File preview = new File(pack, font.getName().substring(0, font.getName().length() - 4) + ".png");
                    if (preview.isFile()) {
                        put(zip, preview.getName(), Files.readAllBytes(preview.toPath()));
                    }
                }
                return bytes.toByteArray();
            }
            JsonObject descriptor = new JsonObject();
            descriptor.addProperty("id", Integer.parseInt(pack.getName()));
            descriptor.add("name", fields(pack).get("name"));
            descriptor.addProperty("count", images(pack).size());
            put(zip, pack.getName(), descriptor.toString().getBytes("UTF-8"));
            List<File> images = images(pack);
            for (int i = 0; i < images.size(); i++) {
                put(zip, String.format("%02d.png", i + 1), Files.readAllBytes(images.get(i).toPath()));
            }
        }
        return bytes.toByteArray();
    }

    /**
     * What pack.json gives.
     */
    static JsonObject fields(File pack) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(new File(pack, "pack.json").toPath()), "UTF-8"), JsonObject.class);
    }

    private static List<File> images(File pack) throws IOException {
        String prefix = isFont(pack) ? "img" : fields(pack).get("type").getAsString() + "-";
        List<File> images = new ArrayList<>();
        for (int i = 1; new File(pack, prefix + i + ".png").isFile(); i++) {
            images.add(new File(pack, prefix + i + ".png"));
        }
        return images;
    }

    private static boolean isFont(File pack) {
        return pack.getParentFile().getName().equals("fonts");
    }

    private static File[] fonts(File pack) {
        File[] fonts = pack.listFiles((dir, name) -> name.endsWith(".ttf") || name.endsWith(".otf"));
        Arrays.sort(fonts);
        return fonts;
    }

    /**
     * Entries carry a fixed time, so a pack's zip, and its md5, are the same on every call.
     */
    private static void put(ZipOutputStream zip, String name, byte[] content) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(0);
        zip.putNextEntry(entry);
        zip.write(content);
        zip.closeEntry();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
