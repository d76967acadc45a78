/*
 * Binds the header holder's name and description text views and its swatch container from the item
 * view. Optional lookups leave a field null when its id is absent, and unbind releases all three
 * once.
 */
package com.drarerix.camera.adapters.store;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class StoreColorDetailAdapter$HeaderVH_ViewBinding implements Unbinder {
  private StoreColorDetailAdapter.HeaderVH target;

  public StoreColorDetailAdapter$HeaderVH_ViewBinding(StoreColorDetailAdapter.HeaderVH target,
      View source) {
    this.target = target;

    target.mTvColorName = Utils.findOptionalViewAsType(source, R.id.to, "field 'mTvColorName'", TextView.class);
    target.mTvColorDescribe = Utils.findOptionalViewAsType(source, R.id.tp, "field 'mTvColorDescribe'", TextView.class);
    target.mLlContainer = Utils.findOptionalViewAsType(source, R.id.tq, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreColorDetailAdapter.HeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw, so the bindings are released
    // exactly once.
    this.target = null;

    target.mTvColorName = null;
    target.mTvColorDescribe = null;
    target.mLlContainer = null;
  }
}
