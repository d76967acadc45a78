package org.tallevik;

import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * 重复执行直到结束，然后按需通知监听器
 * The design library keeps a SwipeDismissBehavior's drag helper and dismiss listener to itself,
 * so whoever posts this hands them in.
 */
public class DismissRunnable implements Runnable {
    final ViewDragHelper dragHelper;
    final SwipeDismissBehavior.OnDismissListener listener;
    private final View view;
    private final boolean notifyOnDismiss;

    DismissRunnable(ViewDragHelper dragHelper, SwipeDismissBehavior.OnDismissListener listener,
                    View view, boolean notifyOnDismiss) {
        this.dragHelper = dragHelper;
        this.listener = listener;
        this.view = view;
        this.notifyOnDismiss = notifyOnDismiss;
    }

    @Override
    public void run() {
        // Reposts itself on the view while the drag helper is still settling. After that it tells
        // the listener once, only if notifyOnDismiss is set.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
        } else {
            if (notifyOnDismiss && listener != null) {
                listener.onDismiss(view);
            }
        }
    }
}
