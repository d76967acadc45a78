/*
 * Delayed step posted by SplashPermissionCallback that calls goToCamera on the splash activity.
 */
package org.tallevik;

class SplashDelayRunnable implements Runnable {
    final SplashPermissionCallback owner;

    SplashDelayRunnable(SplashPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goToCamera();
    }
}
