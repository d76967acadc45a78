/*
 * Kinds of layer: solid color, image, photo and text.
 */
package org.tallevik;

public enum LayerType {
    LAYER_COLOR, LAYER_IMAGE, LAYER_PHOTO, LAYER_TEXT
}
