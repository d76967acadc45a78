package org.tallevik;

import android.support.design.widget.SwipeDismissBehavior;
import android.view.View;

/**
 * 重复执行直到结束，然后按需通知监听器
 */
public class DismissRunnable implements Runnable {
    final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean notifyOnDismiss;

    DismissRunnable(SwipeDismissBehavior behavior, View view, boolean notifyOnDismiss) {
        this.behavior = behavior;
        this.view = view;
        this.notifyOnDismiss = notifyOnDismiss;
    }

    @Override
    public void run() {
        // Reposts itself on the view while E.b(true) returns true. After that it calls m once,
        // only if notifyOnDismiss is set.
        if (behavior.E != null && behavior.E.b(true)) {
            ViewPoster.post(view, this);
        } else {
            if (notifyOnDismiss && behavior.m != null) {
                behavior.m.b(view);
            }
        }
    }
}
