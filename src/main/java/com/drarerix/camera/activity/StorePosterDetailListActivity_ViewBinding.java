/*
 * Binds eleven view fields of StorePosterDetailListActivity from a source view and wires two click
 * targets, the select button and the select-all row, to SelectClickListener and
 * SelectedClickListener. Each of these two views is looked up once and then cast, because it
 * serves both as a field and as a click target. unbind clears every field, removes both listeners
 * and may run only once.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import org.tallevik.SelectClickListener;
import org.tallevik.SelectedClickListener;

public class StorePosterDetailListActivity_ViewBinding implements Unbinder {
  private StorePosterDetailListActivity target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View selectView;
  private View selectAllView;

  public StorePosterDetailListActivity_ViewBinding(final StorePosterDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
    target.mIvChange = Utils.findRequiredViewAsType(source, R.id.j0, "field 'mIvChange'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.in, "field 'mTvToolbarName'", TextView.class);
    // A single lookup serves both the mTvSelect field and the onClickSelect wiring; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.j1, "field 'mTvSelect' and method 'onClickSelect'");
    target.mTvSelect = Utils.castView(view, R.id.j1, "field 'mTvSelect'", TextView.class);
    selectView = view;
    // The listener gets both this binding and the target activity.
    view.setOnClickListener(new SelectClickListener(this, target));
    target.mPosterSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.j2, "field 'mPosterSelectRecyclerView'", RecyclerView.class);
    target.mLLNameChange = Utils.findRequiredViewAsType(source, R.id.iz, "field 'mLLNameChange'", LinearLayout.class);
    target.mPosterRecyclerView = Utils.findRequiredViewAsType(source, R.id.j5, "field 'mPosterRecyclerView'", RecyclerView.class);
    target.mBottomProgressView = Utils.findRequiredViewAsType(source, R.id.j6, "field 'mBottomProgressView'", DownLoadBottomProgressView.class);
    // The select-all row is found and cast the same way, being both the mLinearLayoutAll field and
    // the onClickSelected target.
    view = Utils.findRequiredView(source, R.id.j3, "field 'mLinearLayoutAll' and method 'onClickSelected'");
    target.mLinearLayoutAll = Utils.castView(view, R.id.j3, "field 'mLinearLayoutAll'", LinearLayout.class);
    selectAllView = view;
    view.setOnClickListener(new SelectedClickListener(this, target));
    target.mImageViewSelected = Utils.findRequiredViewAsType(source, R.id.j4, "field 'mImageViewSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    StorePosterDetailListActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mIvChange = null;
    target.mIvBack = null;
    target.mTvToolbarName = null;
    target.mTvSelect = null;
    target.mPosterSelectRecyclerView = null;
    target.mLLNameChange = null;
    target.mPosterRecyclerView = null;
    target.mBottomProgressView = null;
    target.mLinearLayoutAll = null;
    target.mImageViewSelected = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    selectView.setOnClickListener(null);
    selectView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
