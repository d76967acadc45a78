/*
 * init compiles the program and builds the quad buffers; it must run on the GL thread before any
 * draw. The transform from the SurfaceTexture is passed in through setTransformMatrix and applied
 * to the texture coordinates in the vertex shader. drawToTexture keeps one frame buffer with a
 * colour texture, rebuilds it only when the viewport size changes, and fills it through draw.
 * destroy frees both the program and that offscreen target.
 */
package org.tallevik;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws camera frames from an external (OES) texture through the SurfaceTexture's transform,
 * either to the screen or into a 2D texture that a GLFilter can take. Needs a current GL context.
 */
public class CameraRenderer {

    private static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 textureTransform;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    private int program;
    /**
     * Starts all zero, which maps every texture coordinate to (0,0), so setTransformMatrix must
     * run before drawing. The passed array is kept, not copied, so later writes to it show in the
     * next draw.
     */
    private float[] transformMatrix = new float[16];
    private FloatBuffer vertices;
    private FloatBuffer coords;

    /**
     * The frame buffer drawToTexture renders into, made at the viewport's size.
     */
    private int[] frameBuffer = new int[1];
    private int[] frameTexture = new int[1];
    /**
     * 0 means no frame buffer exists; destroyFrameBuffer relies on this.
     */
    private int frameWidth, frameHeight;

    public void init() {
        program = OverlayUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        vertices = OverlayUtils.asFloatBuffer(VertexData.VERTICES);
        coords = OverlayUtils.asFloatBuffer(VertexData.TEXTURE_COORDS);
    }

    public void setTransformMatrix(float[] matrix) {
        transformMatrix = matrix;
    }

    /**
     * Draws the camera texture into a width x height viewport of the current target.
     */
    public void draw(int textureId, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "textureTransform"), 1, false,
                transformMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // An external texture must be bound to GL_TEXTURE_EXTERNAL_OES, not GL_TEXTURE_2D, to
        // match the shader's samplerExternalOES.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // The sampler reads texture unit 0, the unit made active above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        OverlayUtils.drawQuad(program, vertices, coords);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    /**
     * Draws the camera texture into a 2D texture the size of the current viewport and returns that
     * texture's id; the screen is bound again afterwards.
     */
    public int drawToTexture(int textureId) {
        int[] viewport = new int[4];
        // The caller's viewport sets the target size; for example, a 720x1280 viewport gives a
        // 720x1280 texture.
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        // When the size is unchanged, the same texture id comes back every frame, so each new
        // frame overwrites the previous one in that texture.
        if (viewport[2] != frameWidth || viewport[3] != frameHeight) {
            destroyFrameBuffer();
            frameWidth = viewport[2];
            frameHeight = viewport[3];
            GLES20.glGenFramebuffers(1, frameBuffer, 0);
            GLES20.glGenTextures(1, frameTexture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture[0]);
            // Passing null allocates storage without filling it; the draw below fills it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            // The minification filter must drop its mipmap default; with only level 0 present, the
            // texture would otherwise be incomplete.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, frameTexture[0], 0);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        draw(textureId, frameWidth, frameHeight);
        // Binding 0 sends later drawing back to the default frame buffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return frameTexture[0];
    }

    private void destroyFrameBuffer() {
        // A width of 0 means nothing was created, so the first call deletes nothing.
        if (frameWidth != 0) {
            GLES20.glDeleteTextures(1, frameTexture, 0);
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            frameWidth = 0;
            frameHeight = 0;
        }
    }

    public void destroy() {
        destroyFrameBuffer();
        GLES20.glDeleteProgram(program);
        // 0 marks the program as gone; init must run again before drawing.
        program = 0;
    }
}
