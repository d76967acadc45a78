/*
 * Callback interface with one trigger method that takes no arguments and returns nothing.
 */
package org.tallevik;

public interface SimpleListener {
    void onTriggered();
}
