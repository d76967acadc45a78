/*
 * The two fill kinds ShaderSpec can hold: solid color or bitmap.
 */
package org.tallevik;

public enum ShaderType {
    COLOR,
    BITMAP;

    private ShaderType() {

    }
}
