/*
 * Spring listener that animates one FocusView. Each spring update rescales the focus square,
 * rebuilds its path around a fixed centre and redraws it; reaching rest posts the view's hide
 * task.
 */
package org.tallevik;

import com.drarerix.camera.widgets.FocusView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Scales the focus square around (x, y) with the spring's value, and hides it one second after
 * the spring comes to rest.
 */
public class FocusSpringListener extends SimpleSpringListener {
    final FocusView view;
    final int x;
    final int y;

    public FocusSpringListener(FocusView view, int x, int y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // The spring value scales the full focus size. For example, focus size 100 and value 0.8
        // give a current size of 80.
        FocusView.setCurrentSize(view, (int) (FocusView.getFocusSize(view) * spring.getCurrentValue()));
        // The path is rebuilt on every update, after the new size is set.
        FocusView.setFocusPath(view, FocusView.buildFocusPathOf(view, x, y));
        view.invalidate();
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        view.postDelayed(FocusView.getHideTask(view), 1000);
    }
}
