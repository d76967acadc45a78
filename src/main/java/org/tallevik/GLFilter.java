/*
 * Holds one colour matrix and the GL program that applies it. init compiles the shaders through
 * OverlayUtils and builds the quad buffers. Each draw converts the 4x5 matrix into a GL mat4 and
 * an offset vector, then renders the texture; destroy frees the program. init must run with a
 * current GL context before draw, and until then, or after destroy, draw does nothing. copy
 * carries the matrix and sizes to a new filter for another context.
 */
package org.tallevik;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A colour filter: each pixel goes through a 4x5 colour matrix (the layout of Android's
 * ColorMatrix, offsets in 0..255). On GL it draws a 2D texture through the matrix; OverlayUtils
 * applies the same matrix to bitmaps. A null matrix leaves colours as they are.
 */
public class GLFilter {

    /**
     * Positions pass straight through, so the vertex data is already in clip space.
     */
    private static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate;\n"
            + "}\n";

    /**
     * Each output colour is colorMatrix times the sampled RGBA plus colorOffset, with every
     * channel in 0..1.
     */
    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform mat4 colorMatrix;\n"
            + "uniform vec4 colorOffset;\n"
            + "void main() {\n"
            + "    gl_FragColor = colorMatrix * texture2D(inputImageTexture, textureCoordinate)"
            + " + colorOffset;\n"
            + "}\n";

    /**
     * Twenty floats, row by row, shared by reference with copies and read afresh on every draw.
     */
    final float[] colorMatrix;

    /**
     * Zero means not built, and draw skips drawing while it is zero.
     */
    private int program;
    /**
     * Stored and carried over by copy; draw takes its viewport from its own arguments.
     */
    private int inputWidth, inputHeight;
    private int displayWidth, displayHeight;
    private FloatBuffer vertices;
    private FloatBuffer coords;

    public GLFilter(float[] colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    /**
     * Builds the program; needs a current GL context.
     */
    public void init() {
        program = OverlayUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        vertices = OverlayUtils.asFloatBuffer(VertexData.VERTICES);
        coords = OverlayUtils.asFloatBuffer(VertexData.TEXTURE_COORDS);
    }

    public void destroy() {
        GLES20.glDeleteProgram(program);
        // Set back to zero so that draw is skipped until init runs again.
        program = 0;
    }

    /**
     * Rebuilds the program in the current context.
     */
    public void reset() {
        destroy();
        init();
    }

    public void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    public void setInputSize(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    /**
     * The same filter with the same sizes, not yet initialised, for use in another GL context.
     */
    public GLFilter copy() {
        GLFilter filter = new GLFilter(colorMatrix);
        filter.setInputSize(inputWidth, inputHeight);
        filter.setDisplaySize(displayWidth, displayHeight);
        return filter;
    }

    /**
     * Draws the 2D texture through the matrix into a width x height viewport.
     */
    public void draw(int textureId, int width, int height) {
        if (program == 0) {
            return;
        }
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        // New arrays are built on each call, so a change made to colorMatrix in place shows on the
        // next draw.
        float[] matrix = new float[16];
        float[] offset = new float[4];
        // Row r of the 4x5 matrix holds output channel r's coefficients in columns 0..3 and its
        // offset in column 4. For example, row 1, column 2 lands at matrix[9].
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                // GL matrices are column-major.
                matrix[column * 4 + row] = colorMatrix == null ? (row == column ? 1 : 0)
                        : colorMatrix[row * 5 + column];
            }
            // The shader works in 0..1, so the offsets are divided by 255. For example, an offset
            // of 51 adds 0.2 to that channel.
            offset[row] = colorMatrix == null ? 0 : colorMatrix[row * 5 + 4] / 255f;
        }
        // Transpose is false because the array was already filled column by column.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "colorMatrix"), 1, false, matrix, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "colorOffset"), 1, offset, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler reads texture unit 0, which the texture was just bound to.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        OverlayUtils.drawQuad(program, vertices, coords);
        // Unbinding afterwards leaves this texture off unit 0 for the GL code that follows.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
