/*
 * Delivers Handler messages to a MessageCallback held only through a weak reference, so a pending
 * message does not keep the callback alive. Once the callback has been garbage-collected, messages
 * are silently dropped.
 */
package com.zeus.ads.util;

import android.os.Handler;
import android.os.Message;

import com.zeus.ads.callback.MessageCallback;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    WeakReference<MessageCallback> targetRef;

    public WeakHandler(MessageCallback target) {
        this.targetRef = new WeakReference<MessageCallback>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback target = null != targetRef ? targetRef.get() : null;
        if (null != target) {
            target.onMessage(msg);
        }
    }
}
