/*
 * Looks up the list screen's back button, title, state view and RecyclerView by id on the given
 * root and stores them on the activity. The lookups are optional, so an absent id leaves its field
 * null.
 */
package com.drarerix.camera.adapters.store;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.StateView;


public class StoreColorListActivity_ViewBinding implements Unbinder {
  private StoreColorListActivity target;

  public StoreColorListActivity_ViewBinding(StoreColorListActivity target, View source) {
    // Kept so that unbind can reach the same activity to clear its fields.
    this.target = target;

    target.mIvBack = Utils.findOptionalViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.mTvToolbarName = Utils.findOptionalViewAsType(source, R.id.in, "field 'mTvToolbarName'", TextView.class);
    target.mStateView = Utils.findOptionalViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
    target.mColorRecyclerview = Utils.findOptionalViewAsType(source, R.id.ip, "field 'mColorRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreColorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.mIvBack = null;
    target.mTvToolbarName = null;
    target.mStateView = null;
    target.mColorRecyclerview = null;
  }
}
