/*
 * Receives an index. MyComplexLayoutClickListener sends it the layout's selected index.
 */
package org.tallevik;

public interface IndexChangeListener {
    void onIndexChanged(int index);
}
