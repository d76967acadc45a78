/*
 * Listener with two argument-free callbacks, for a first and a second action.
 */
package org.tallevik;

public interface DualActionCallback {

    void onFirstAction();
    void onSecondAction();

}
