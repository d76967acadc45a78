/*
 * Holds two public static final int constants and no other members.
 */
package org.tallevik;

public final class CompatIds {
    public static final int compatB = 2131362121;
    public static final int compatE = 2131362126;
}
