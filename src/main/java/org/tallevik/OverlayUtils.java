/*
 * Static helpers with no state of their own. The GL helpers act on the calling thread's current
 * context, so textures and programs made here belong to that context. The bitmap helpers work on
 * the CPU: applyFilter draws through an Android Canvas, getFinalDegree and rotateBitmap turn
 * captured shots upright, and none of them recycles a bitmap it is given.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL and bitmap helpers for the camera preview, the filter views and the captured photo.
 */
public class OverlayUtils {

    /**
     * A new external (OES) texture for camera frames; needs a current GL context.
     */
    public static int createCameraTexture() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        // Binding first makes the parameter calls below apply to this texture.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        setTextureParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        return texture[0];
    }

    /**
     * Uploads the bitmap into usedTexId, or into a new 2D texture when usedTexId is -1, and returns
     * the texture id; needs a current GL context.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId) {
        int[] texture = new int[]{usedTexId};
        // -1 means no texture exists yet; any other value is taken as a texture already given
        // storage by an earlier upload.
        if (usedTexId == -1) {
            GLES20.glGenTextures(1, texture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            setTextureParameters(GLES20.GL_TEXTURE_2D);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            // texSubImage2D writes into existing storage and allocates nothing, so the bitmap must
            // be no larger than the one first uploaded here; a smaller one fills only the top-left
            // part.
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        }
        return texture[0];
    }

    private static void setTextureParameters(int target) {
        // Linear filtering without mipmaps: a mipmap minifying filter on a texture that has no
        // mipmaps would leave it incomplete, and sampling it would give black.
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamp to edge keeps edge samples from wrapping to the opposite side, and it is the only
        // wrap mode that external OES textures accept.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * Whether the current GL context is OpenGL ES 3 or later; false without a context.
     */
    public static boolean isGles3Supported() {
        String version = GLES20.glGetString(GLES20.GL_VERSION);
        // "OpenGL ES " is 10 characters, so charAt(10) is the major digit: "OpenGL ES 3.2" passes
        // and "OpenGL ES 2.0" does not. The length check keeps the index in range.
        return version != null && version.startsWith("OpenGL ES ")
                && version.length() > 10 && version.charAt(10) >= '3';
    }

    /**
     * Compiles and links a program; returns 0 when either shader fails.
     */
    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // Deleting the shaders after linking is allowed: they stay alive while attached to the
        // program and are freed with it.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // A program that failed to link is deleted, so the caller only ever holds 0 or a linked
        // program.
        if (linked[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // Compile errors are not read out; 0, which GL never uses as a shader name, reports the
        // failure.
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * A direct buffer in native order holding values, positioned at 0.
     */
    public static FloatBuffer asFloatBuffer(float[] values) {
        // Four bytes per float. On Android, glVertexAttribPointer takes only a direct buffer in
        // native order, and put leaves the position at the end, so it is reset to 0 for GL to read
        // from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Draws the quad with the program's "position" and "inputTextureCoordinate" attributes.
     */
    public static void drawQuad(int program, FloatBuffer vertices, FloatBuffer coords) {
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        // Each vertex is two floats with stride 0, so both buffers need at least 8 values for the
        // 4 vertices, read from their current position.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, coords);
        GLES20.glEnableVertexAttribArray(coordinate);
        // Four vertices drawn as a triangle strip make two triangles that share the middle edge,
        // so the corners must come in zig-zag order, not around the outline.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
    }

    /**
     * Draws bitmap turned by rotation degrees, mirrored as asked and through the filter's colours
     * (none without a filter) into a new width x height bitmap, and hands that to listener on the
     * calling thread. The source bitmap is left as it is.
     */
    public static void applyFilter(Bitmap bitmap, int rotation, int width, int height,
                                   boolean flipVertical, boolean flipHorizontal, GLFilter filter,
                                   BitmapLoadListener listener) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        // The centre goes to the origin, the bitmap turns about it and is mirrored, then it is
        // centred on the result. A 400x300 bitmap turned 90 spans x -150..150 and y -200..200, and
        // the last move puts it exactly on a 300x400 result.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotation);
        // Mirroring comes after the turn, so it flips the turned image along the result's axes,
        // not the source's.
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
        matrix.postTranslate(width / 2f, height / 2f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filter != null && filter.colorMatrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(filter.colorMatrix));
        }
        // Any part of the result that the bitmap does not cover stays transparent, as a newly
        // created ARGB_8888 bitmap is.
        new Canvas(result).drawBitmap(bitmap, matrix, paint);
        listener.onBitmapLoaded(result);
    }

    /**
     * The turn, in degrees from 0 to 359, that makes a shot upright: the camera's rotation plus the
     * device's, or minus it for the mirrored front camera.
     */
    public static int getFinalDegree(boolean frontCamera, float cameraRotation, int displayRotation) {
        // For example, the back camera at 90 with the device at 270 gives 360, and then 0; the
        // front camera at 90 with the device at 270 gives -180.
        int degree = (int) cameraRotation + (frontCamera ? -displayRotation : displayRotation);
        // Java's % keeps the sign, so -180 % 360 is -180; adding 360 and taking % again gives 180,
        // and the result always falls from 0 to 359.
        return (degree % 360 + 360) % 360;
    }

    /**
     * A new bitmap turned clockwise by degree, or the same bitmap when the turn is a whole circle.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // -360 and 720 also return the input itself, not a copy.
        if (degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering is on, so turned pixels are smoothed; for 90 or 270 the width and height of
        // the result are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
