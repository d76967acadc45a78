package org.tallevik;

/**
 * The screen that hosts the camera page.
 */
public interface CameraListener {
}
