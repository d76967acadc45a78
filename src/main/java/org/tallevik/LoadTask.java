/*
 * Runnable that calls the listener's onLoad with its AdData; AdUtil.postLoad posts it only for a
 * non-null listener.
 */
package org.tallevik;

final class LoadTask implements Runnable {

    final AdListener listener;
    final AdData data;

    LoadTask(AdListener listener, AdData data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        listener.onLoad(data);
    }

}
