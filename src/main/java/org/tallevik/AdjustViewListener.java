/*
 * Callback interface with three events, implemented by AdjustViewHandler and
 * AdjustViewChangeListener.
 */
package org.tallevik;

/**
 * Told by AdjustView when a slider panel opens or closes and when its committed picture changes.
 */
public interface AdjustViewListener {
    void onPanelShow();

    void onPanelHide();

    void onBitmapChanged();
}
