/*
 * Image fit modes; FIT_XY is the base view's default and CENTER_CROP the camera view's.
 */
package org.tallevik;

public enum ScaleType {
    CENTER_INSIDE, CENTER_CROP, FIT_XY
}
