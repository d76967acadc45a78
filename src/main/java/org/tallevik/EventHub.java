package org.tallevik;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Named background queues: each name has one worker thread, and a task registered on it runs
 * there once, in order. Unregistering drops a run that has not started; clear drops all of them.
 */
public class EventHub {
    private static final Map<String, EventHub> hubs = new HashMap<>();
    private final Handler handler;

    private EventHub(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized EventHub of(String name) {
        EventHub hub = hubs.get(name);
        if (hub == null) {
            hub = new EventHub(name);
            hubs.put(name, hub);
        }
        return hub;
    }

    /**
     * A null task is ignored.
     */
    public void register(Runnable task) {
        if (task != null) {
            handler.post(task);
        }
    }

    public void unregister(Runnable task) {
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }
}
