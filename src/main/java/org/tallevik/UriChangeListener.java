/*
 * Callback interface for a poster photo slot whose file path has changed.
 */
package org.tallevik;

/**
 * Told when the photo at an index of the poster is replaced by another file.
 */
public interface UriChangeListener {
    void onUriChanged(int index, String uri);
}
