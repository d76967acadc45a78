/*
 * Three argument-free callbacks for a first, second and third action.
 */
package org.tallevik;

public interface TextEditCallback {

    void onFirstAction();

    void onSecondAction();


    void onThirdAction();
}
