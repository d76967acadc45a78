/*
 * Describes one layer: its id, its bounds, its kind and its content payload.
 */
package org.tallevik;

import android.graphics.Rect;

public class LayerInfo {
    public int id;
    public Rect bounds;
    public LayerType type;
    public LayerContent content;
}
