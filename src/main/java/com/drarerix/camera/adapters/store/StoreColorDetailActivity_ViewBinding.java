/*
 * Fills the colour detail screen's five view fields by looking up their ids on the given root
 * view, and clears them again on unbind. Each lookup is optional, so a missing id leaves its field
 * null instead of throwing. Unbind may run once; a second call throws IllegalStateException
 * because target was already cleared.
 */
package com.drarerix.camera.adapters.store;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;


public class StoreColorDetailActivity_ViewBinding implements Unbinder {
  private StoreColorDetailActivity target;

  public StoreColorDetailActivity_ViewBinding(StoreColorDetailActivity target, View source) {
    // Kept so that unbind can reach the same fields to clear them.
    this.target = target;

    target.mIvBack = Utils.findOptionalViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.mTvToolbarName = Utils.findOptionalViewAsType(source, R.id.in, "field 'mTvToolbarName'", TextView.class);
    target.mIvShare = Utils.findOptionalViewAsType(source, R.id.ir, "field 'mIvShare'", ImageView.class);
    target.mDownLoadBottomProgressView = Utils.findOptionalViewAsType(source, R.id.is, "field 'mDownLoadBottomProgressView'", DownLoadBottomProgressView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.it, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreColorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind fails the null check above.
    this.target = null;

    target.mIvBack = null;
    target.mTvToolbarName = null;
    target.mIvShare = null;
    target.mDownLoadBottomProgressView = null;
    target.mRecyclerView = null;
  }
}
