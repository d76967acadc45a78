package com.seu.magicfilter.jni;

import android.opengl.GLES30;

/**
 * Stand-in for MagicCamera's native GL helper (com.seu.magicfilter.jni.GLESNative, a JNI library
 * that is not served): the read into the bound pixel pack buffer, done through GLES30.
 */
public class GLESNative {

    /** Reads the width x height frame from (0, 0) into the bound pack buffer at offset. */
    public static void glReadPixels(int width, int height, int format, int type, int offset) {
        GLES30.glReadPixels(0, 0, width, height, format, type, offset);
    }
}
