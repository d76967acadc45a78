/*
 * Runnable that delivers a failure code and message with the AdData to the listener's onFailure;
 * AdUtil.postFailure creates it only for a non-null listener.
 */
package org.tallevik;

final class FailureTask implements Runnable {

    final AdListener listener;
    final AdData data;
    final int code;
    final String message;

    FailureTask(AdListener listener, AdData adData, int code, String message) {
        this.listener = listener;
        this.data = adData;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onFailure(data, code, message);
    }

}
