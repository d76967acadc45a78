/*
 * Something that is repainted on demand.
 */
package org.tallevik;

/**
 * Redrawn by RefreshAnimListener on every animation frame.
 */
interface RefreshTarget {
    /**
     * refresh takes no arguments, so each frame the target redraws from its own state.
     */
    void refresh();
}
