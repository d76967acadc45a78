/*
 * Listener with three argument-free callbacks, for first, second and third actions.
 */
package org.tallevik;

public interface EditActionCallback {

    void onFirstAction();

    void onSecondAction();

    void onThirdAction();

}
