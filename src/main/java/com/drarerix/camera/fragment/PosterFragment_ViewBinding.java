/*
 * Butter Knife binding for PosterFragment: the constructor finds the MyComplexLayout and the
 * RecyclerView by id in the inflated source view and assigns them to the fragment's fields, and
 * unbind sets both fields back to null.
 */
package com.drarerix.camera.fragment;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.MyComplexLayout;


public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  public PosterFragment_ViewBinding(PosterFragment target, View source) {
    this.target = target;

    target.mComplexLayout = Utils.findRequiredViewAsType(source, R.id.ot, "field 'mComplexLayout'", MyComplexLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.os, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PosterFragment target = this.target;
    // After the first unbind the target is null, so any later call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComplexLayout = null;
    target.mRecyclerView = null;
  }
}
