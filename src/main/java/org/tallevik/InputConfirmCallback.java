/*
 * Receives the confirmed text and whether the popup was opened for new input.
 */
package org.tallevik;

public interface InputConfirmCallback {
    void onConfirm(String text, boolean isNewInput);
}
