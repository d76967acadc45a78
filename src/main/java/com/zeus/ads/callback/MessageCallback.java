/*
 * Callback interface through which a handler passes each incoming Message to its owner.
 */
package com.zeus.ads.callback;

import android.os.Message;

/**
 * Receives the messages handled by WeakHandler.
 */
public interface MessageCallback {
    void onMessage(Message msg);
}
