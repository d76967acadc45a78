package org.tallevik;

public final class ViewIds3 {
    public static final int viewA = 2131558714;
    public static final int viewB = 2131558401;
    public static final int viewC = 2131558718;
    public static final int viewE = 2131558712;
    public static final int viewI = 2131558716;
    public static final int viewM = 2131558713;
    public static final int viewN = 2131558717;
    public static final int viewO = 2131558715;
}
