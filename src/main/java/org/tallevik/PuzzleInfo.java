/*
 * Describes a puzzle layout: its photo count, canvas size, version, an id and its list of layers.
 */
package org.tallevik;

import java.util.List;

public class PuzzleInfo {
    public int photoAmount;
    public int width;
    public int height;
    public int version;
    public long redId;
    public List<LayerInfo> layers;

    @Override
    public String toString() {
        // The layer list is left out of this text.
        return "PuzzInfo{" +
                "photoAmout=" + photoAmount +
                ", width=" + width +
                ", height=" + height +
                ", version=" + version +
                ", redId=" + redId +
                '}';
    }
}
