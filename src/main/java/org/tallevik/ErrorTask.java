/*
 * Runnable that calls the listener's onError with its AdData; AdUtil.postError posts it only for a
 * non-null listener.
 */
package org.tallevik;

final class ErrorTask implements Runnable {

    final AdListener listener;
    final AdData data;

    ErrorTask(AdListener listener, AdData adData) {
        this.listener = listener;
        this.data = adData;
    }

    @Override
    public void run() {
        listener.onError(data);
    }
}
