/*
 * Table from each ViewState ordinal to a fixed case number: LOADING 1, CONTENT 2, EMPTY 3, ERROR
 * 4, so with the declared order the array reads {1, 3, 2, 4}. Each entry is set in its own try
 * block, so a NoSuchFieldError for one constant leaves only that slot at 0.
 */
package org.tallevik;

public class StateViewSwitchMap {


    public static final int[] VIEW_STATE_SWITCH_MAP = new int[ViewState.values().length];


    static {
        try {
            VIEW_STATE_SWITCH_MAP[ViewState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }

    static {
        try {
            VIEW_STATE_SWITCH_MAP[ViewState.CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

    static {
        try {
            VIEW_STATE_SWITCH_MAP[ViewState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }

    static {
        try {
            VIEW_STATE_SWITCH_MAP[ViewState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }


}
