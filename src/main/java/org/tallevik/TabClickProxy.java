/*
 * Single-method callback; TakePictureCallback sends it two EditAction values in turn.
 */
package org.tallevik;

/**
 * Receives the editor's actions (top bar buttons, save progress, mode changes).
 */
public interface TabClickProxy {
    void onEditAction(EditAction action);
}
