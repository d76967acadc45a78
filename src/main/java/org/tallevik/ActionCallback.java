package org.tallevik;

/**
 * Action 回调
 */

public interface ActionCallback {

    /**
     * A single callback with no arguments, so the action carries no data.
     */
    void onAction();
}
