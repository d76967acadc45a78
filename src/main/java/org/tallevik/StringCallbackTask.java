/*
 * Runnable that delivers its string to callback.onFailure as the error message when run; a null
 * callback makes it do nothing.
 */
package org.tallevik;

class StringCallbackTask implements Runnable {
    final CallbackHost host;
    final ResultCallback callback;
    final String data;

    StringCallbackTask(CallbackHost host, ResultCallback callback, String data) {
        this.host = host;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFailure(data);
        }
    }
}
