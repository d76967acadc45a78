package org.tallevik;

/**
 * Answer of a server call: onSelected with the parsed response, onDeselected with the error.
 */
public interface ResponseCallback<T> {
    void onSelected(T response);

    void onDeselected(String error);
}
