package com.seu.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;

import org.tallevik.AutoFocusListener;
import org.tallevik.BaseCameraView;
import org.tallevik.BitmapCallback;
import org.tallevik.CameraHandler;
import org.tallevik.PictureTakenListener;
import org.tallevik.SelfieSwitchTask;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

/**
 * Stand-in for MagicCamera's live camera preview view (com.seu.magicfilter.widget.MagicCameraView,
 * a library that is not served), with the members the app calls. The camera
 * device is the app's CameraManager; GL drawing is the app's BaseCameraView. Its surface comes
 * with the view's size, and the GL thread then opens the camera as GLSurfaceView's would. This
 * stand-in has no sensor of its own: a shot is the upright picture in the file that the system
 * property camera.picture names, or else a plain grey frame of the view's size, run through the
 * app's picture pipeline (PictureTakenListener).
 */
public class MagicCameraView extends BaseCameraView {

    /** Flash modes returned by nextFlashMode(): off, fire on the shot, torch. */
    public static final int FLASH_OFF = 4;
    public static final int FLASH_ON = 5;
    public static final int FLASH_TORCH = 6;

    /** The view's handler: 1 starts the preview, 2 stops it; focus results are posted on it. */
    public CameraHandler cameraHandler = new CameraHandler(this);
    /** Whether shots are mirrored (the front camera). */
    public boolean mirrored;

    private final Preview preview = new Preview();
    private int flashMode = FLASH_OFF;

    public MagicCameraView(Context context) {
        this(context, null);
    }

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The preview controls of the view. */
    public static Preview getPreview(MagicCameraView view) {
        return view.preview;
    }

    /** Opens the camera with the given index (0 back, 1 front) into a new surface texture. */
    public static void openCamera(MagicCameraView view, int cameraIndex) {
        view.cameraIndex = cameraIndex;
        view.mirrored = cameraIndex == 1;
        if (view.surfaceTexture != null) {
            view.surfaceTexture.release();
            view.surfaceTexture = null;
        }
        view.prepareCamera();
        if (view.switchCallback != null) {
            view.switchCallback.onCameraSwitched(true);
        }
    }

    /** Takes a picture; callback gets the cropped, filtered shot on a worker thread. */
    public void takePicture(BitmapCallback callback) {
        String picture = System.getProperty("camera.picture");
        Bitmap frame = picture == null ? null : BitmapFactory.decodeFile(picture);
        if (frame == null) {
            frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        new PictureTakenListener(this, callback).onPictureTaken(jpeg.toByteArray(), null);
    }

    /** Stops the preview. */
    public void stopPreview() {
        cameraHandler.sendEmptyMessage(2);
    }

    /** Moves to the next flash mode (off, on, torch, off...) and returns it. */
    public int nextFlashMode() {
        flashMode = flashMode == FLASH_TORCH ? FLASH_OFF : flashMode + 1;
        cameraHelper.setFlashMode(flashMode == FLASH_OFF ? Camera.Parameters.FLASH_MODE_OFF
                : flashMode == FLASH_ON ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_TORCH);
        return flashMode;
    }

    /** Whether the torch is lit, which a shot turns off. */
    public boolean isTorchOn() {
        return flashMode == FLASH_TORCH;
    }

    /** Whether the front camera is in use. */
    public boolean isFrontCamera() {
        return cameraIndex == 1;
    }

    /** Degrees the camera image turns to stand upright: none, as this stand-in's frames are upright. */
    public int getCamerRotation() {
        return 0;
    }

    /** Switches between the back and the front camera on the GL thread. */
    public void switchCamera() {
        cameraIndex = 1 - cameraIndex;
        queueEvent(new SelfieSwitchTask(this));
    }

    /** Focuses on rect (view pixels); the result comes back through AutoFocusListener. */
    public void focus(Rect rect) {
        if (cameraHelper.isOpen() && getWidth() > 0 && getHeight() > 0) {
            // Camera areas run from -1000 to 1000 across the view.
            Rect area = new Rect(rect.left * 2000 / getWidth() - 1000, rect.top * 2000 / getHeight() - 1000,
                    rect.right * 2000 / getWidth() - 1000, rect.bottom * 2000 / getHeight() - 1000);
            cameraHelper.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
        }
        cameraHelper.autoFocus(new AutoFocusListener(this));
    }

    /** The surface is made at the view's size; the GL thread sets it up and opens the camera. */
    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        queueEvent(() -> {
            onSurfaceCreated(null, null);
            onSurfaceChanged(null, w, h);
        });
    }

    @Override
    protected void prepareCamera() {
        if (!cameraHelper.open(cameraIndex)) {
            return;
        }
        int[] size = cameraHelper.getPreviewSize();
        imageWidth = size[0];
        imageHeight = size[1];
        applyLayout(cameraHelper.getSensorOrientation(), mirrored, false);
        createSurfaceTexture();
        cameraHelper.startPreview(surfaceTexture);
        if (openListener != null) {
            openListener.onCameraOpened();
        }
    }

    @Override
    protected void closeCamera() {
        cameraHelper.release();
    }

    /** The preview controls. */
    public class Preview {
        /** Starts the preview. */
        public void startPreview() {
            cameraHelper.startPreview(surfaceTexture);
        }

        /** Stops the preview. */
        public void stopPreview() {
            cameraHelper.stopPreview();
        }

        /** After a successful focus, lets continuous focus take over again. */
        public void cancelAutoFocus() {
            cameraHelper.cancelAutoFocus();
        }
    }
}
