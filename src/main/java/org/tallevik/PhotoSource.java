/*
 * TAKEPHOTO is 0 and ALBUM is 1, so reordering or inserting constants changes what a value already
 * sent means.
 */
package org.tallevik;

/**
 * Where the photo given to PhotoEditActivity comes from; it travels as its ordinal.
 */
public enum PhotoSource {
    TAKEPHOTO,
    ALBUM
}
