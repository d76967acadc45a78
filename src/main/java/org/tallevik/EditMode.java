/*
 * Lists the two edit modes, HAND and ERASER, with no extra data.
 */
package org.tallevik;

public enum EditMode {
    HAND,
    ERASER
}
