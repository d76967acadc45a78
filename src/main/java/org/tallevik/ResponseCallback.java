/*
 * Callback for a server call.
 */
package org.tallevik;

/**
 * Answer of a server call: onSuccess with the parsed response, onFailure with the error.
 */
public interface ResponseCallback<T> {
    void onSuccess(T response);

    /**
     * A failure carries only a message string, with no status code or exception.
     */
    void onFailure(String error);
}
