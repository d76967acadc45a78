/*
 * Photo-slot content; PhotoLayerView reads photoPath as the path of its mask image.
 */
package org.tallevik;

public class PhotoLayerContent extends LayerContent {
    public String photoPath;
}
