/*
 * Gives each FunctionMode a fixed number, looked up by its ordinal: filter 1, sticker 2, text 3,
 * graffiti 4, edit 5. Any mode not listed keeps 0.
 */
package org.tallevik;

public class FunctionModeOrdinalMap {
    public static final int[] CASE_NUMBERS = new int[FunctionMode.values().length];

    static {
        // Each entry has its own try, so a missing constant leaves only its own slot at 0 and does
        // not stop the static initializer.
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_FILTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_GRAFFITI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FunctionMode.MODE_FUNCTION_EDIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
