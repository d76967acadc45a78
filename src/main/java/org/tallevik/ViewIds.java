package org.tallevik;

/**
 * Passed to getString in LoadingTextHandler, so these must be string resource ids.
 */
public final class ViewIds {
    public static final int VIEW_ID_1 = 2131231013;
    public static final int VIEW_ID_2 = 2131230877;
    public static final int VIEW_ID_3 = 2131231014;
    public static final int VIEW_ID_4 = 2131230876;
    public static final int VIEW_ID_5 = 2131231149;
    public static final int VIEW_ID_6 = 2131230878;
}
