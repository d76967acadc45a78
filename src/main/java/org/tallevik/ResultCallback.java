package org.tallevik;

/**
 * ResultCallback is a generic interface to listeners that are notified of
 * either a result or a failure message.
 */
public interface ResultCallback<T> {
    /**
     * Receives the result; failures arrive through onFailure as a message string only.
     */
    void onSuccess(T t);
    void onFailure(String errorMsg);
}
