/*
 * Layer content holding one color, which ColorLayerView uses to fill the layer.
 */
package org.tallevik;

public class ColorLayerContent extends LayerContent {
    public int color;
}
