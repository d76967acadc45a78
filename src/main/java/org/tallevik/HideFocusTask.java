/*
 * Runnable that calls hideFocus on one FocusView, so the hiding can be posted or delayed on a
 * handler.
 */
package org.tallevik;

import com.drarerix.camera.widgets.FocusView;

public class HideFocusTask implements Runnable {
    final FocusView view;

    public HideFocusTask(FocusView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.hideFocus();
    }
}
