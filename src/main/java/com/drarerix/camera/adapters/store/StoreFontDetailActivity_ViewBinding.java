/*
 * Binds StoreFontDetailActivity's views. The constructor looks up six views in source by id and
 * stores them in the activity's fields, and unbind clears those fields and this binder's link to
 * the activity. Each lookup is optional, so a view missing from the layout leaves its field null
 * instead of failing. unbind may run only once; a second call throws.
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
import com.drarerix.camera.widgets.StateView;


public class StoreFontDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private StoreFontDetailActivity target;

  public StoreFontDetailActivity_ViewBinding(StoreFontDetailActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findOptionalViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.mTvToolbarName = Utils.findOptionalViewAsType(source, R.id.in, "field 'mTvToolbarName'", TextView.class);
    target.mIvShare = Utils.findOptionalViewAsType(source, R.id.ir, "field 'mIvShare'", ImageView.class);
    target.mStateView = Utils.findOptionalViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.it, "field 'mRecyclerView'", RecyclerView.class);
    target.mDownLoadBottomProgress = Utils.findOptionalViewAsType(source, R.id.is, "field 'mDownLoadBottomProgress'", DownLoadBottomProgressView.class);
  }

  @Override
  public void unbind() {
    StoreFontDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops holding the activity even while the fields
    // are being reset.
    this.target = null;

    target.mIvBack = null;
    target.mTvToolbarName = null;
    target.mIvShare = null;
    target.mStateView = null;
    target.mRecyclerView = null;
    target.mDownLoadBottomProgress = null;
  }
}
