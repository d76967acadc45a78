/*
 * A single callback with no arguments and no result.
 */
package org.tallevik;

/**
 * Called when the screen is to close.
 */
public interface FinishCallback {
    void onFinish();
}
