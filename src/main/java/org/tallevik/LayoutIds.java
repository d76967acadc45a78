/*
 * Holds two public static final int constants and no other members.
 */
package org.tallevik;

public final class LayoutIds {
    public static final int layoutB = 2131427328;
    public static final int layoutE = 2131427332;
}
