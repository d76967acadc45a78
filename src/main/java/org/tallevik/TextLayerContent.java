/*
 * Text layer settings: the string, size, color, alignment code, bold and italic flags, and a
 * typeface name.
 */
package org.tallevik;

public class TextLayerContent extends LayerContent {
    public String text;
    public int textSize;
    public int textColor;
    public int gravity;
    public boolean bold;
    public boolean italic;
    public String typeface;
}
