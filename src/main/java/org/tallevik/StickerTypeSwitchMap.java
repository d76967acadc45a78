/*
 * Table from each ResourceSource ordinal to a case number: COMMON 1, RECOMMEND 2, STICKER 3,
 * SETTINGS 4, STORE 5. The array has one slot per constant, so any constant not named keeps 0;
 * each assignment sits in its own try, so a NoSuchFieldError skips only that entry.
 */
package org.tallevik;

public class StickerTypeSwitchMap {


    static final int[] STICKER_TYPE_SWITCH_MAP = new int[ResourceSource.values().length];

    static {
        try {
            STICKER_TYPE_SWITCH_MAP[ResourceSource.COMMON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
    static {
        try {
            STICKER_TYPE_SWITCH_MAP[ResourceSource.RECOMMEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
    static {
        try {
            STICKER_TYPE_SWITCH_MAP[ResourceSource.STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
    static {
        try {
            STICKER_TYPE_SWITCH_MAP[ResourceSource.SETTINGS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
    static {
        try {
            STICKER_TYPE_SWITCH_MAP[ResourceSource.STORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }

}
