/*
 * Plain holder of action bar state, shared within the package with action mode code. It has two
 * helpers: one decides whether the bar counts as showing, and one swaps visibility between the
 * context bar and the toolbar.
 */
package org.tallevik;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.support.v7.widget.DecorToolbar;
import android.view.View;
import android.view.ViewGroup;

/**
 * The action bar state an ActionModeImpl works on. Appcompat's own WindowDecorActionBar keeps the
 * same state, but package-private, so the mode reads it from here.
 */
class WindowDecorActionBar {
    /** The mode on show, or null. */
    ActionMode activeMode;
    /** The bar the mode shows its title, menu and custom view in. */
    ActionBarContextView contextView;
    /** The action bar that the mode bar replaces. */
    DecorToolbar decorToolbar;
    ActionBarOverlayLayout overlayLayout;
    ViewGroup viewGroup;
    Context context;
    boolean isHidden;
    boolean hideOnContentScroll;
    /** A mode that finished while the bar was hidden, kept with its callback for the destroy call. */
    ActionMode deferredMode;
    ActionMode.Callback deferredCallback;

    /**
     * The bar shows when it is wanted for a mode, or when it is neither hidden nor laid out gone.
     */
    static boolean checkShowingFlags(ViewGroup bar, boolean hidden, boolean showingForMode) {
        // showingForMode overrides everything else. Otherwise only VISIBLE counts, so hidden=false
        // with an INVISIBLE bar still gives false.
        return showingForMode || (!hidden && bar.getVisibility() == View.VISIBLE);
    }

    /**
     * Shows the mode bar in place of the action bar, or the action bar again.
     */
    void animateToMode(boolean toActionMode) {
        // Visibility is switched at once, with no animation. The two views always end in opposite
        // states, so exactly one of them shows.
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
        decorToolbar.getViewGroup().setVisibility(toActionMode ? View.GONE : View.VISIBLE);
    }
}
