/*
 * Only a holder for the GraffitiColorType enum; it keeps no state.
 */
package com.drarerix.camera.beans;

/**
 * Holds the kinds of colour a swatch gives.
 */
public class GrafftiColorItem {

    /**
     * COLOR: a plain colour; BITMAP: a drawable whose picture the graffiti pen paints with.
     */
    public enum GraffitiColorType {
        COLOR,
        BITMAP
    }
}
