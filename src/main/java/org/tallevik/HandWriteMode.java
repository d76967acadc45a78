/*
 * Single-value enum holding only the HAND_WRITE constant, with no other members.
 */
package org.tallevik;

public enum HandWriteMode {
    HAND_WRITE
}
