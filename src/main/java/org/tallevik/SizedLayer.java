/*
 * Implemented by layer views that take their bounds and content from a LayerInfo.
 */
package org.tallevik;

public interface SizedLayer {
    void setSize(LayerInfo info);
}
