/*
 * Runnable that passes its data to callback.onSuccess when run, and does nothing if the callback
 * is null.
 */
package org.tallevik;

class ObjectCallbackTask implements Runnable {
    final CallbackHost host;
    final ResultCallback callback;
    final Object data;

    ObjectCallbackTask(CallbackHost host, ResultCallback callback, Object data) {
        this.host = host;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
