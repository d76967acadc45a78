/*
 * Butter Knife binding for PhonePhotosFragment: the constructor finds the RecyclerView by id in
 * the inflated source view and stores it in the fragment, and unbind clears it.
 */
package com.drarerix.camera.fragment;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class PhonePhotosFragment_ViewBinding implements Unbinder {
  private PhonePhotosFragment target;

  public PhonePhotosFragment_ViewBinding(PhonePhotosFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.p0, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhonePhotosFragment target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
