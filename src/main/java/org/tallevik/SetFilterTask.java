/*
 * Runs on the GL thread through queueEvent. It destroys the old filter, installs the new one,
 * which may be null, initialises it, and pushes the current view and image sizes to it.
 */
package org.tallevik;

class SetFilterTask implements Runnable {
    final GlFilterSurfaceView view;
    final GLFilter filter;

    SetFilterTask(GlFilterSurfaceView view, GLFilter filter) {
        this.view = view;
        this.filter = filter;
    }

    @Override
    public void run() {
        if (view.filter != null) {
            view.filter.destroy();
        }
        view.filter = null;
        view.filter = filter;
        if (view.filter != null) {
            view.filter.init();
        }
        view.updateFilterSize();
    }
}
