/*
 * Runs the delayed part of an autofocus result. On success it cancels autofocus on the view's
 * preview. In every case it then calls onFocusComplete on the view's camera helper.
 */
package org.tallevik;

import com.seu.magicfilter.widget.MagicCameraView;

class AutoFocusDelayTask implements Runnable {
    final boolean success;
    final AutoFocusListener listener;

    AutoFocusDelayTask(AutoFocusListener listener, boolean success) {
        this.listener = listener;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            MagicCameraView.getPreview(listener.view).cancelAutoFocus();
        }
        listener.view.cameraHelper.onFocusComplete();
    }
}
