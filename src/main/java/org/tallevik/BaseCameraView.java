/*
 * Shows the camera preview with GL. Camera frames arrive in a SurfaceTexture bound to textureId,
 * and each new frame only requests a render. onDrawFrame then latches that frame and draws it
 * through CameraRenderer, either directly or through the active filter. Subclasses supply
 * prepareCamera and closeCamera: prepareCamera runs on every surface change, and closeCamera plus
 * renderer teardown run on both pause and surface destruction. onSurfaceCreated creates textureId,
 * and createSurfaceTexture does nothing until that has happened.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import java.util.logging.Logger;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseCameraView extends GlFilterSurfaceView {
    Logger logger = Logger.getLogger("MagicBaseCameraView");
    protected volatile SurfaceTexture surfaceTexture;
    protected CameraManager cameraHelper;
    protected CameraRenderer renderer;
    private float[] transformMatrix = new float[16];
    protected CameraOpenCallback openListener;
    CameraPrepareListener prepareListener;
    protected SwitchCameraCallback switchCallback;
    protected int cameraIndex = 0;
    protected int cameraId;
    protected int textureId2;

    public BaseCameraView(Context context) {
        this(context, null);
    }

    public BaseCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        // Replaces the parent's FIT_XY default, so camera frames are cropped to fill the view.
        this.scaleType = ScaleType.CENTER_CROP;
        cameraHelper = CameraManager.getInstance(context);
    }

    protected void createSurfaceTexture() {
        // Creates at most one SurfaceTexture, and only after a camera texture exists; -1 means
        // there is none yet.
        if (textureId != -1 && surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(frameListener);
        }
    }

    /**
     * The listener never draws. It only asks for a render, which the parent's when-dirty render
     * mode then performs on the GL thread.
     */
    protected SurfaceTexture.OnFrameAvailableListener frameListener = new FrameAvailableForwarder
            (this);

    protected abstract void prepareCamera();

    protected abstract void closeCamera();

    public CameraOpenCallback getmCameraOpenListener() {
        return openListener;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        // Draws nothing until both a SurfaceTexture and a camera texture exist, leaving only the
        // parent's clear on screen.
        if (surfaceTexture != null && textureId != -1) {
            try {
                // Latches the newest camera frame into textureId. If this throws, the frame is
                // skipped and the screen stays cleared.
                surfaceTexture.updateTexImage();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // The camera's texture transform can change from frame to frame, so it is read and
            // handed to the renderer before every draw.
            surfaceTexture.getTransformMatrix(transformMatrix);
            renderer.setTransformMatrix(transformMatrix);

            // frameSize comes from applyLayout. Without a filter the frame is drawn straight to
            // the screen; with one, it is first rendered into an intermediate texture that the
            // filter then draws.
            if (filter == null) {
                renderer.draw(textureId, frameSize[0], frameSize[1]);
            } else {
                int tId = renderer.drawToTexture(textureId);
                filter.draw(tId, frameSize[0], frameSize[1]);
            }
            GLES20.glFlush();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the camera and frees the renderer's GL resources. onResume adds nothing
        // of its own, so a new preview depends on the surface callbacks running again.
        closeCamera();
        if (renderer != null) {
            renderer.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // Runs after the parent has stored viewWidth and viewHeight, so the subclass prepares the
        // camera against the new surface size.
        prepareCamera();
        if (filter != null) {
            filter.reset();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // The renderer object is kept across surfaces, but the texture is recreated and init runs
        // in every onSurfaceCreated, because objects from an earlier GL context cannot be reused
        // in a new one.
        if (renderer == null) {
            renderer = new CameraRenderer();
        }
        textureId = OverlayUtils.createCameraTexture();
        renderer.init();
    }

    public void setOnCameraPrepareListener(CameraPrepareListener prepareListener) {
        this.prepareListener = prepareListener;
    }

    public void setSwitchCameraCallBack(SwitchCameraCallback switchCallBack) {
        this.switchCallback = switchCallBack;
    }

    public void setmCameraOpenListener(CameraOpenCallback mCameraOpenListener) {
        this.openListener = mCameraOpenListener;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        // Performs the same teardown as onPause, since the surface can be destroyed without a
        // pause.
        closeCamera();
        if (renderer != null) {
            renderer.destroy();
        }
    }
}
