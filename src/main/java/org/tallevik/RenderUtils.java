/*
 * Both methods work on the same pair of float buffers. adjustSize fills them for one image and
 * view, and computeFrameSize later reads the vertex buffer back to measure the drawn area in
 * pixels. Vertex positions lie in clip space from -1 to 1, which is why the frame size halves the
 * span.
 */
package org.tallevik;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Fits an image into a view for GL drawing: rewrites the quad's vertices and texture coordinates
 * and works out the size of the frame they cover.
 */
public class RenderUtils {

    /**
     * Starts from VertexData, turns the texture coordinates by rotation quarter turns and flips
     * them, then fits the (turned) image into the view: FIT_XY stretches it, CENTER_INSIDE shrinks
     * the quad so the whole image shows, CENTER_CROP keeps the quad and crops the texture evenly
     * on both sides. For example a 100x50 image in a 100x100 view with CENTER_INSIDE covers
     * y -0.5..0.5.
     */
    public static void adjustSize(int viewWidth, int viewHeight, int imageWidth, int imageHeight,
                                  ScaleType scaleType, FloatBuffer vertexBuffer,
                                  FloatBuffer textureBuffer, int rotation, boolean flipHorizon,
                                  boolean flipVertical) {
        // clone keeps the shared VertexData array unchanged while the corners are scaled below.
        float[] vertices = VertexData.VERTICES.clone();
        float[] coords = new float[VertexData.TEXTURE_COORDS.length];
        // Corner i takes the coordinates of the corner that a quarter turn moves onto it.
        int[] turn = {1, 3, 0, 2};
        for (int i = 0; i < 4; i++) {
            int from = i;
            // Only rotation % 4 steps are taken, so 5 acts like 1. Each step moves the source
            // corner one place along turn.
            for (int r = 0; r < rotation % 4; r++) {
                from = turn[from];
            }
            float s = VertexData.TEXTURE_COORDS[from * 2];
            float t = VertexData.TEXTURE_COORDS[from * 2 + 1];
            // The flips act on the already turned coordinates, mirroring s or t about 0.5.
            coords[i * 2] = flipHorizon ? 1 - s : s;
            coords[i * 2 + 1] = flipVertical ? 1 - t : t;
        }
        // An odd number of quarter turns lays the image on its side. For example, a 100x50 image
        // turned once is fitted as 50x100.
        if (rotation % 2 == 1) {
            int swap = imageWidth;
            imageWidth = imageHeight;
            imageHeight = swap;
        }

        // With FIT_XY, or any size of zero, the full quad and full texture are kept, which
        // stretches the image over the view.
        if (viewWidth > 0 && viewHeight > 0 && imageWidth > 0 && imageHeight > 0
                && scaleType != ScaleType.FIT_XY) {
            float scaleX = (float) viewWidth / imageWidth;
            float scaleY = (float) viewHeight / imageHeight;
            if (scaleType == ScaleType.CENTER_INSIDE) {
                float scale = Math.min(scaleX, scaleY);
                for (int i = 0; i < 4; i++) {
                    // Each axis shrinks to the scaled image's extent over the view's extent. The
                    // axis that limits the scale keeps a factor of 1.
                    vertices[i * 2] *= imageWidth * scale / viewWidth;
                    vertices[i * 2 + 1] *= imageHeight * scale / viewHeight;
                }
            } else {
                // The larger scale makes the image cover the view, and keepX and keepY are the
                // fractions that stay visible. A 100x50 image in a 100x100 view gives scale 2,
                // keepX 0.5 and keepY 1, so only the middle half of the width is sampled.
                float scale = Math.max(scaleX, scaleY);
                float keepX = viewWidth / (imageWidth * scale);
                float keepY = viewHeight / (imageHeight * scale);
                // The texture is an affine map of the quad, so corner (u, v) takes the coordinates
                // at (0.5 + (u - 0.5) * keepX, 0.5 + (v - 0.5) * keepY).
                float[] cropped = new float[coords.length];
                for (int i = 0; i < 4; i++) {
                    float u = 0.5f + ((i % 2) - 0.5f) * keepX;
                    float v = 0.5f + ((i / 2) - 0.5f) * keepY;
                    for (int k = 0; k < 2; k++) {
                        cropped[i * 2 + k] = coords[k] + (coords[2 + k] - coords[k]) * u
                                + (coords[4 + k] - coords[k]) * v;
                    }
                }
                coords = cropped;
            }
        }
        // clear resets position and limit before the put, and position(0) afterwards lets GL read
        // from the first float instead of from the end.
        vertexBuffer.clear();
        vertexBuffer.put(vertices).position(0);
        textureBuffer.clear();
        textureBuffer.put(coords).position(0);
    }

    /**
     * Puts into frameSize the size in pixels that the quad covers in the current GL viewport. The
     * texture coordinates do not change it.
     */
    public static void computeFrameSize(FloatBuffer vertexBuffer, int vertexLength,
                                        FloatBuffer textureBuffer, int textureLength,
                                        int[] frameSize) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        // Vertices are read as interleaved x, y pairs. The i + 1 check skips an odd trailing
        // float.
        for (int i = 0; i + 1 < vertexLength; i += 2) {
            minX = Math.min(minX, vertexBuffer.get(i));
            maxX = Math.max(maxX, vertexBuffer.get(i));
            minY = Math.min(minY, vertexBuffer.get(i + 1));
            maxY = Math.max(maxY, vertexBuffer.get(i + 1));
        }
        int[] viewport = new int[4];
        // This reads the viewport of the GL context that is current on the calling thread, so it
        // must run where that context is current.
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        // Clip space spans 2 units. For example, x from -1 to 1 in a 1080-wide viewport gives
        // 1080, and y from -0.5 to 0.5 in a 1080-high viewport gives 540.
        frameSize[0] = Math.round(viewport[2] * (maxX - minX) / 2);
        frameSize[1] = Math.round(viewport[3] * (maxY - minY) / 2);
    }
}
