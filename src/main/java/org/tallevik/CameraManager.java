/*
 * A lazily created singleton: getInstance ignores its Context, and all state lives in the one
 * instance. open scans the camera ids for the first whose facing matches the index. release frees
 * the device and clears the focus flag. pause and resume remember whether a device was open, so
 * the same index is reopened. The focusing flag allows only one autoFocus run at a time. Calls
 * that touch the device return without effect while none is open.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;
import java.util.List;

/**
 * The one camera device (android.hardware.Camera) of the app: opens the back (index 0) or front
 * (index 1) camera, runs its preview into a SurfaceTexture, focuses, sets the flash and takes
 * pictures. Without such a camera nothing opens and the other calls do nothing.
 */
public class CameraManager {
    /**
     * Created on the first getInstance call and never cleared.
     */
    private static CameraManager instance;

    private Camera camera;
    /**
     * The index last passed to open. Any value but 1 opens the back camera.
     */
    private int cameraIndex;
    private int sensorOrientation;
    /**
     * True from an accepted autoFocus until onFocusComplete or release.
     */
    private boolean focusing;
    /**
     * Set by pause when a device was open; used and cleared by resume.
     */
    private boolean openWhenPaused;
    private CameraOpenCallback callback;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public void setCallback(CameraOpenCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the camera facing back (index 0) or front (1), closing any open one first, with
     * continuous focus when the camera has it; tells the callback when it opened.
     */
    public synchronized boolean open(int index) {
        // Releasing first frees the previous device before a new one opens, and leaves none open
        // if this call fails.
        release();
        int facing = index == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(id);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return false;
                }
                cameraIndex = index;
                sensorOrientation = info.orientation;
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Without continuous-picture support, the camera keeps its default focus mode.
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(parameters);
                }
                if (callback != null) {
                    // This runs on the calling thread while this object's lock is still held.
                    callback.onCameraOpened();
                }
                return true;
            }
        }
        // No camera has the wanted facing; camera is still null from the release above.
        return false;
    }

    public boolean isOpen() {
        return camera != null;
    }

    /**
     * The open camera's preview size as {width, height}, in the sensor's orientation.
     */
    public int[] getPreviewSize() {
        // Call this only while isOpen is true, because camera is used without a check.
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new int[]{size.width, size.height};
    }

    /**
     * Degrees the sensor image turns clockwise to stand upright (0 when no camera was opened).
     */
    public int getSensorOrientation() {
        // Kept from the last successful open, so it survives release.
        return sensorOrientation;
    }

    public synchronized void startPreview(SurfaceTexture surfaceTexture) {
        if (camera == null) {
            return;
        }
        try {
            // setPreviewTexture must come before startPreview; an IOException skips startPreview
            // and leaves the preview stopped.
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * One focus run; a run already going is left to finish (see onFocusComplete).
     */
    public synchronized void autoFocus(Camera.AutoFocusCallback focusCallback) {
        // A call made during a run returns without starting another, and its callback is never
        // called.
        if (camera != null && !focusing) {
            focusing = true;
            camera.autoFocus(focusCallback);
        }
    }

    /**
     * Where the next focus run looks (Camera.Area, -1000..1000 across the picture), when the
     * camera can focus on areas.
     */
    public synchronized void setFocusAreas(List<Camera.Area> areas) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // A camera that reports zero focus areas keeps its previous focus region.
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(areas);
            camera.setParameters(parameters);
        }
    }

    public synchronized void onFocusComplete() {
        // Must be called when a run ends; otherwise focusing stays true and autoFocus does nothing
        // until release.
        focusing = false;
    }

    /**
     * Ends a focus run so that continuous focus takes over again.
     */
    public synchronized void cancelAutoFocus() {
        if (camera != null) {
            camera.cancelAutoFocus();
        }
    }

    /**
     * Sets one of Camera.Parameters' FLASH_MODE_ values when the camera has it.
     */
    public synchronized void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public synchronized void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback jpeg) {
        if (camera != null) {
            camera.takePicture(shutter, null, jpeg);
        }
    }

    public synchronized void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Reset even when no device is open, so a run cut short by release never blocks the next
        // autoFocus.
        focusing = false;
    }

    /**
     * Frees the camera while the screen is away; resume opens the same camera again.
     */
    public synchronized void pause() {
        // Read before release sets camera to null.
        openWhenPaused = camera != null;
        release();
    }

    public synchronized void resume() {
        if (openWhenPaused) {
            // Cleared before open, so a failed reopen is not retried; a second resume without a
            // pause does nothing.
            openWhenPaused = false;
            open(cameraIndex);
        }
    }
}
