package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.MyComplexLayout;

import org.tallevik.ViewFinder;

public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  /**
   * Throws if either view is missing from the layout or has the wrong type.
   */
  public PosterFragment_ViewBinding(PosterFragment target, View source) {
    this.target = target;

    target.mComplexLayout = ViewFinder.findRequiredViewAsType(source, R.id.ot, "field 'mComplexLayout'", MyComplexLayout.class);
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.os, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PosterFragment target = this.target;
    // target is nulled first, so unbind() may run only once. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComplexLayout = null;
    target.mRecyclerView = null;
  }
}
