/*
 * Layer content naming an image file that ImageLayerView decodes.
 */
package org.tallevik;

public class ImageLayerContent extends LayerContent {
    public String imagePath;
}
