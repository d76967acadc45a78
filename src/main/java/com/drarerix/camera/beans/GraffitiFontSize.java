/*
 * Holds one pen size entry: the label and size are fixed at construction, and only the selection
 * flag changes after that.
 */
package com.drarerix.camera.beans;

/**
 * One pen size of the graffiti size picker: its label (e.g. "18PX"), whether it is the chosen
 * one, and the size in pixels.
 */
public class GraffitiFontSize {
    private final String fontName;
    /**
     * The only field that can change after construction; setSelected stores whatever it is given.
     */
    private boolean selected;
    private final int fontSize;

    public GraffitiFontSize(String fontName, boolean selected, int fontSize) {
        this.fontName = fontName;
        this.selected = selected;
        this.fontSize = fontSize;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
