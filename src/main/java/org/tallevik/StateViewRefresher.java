/*
 * Runnable that, when run, calls StateView.refreshState on the StateView given at construction.
 */
package org.tallevik;

import com.drarerix.camera.widgets.StateView;

public class StateViewRefresher implements Runnable{

    final StateView view;

    public StateViewRefresher(StateView view) {
        this.view = view;
    }

    @Override
    public void run() {
        StateView.refreshState(view);
    }
}
