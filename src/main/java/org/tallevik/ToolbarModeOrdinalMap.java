/*
 * Gives each FunctionMode a fixed number in toolbar tab order: filter 1, text 2, sticker 3,
 * graffiti 4, edit 5, with unlisted modes at 0.
 */
package org.tallevik;

public class ToolbarModeOrdinalMap {
    public static final int[] CASE_NUMBERS = new int[FunctionMode.values().length];

    static {
        // Each entry has its own try, so a missing constant leaves only its own slot at 0.
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_FILTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_GRAFFITI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_EDIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
