/*
 * Callback that receives the undo, redo and deleteSelected flags together in one call.
 */
package org.tallevik;

public interface StateListener {
    void onStateChanged(boolean undo, boolean redo, boolean deleteSelected);
}
