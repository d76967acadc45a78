/*
 * Turns a poster template's JSON into objects. The constructor keeps the folder and the raw JSON
 * and resolves only the thumbnail path. getPuzzInfo parses the JSON again on each call, fills a
 * PuzzleInfo with its size and counts, and builds one LayerInfo per layer through readLayer, which
 * picks the content type from the layer's type. File names in the JSON are resolved inside the
 * template folder.
 */
package com.drarerix.camera.beans;

import android.graphics.Color;
import android.graphics.Rect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import org.tallevik.ColorLayerContent;
import org.tallevik.ImageLayerContent;
import org.tallevik.LayerInfo;
import org.tallevik.LayerType;
import org.tallevik.PhotoLayerContent;
import org.tallevik.PuzzleInfo;
import org.tallevik.TextLayerContent;

/**
 * A poster template: a folder holding template.json, its thumbnail and its pictures. The JSON
 * gives PuzzleInfo's fields and a "thumbnail" file name; each layer has an id, a type (a LayerType
 * name), "bounds" [left, top, right, bottom] and the fields of its content: "color" (LAYER_COLOR,
 * "#AARRGGBB"), "imagePath" (LAYER_IMAGE, a file of the folder), "photoPath" (LAYER_PHOTO, a mask
 * file of the folder or "" for none), "text", "textSize", "textColor", "gravity" and "bold"
 * (LAYER_TEXT).
 */
public class PosterTempleteItem {
    /**
     * The base folder that every file name in the JSON is resolved against.
     */
    private final File dir;
    /**
     * Kept as raw text; it is parsed once in the constructor and again on every getPuzzInfo call.
     */
    private final String json;
    private final String templetUri;
    private boolean selected;

    public PosterTempleteItem(File dir, String json) {
        this.dir = dir;
        this.json = json;
        // JSON that is malformed or not an object throws here, so a bad template fails at
        // construction.
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        this.templetUri = root.has("thumbnail") ? new File(dir, root.get("thumbnail").getAsString()).getPath() : null;
    }

    /**
     * Read anew on every call: binding a poster scales its PuzzleInfo in place, so each binding
     * needs its own.
     */
    public PuzzleInfo getPuzzInfo() {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        PuzzleInfo info = new PuzzleInfo();
        // Each of these keys must be present: get returns null for a missing key, and the call on
        // it then throws.
        info.photoAmount = root.get("photoAmount").getAsInt();
        info.width = root.get("width").getAsInt();
        info.height = root.get("height").getAsInt();
        info.version = root.get("version").getAsInt();
        info.redId = root.get("redId").getAsLong();
        info.layers = new ArrayList<LayerInfo>();
        for (JsonElement element : root.getAsJsonArray("layers")) {
            info.layers.add(readLayer(element.getAsJsonObject()));
        }
        return info;
    }

    private LayerInfo readLayer(JsonObject object) {
        LayerInfo layer = new LayerInfo();
        layer.id = object.get("id").getAsInt();
        layer.type = LayerType.valueOf(object.get("type").getAsString());
        JsonArray bounds = object.getAsJsonArray("bounds");
        // bounds must hold four numbers in the order left, top, right, bottom; for example, [0, 0,
        // 400, 300] gives a 400 by 300 rectangle at the origin.
        layer.bounds = new Rect(bounds.get(0).getAsInt(), bounds.get(1).getAsInt(), bounds.get(2).getAsInt(), bounds.get(3).getAsInt());
        // LAYER_TEXT, and any type not listed here, falls to default and is read as text.
        switch (layer.type) {
            case LAYER_COLOR:
                ColorLayerContent color = new ColorLayerContent();
                // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
                // anything else.
                color.color = Color.parseColor(object.get("color").getAsString());
                layer.content = color;
                break;
            case LAYER_IMAGE:
                ImageLayerContent image = new ImageLayerContent();
                image.imagePath = new File(dir, object.get("imagePath").getAsString()).getPath();
                layer.content = image;
                break;
            case LAYER_PHOTO:
                PhotoLayerContent photo = new PhotoLayerContent();
                String mask = object.has("photoPath") ? object.get("photoPath").getAsString() : "";
                // A missing or empty photoPath gives "", meaning no mask; otherwise the name
                // becomes a path in the folder, so "m1.png" becomes dir/m1.png.
                photo.photoPath = mask.isEmpty() ? "" : new File(dir, mask).getPath();
                layer.content = photo;
                break;
            default:
                TextLayerContent text = new TextLayerContent();
                text.text = object.get("text").getAsString();
                text.textSize = object.get("textSize").getAsInt();
                text.textColor = Color.parseColor(object.get("textColor").getAsString());
                // Both are optional: a missing gravity gives 0 and a missing bold gives false.
                text.gravity = object.has("gravity") ? object.get("gravity").getAsInt() : 0;
                text.bold = object.has("bold") && object.get("bold").getAsBoolean();
                layer.content = text;
                break;
        }
        return layer;
    }

    /**
     * The thumbnail file, or null when the JSON names none.
     */
    public String getTempletUri() {
        return templetUri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
