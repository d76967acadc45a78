/*
 * Runnable that calls the listener's onReceive with its AdData; AdUtil.postReceive posts it only
 * for a non-null listener.
 */
package org.tallevik;

final class ReceiveTask implements Runnable {

    final AdListener listener;
    final AdData data;

    ReceiveTask(AdListener listener, AdData data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        listener.onReceive(data);
    }

}
