/*
 * A base class of empty hooks, typed by the action object that each hook receives.
 */
package org.tallevik;

/**
 * Hooks of a request: showLoading when it starts, onLoadEnd when it ends, whatever the status.
 * Both do nothing here; subclasses override the ones they need.
 */
public class RequestCallback<T> {

    public void showLoading(T action) {
    }

    /**
     * status, tags and content are passed through unread here, so each subclass decides what they
     * mean.
     */
    public void onLoadEnd(T action, int status, String tags, Object content) {
    }
}
