/*
 * Runnable that reports an ad's finish: it calls onFinish, then onTrack as well when the listener
 * is also an AdTrackListener.
 */
package org.tallevik;

final class FinishTask implements Runnable {

    final AdListener listener;
    final AdData data;

    FinishTask(AdListener listener, AdData adData) {
        this.listener = listener;
        this.data = adData;
    }

    @Override
    public void run() {
        listener.onFinish(data);
        if (listener instanceof AdTrackListener) {
            ((AdTrackListener) listener).onTrack(data);
        }
    }

}
