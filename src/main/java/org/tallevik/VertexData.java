/*
 * Shared vertex data for drawing one textured rectangle over the whole viewport.
 */
package org.tallevik;

/**
 * A full-screen quad as a triangle strip: corner positions and their texture coordinates in GL's
 * orientation (t = 0 at the bottom), so camera frames and rendered textures show upright; a bitmap
 * uploaded first row first needs a vertical flip.
 */
public class VertexData {
    /**
     * The corners are in strip order (bottom-left, bottom-right, top-left, top-right), so two
     * triangles cover the viewport.
     */
    public static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };
}
