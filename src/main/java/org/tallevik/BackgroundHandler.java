/*
 * get is synchronized on the class, so two threads asking for a new name never start two threads.
 * The map then returns the same handler to every later caller of that name. The threads are never
 * stopped or removed from the map.
 */
package org.tallevik;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * A named background queue: one worker thread per name, started on first use and kept for the
 * life of the process. Tasks of one name run one after another.
 */
public class BackgroundHandler extends Handler {
    private static final Map<String, BackgroundHandler> queues = new HashMap<>();

    private BackgroundHandler(Looper looper) {
        super(looper);
    }

    public static synchronized BackgroundHandler get(String name) {
        BackgroundHandler queue = queues.get(name);
        if (queue == null) {
            HandlerThread thread = new HandlerThread(name);
            // The thread must be started before getLooper, which waits until the thread's looper
            // exists.
            thread.start();
            queue = new BackgroundHandler(thread.getLooper());
            queues.put(name, queue);
        }
        return queue;
    }

    /**
     * Takes the task's runs that are still waiting off the queue; a run already started goes on.
     */
    public void remove(Runnable task) {
        // removeCallbacks matches by identity, so only posts of this same Runnable instance are
        // removed.
        removeCallbacks(task);
    }
}
