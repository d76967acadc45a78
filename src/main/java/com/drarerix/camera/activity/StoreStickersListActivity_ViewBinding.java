/*
 * Connects the sticker list activity to its layout. The constructor requires the state view and
 * grid by id, then attaches a back-click listener to the required back view. unbind clears both
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.StateView;

import org.tallevik.StoreListBackClickListener;

public class StoreStickersListActivity_ViewBinding implements Unbinder {
  private StoreStickersListActivity target;

  private View backView;

  public StoreStickersListActivity_ViewBinding(final StoreStickersListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
    target.mStickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.j_, "field 'mStickersRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gh, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new StoreListBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    StoreStickersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the check above.
    this.target = null;

    target.mStateView = null;
    target.mStickersRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
