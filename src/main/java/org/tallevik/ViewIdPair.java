package org.tallevik;

/**
 * Resource id pair.
 */
public final class ViewIdPair {

    /**
     * Resource idPrimary.
     */
    public static final int idPrimary = 2131558472;

    /**
     * Resource idSecondary.
     */
    public static final int idSecondary = 2131558471;
}
