/*
 * Renders a GLSurfaceView.Renderer into an offscreen EGL pbuffer of fixed size and reads the
 * result back as a Bitmap. The constructor creates the EGL display, config, pbuffer and context,
 * makes them current on the calling thread and records that thread's name. setRenderer and
 * captureFrame act only when called from a thread with the same name, because the context is
 * current only there. captureFrame draws one frame and reads its pixels either with glReadPixels
 * and a row flip or, when GLES 3 is supported, through a pixel-pack buffer. release draws twice
 * more and then tears EGL down.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.seu.magicfilter.jni.GLESNative;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * 离屏渲染
 */
public class OffscreenRenderer {
    EGL10 egl;
    EGLSurface surface;
    EGLDisplay display;

    int width;
    int height;
    EGLConfig config;
    /**
     * Holds the latest capture; each capture replaces it with a new Bitmap.
     */
    Bitmap bitmap;
    GLSurfaceView.Renderer renderer;
    /**
     * Thread identity is compared by name only, so any thread with the same name passes the check.
     */
    String threadName;
    /**
     * Passed as the GL10 argument to every renderer callback.
     */
    GL10 gl;
    EGLContext eglContext;

    public OffscreenRenderer(int width, int height) {
        super();
        this.width = width;
        this.height = height;

        // initEgl makes the context current on this thread, so the name recorded next identifies
        // the thread where GL calls work.
        initEgl();
        threadName = Thread.currentThread().getName();
    }

    /**
     * 获取屏幕
     */
    private void readPixelsFlipped() {
        IntBuffer pixels = IntBuffer.allocate(width * height);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);

        try {
            int[] tmp = new int[width * height];

            int[] arr = pixels.array();
            // GL rows start at the bottom of the image and Bitmap rows at the top, so row i moves
            // to row height - i - 1; with height 4, GL row 0 becomes bitmap row 3.
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    tmp[(height - i - 1) * width + j] = arr[i * width + j];
                }
            }

            // If the copy throws, the exception is dropped and bitmap stays the blank bitmap
            // created above.
            bitmap.copyPixelsFromBuffer(IntBuffer.wrap(tmp));
        } catch (Exception e) {
        }
    }

    private void readPixelsPbo() {
        long s = System.currentTimeMillis();
        int[] ioBuffer = new int[1];
        // Allocates a pixel-pack buffer of width * 4 * height bytes, 4 per RGBA pixel; 720 by 1280
        // needs 3,686,400 bytes.
        GLES30.glGenBuffers(1, ioBuffer, 0);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, ioBuffer[0]);
        GLES30.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, width * 4 * height, null,
                GLES30.GL_DYNAMIC_READ);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
        // Alignment 1 stores rows with no padding, matching the width * 4 row size that the buffer
        // and bitmap assume.
        GLES30.glPixelStorei(GLES30.GL_PACK_ALIGNMENT, 1);
        // Reads from the back colour buffer, where the renderer has just drawn.
        GLES30.glReadBuffer(GLES30.GL_BACK);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, ioBuffer[0]);
        // While a pack buffer is bound, glReadPixels treats its data argument as a byte offset
        // into that buffer, so 0 writes the pixels from the buffer's start.
        GLESNative.glReadPixels(width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, 0);
        // Maps the buffer's width * 4 * height bytes so the CPU can copy them into the new bitmap.
        ByteBuffer glMapBuffer = ((ByteBuffer)GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0,
                width * 4 * height,1)).order(ByteOrder.nativeOrder());
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(glMapBuffer);
        // The frame is copied out, so the buffer is unmapped and deleted rather than kept per call.
        GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
        GLES30.glDeleteBuffers(1, ioBuffer, 0);
    }

    /**
     * Offscreen setup: a width by height pbuffer with 8 bits per RGBA channel and no depth or
     * stencil. A failure at display, initialize, config, surface, context or make-current throws
     * RuntimeException with the EGL error string.
     */
    private void initEgl() {
        egl = (EGL10) EGLContext.getEGL();


        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (EGL10.EGL_NO_DISPLAY == display) {
            throw new RuntimeException("eglGetDisplay,failed:" + GLUtils.getEGLErrorString(
                    egl.eglGetError()));
        }

        // eglInitialize fills this array with the EGL major and minor version, which nothing reads
        // afterwards.
        int versions[] = new int[2];
        if (!egl.eglInitialize(display, versions)) {
            throw new RuntimeException("eglInitialize,failed:" + GLUtils.getEGLErrorString(
                    egl.eglGetError()));
        }

        int configsCount[] = new int[1];
        EGLConfig configs[] = new EGLConfig[1];
        int configsSpec[] = new int[]{
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        };
        egl.eglChooseConfig(display, configsSpec, configs, 1, configsCount);
        // Only one config is requested, and a count of 0 means none matched the spec.
        if (configsCount[0] <= 0) {
            throw new RuntimeException("eglChooseConfig,failed:" + GLUtils.getEGLErrorString(
                    egl.eglGetError()));
        }
        config = configs[0];

        // The pbuffer matches the capture size, so the readback and the renderer's viewport cover
        // the same pixels.
        int surfaceSpec[] = new int[]{EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10
                .EGL_NONE};
        surface = egl.eglCreatePbufferSurface(display, config, surfaceSpec);
        if (null == surface || EGL10.EGL_NO_SURFACE == surface) {
            throw new RuntimeException("eglCreateWindowSurface,failed:" + GLUtils
                    .getEGLErrorString
                            (egl
                                    .eglGetError()));
        }

        // Asks for a client version 3 context, which the GLES30 pixel-pack path in readPixelsPbo
        // needs.
        int attribList[] = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
                EGL14.EGL_NONE
        };

        eglContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribList);
        if (EGL10.EGL_NO_CONTEXT == eglContext) {
            throw new RuntimeException("eglCreateContext,failed:" + GLUtils.getEGLErrorString(
                    egl.eglGetError()));
        } else if (!egl.eglMakeCurrent(display, surface, surface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent,failed:" + GLUtils.getEGLErrorString(
                    egl.eglGetError()));
        } else {
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Draws two more frames when a renderer is set, then tears down in the required order:
        // unbind the context, destroy the surface and context, then terminate the display.
        try {
            if (renderer != null) {
                renderer.onDrawFrame(gl);
                renderer.onDrawFrame(gl);
            }

            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10
                    .EGL_NO_CONTEXT);
            egl.eglDestroySurface(display, surface);
            egl.eglDestroyContext(display, eglContext);
            egl.eglTerminate(display);
        } catch (Exception e) {
        }
    }

    /**
     * 捕获此帧
     *
     * @return 渲染到绑定到上下文的 Surface 的图片
     */
    public Bitmap captureFrame() {
        // Returns null when no renderer is set or when called from another thread; otherwise it
        // draws one frame and returns the new bitmap.
        Bitmap used = null;
        if (renderer != null) {
            if (Thread.currentThread().getName().equals(threadName)) {
                renderer.onDrawFrame(gl);
                // The pixel-pack path needs GLES 3. Without it, pixels are read into client memory
                // and the rows are flipped by hand.
                if (!OverlayUtils.isGles3Supported()) {
                    readPixelsFlipped();
                } else {
                    readPixelsPbo();
                }
                used = bitmap;
            }
        }
        return used;
    }

    /**
     * 设置渲染引擎
     * <p>
     * 必须先设置渲染引擎才可以进行渲染工作
     *
     * @param renderer 渲染引擎
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;

        // On the constructing thread the renderer gets onSurfaceCreated and then onSurfaceChanged
        // with the pbuffer size, the order GLSurfaceView uses. From any other thread the renderer
        // is only stored, and these callbacks are not made here.
        if (Thread.currentThread().getName().equals(threadName)) {
            this.renderer.onSurfaceCreated(gl, config);
            this.renderer.onSurfaceChanged(gl, width, height);
        }
    }
}
