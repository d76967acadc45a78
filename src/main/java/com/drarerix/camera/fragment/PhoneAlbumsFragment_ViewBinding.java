/*
 * Binds the single recycler view of PhoneAlbumsFragment by id, failing at bind time if it is
 * absent, and nulls it on unbind. The target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.drarerix.camera.fragment;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class PhoneAlbumsFragment_ViewBinding implements Unbinder {
  private PhoneAlbumsFragment target;

  

  public PhoneAlbumsFragment_ViewBinding(PhoneAlbumsFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.p0, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneAlbumsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
