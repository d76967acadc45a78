/*
 * Stops the loading view of the SimplePosterActivity behind its PosterBitmapCallback, when posted
 * to the UI thread.
 */
package org.tallevik;

class PosterSaveDoneRunnable implements Runnable {
    final PosterBitmapCallback owner;

    PosterSaveDoneRunnable(PosterBitmapCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.mClvSimpleposter.stopLoading();
    }
}
