/*
 * Binds the state view and recycler view of MallFragment by id and nulls them on unbind.
 * MallFragment keeps the Unbinder returned by ButterKnife.bind and calls it in onDestroyView. A
 * missing view fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.drarerix.camera.fragment;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.StateView;


public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.or, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
