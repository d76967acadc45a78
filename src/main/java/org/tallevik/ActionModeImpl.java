/*
 * Implements an action mode whose title, subtitle, custom view and overflow state all go through
 * the owner's contextView, while its menu lives in a private MenuBuilder. invalidateMenu runs the
 * callback's create step and invalidate its prepare step. Only while the owner holds this instance
 * as activeMode do invalidate and finish act.
 */
package org.tallevik;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

// Action mode driven by the owning action bar and its context toolbar
public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {

    final WindowDecorActionBar owner;
    private final Context context;
    private final MenuBuilder menuBuilder;
    private ActionMode.Callback callback;
    private WeakReference<View> customViewRef;

    public ActionModeImpl(WindowDecorActionBar owner,
                          Context context, ActionMode.Callback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        // Items with no show-as-action setting default to SHOW_AS_ACTION_IF_ROOM; registering this
        // as callback routes selections and mode changes here.
        menuBuilder = new MenuBuilder(context).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menuBuilder.setCallback(this);
    }

    @Override
    public void invalidate() {
        // A finished or replaced mode returns here without touching the menu.
        if (owner.activeMode != this) {
            return;
        }
        // Item-change dispatch is paused while the callback edits the menu, and the finally block
        // resumes it even if the callback throws.
        menuBuilder.stopDispatchingItemsChanged();
        try {
            callback.onPrepareActionMode(this, menuBuilder);
        } finally {
            menuBuilder.startDispatchingItemsChanged();
        }
    }

    public boolean isOverflowShowing() {
        return owner.contextView.isOverflowMenuShowing();
    }

    @Override
    public Menu getMenu() {
        return menuBuilder;
    }

    @Override
    public void setSubtitle(int id) {
        setSubtitle(owner.context.getResources().getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        owner.contextView.setTitle(title);
    }

    /**
     * Returns the callback's onCreateActionMode result; unlike invalidate it skips the activeMode
     * check, and after finish the null callback makes it throw.
     */
    public boolean invalidateMenu() {
        menuBuilder.stopDispatchingItemsChanged();
        try {
            return callback.onCreateActionMode(this, menuBuilder);
        } finally {
            menuBuilder.startDispatchingItemsChanged();
        }
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(context);
    }

    @Override
    public void setTitle(int id) {
        setTitle(owner.context.getResources().getString(id));
    }

    @Override
    public void setCustomView(View view) {
        owner.contextView.setCustomView(view);
        // Held weakly, so getCustomView may return null once nothing else keeps the view alive.
        customViewRef = new WeakReference<>(view);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        owner.contextView.setSubtitle(subtitle);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // After finish the callback is null, so a late mode change neither re-prepares the menu
        // nor opens the overflow.
        if (callback != null) {
            invalidate();
            owner.contextView.showOverflowMenu();
        }
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        owner.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Selections after finish return false.
        return callback != null && callback.onActionItemClicked(this, item);
    }

    @Override
    public CharSequence getTitle() {
        return owner.contextView.getTitle();
    }

    @Override
    public void finish() {
        if (owner.activeMode != this) {
            return;
        }
        if (!WindowDecorActionBar.checkShowingFlags(owner.viewGroup, owner.isHidden, false)) {
            // Let the owner finish this mode later
            owner.deferredMode = this;
            owner.deferredCallback = callback;
        } else {
            // Make sure things get cleaned up immediately.
            callback.onDestroyActionMode(this);
        }
        // From here on, onMenuModeChange and onMenuItemSelected do nothing; a deferred callback
        // survives only on the owner.
        callback = null;

        owner.animateToMode(false);
        owner.contextView.closeMode();
        owner.decorToolbar.getViewGroup().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        owner.overlayLayout.setHideOnContentScrollEnabled(
                owner.hideOnContentScroll);

        // Once cleared, a repeated finish or invalidate on this instance returns early.
        owner.activeMode = null;
    }

    @Override
    public CharSequence getSubtitle() {
        return owner.contextView.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }


}
