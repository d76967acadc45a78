/*
 * Connects the sticker detail activity to its layout. The constructor requires the state view,
 * grid, title, download button and share icon by id and stores them in the activity, then attaches
 * a back-click listener built from this binding and the activity. unbind nulls those fields and
 * the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import org.tallevik.StickerBackClickListener;

public class StoreStickersDetailActivity_ViewBinding implements Unbinder {
  private StoreStickersDetailActivity target;

  private View backView;

  public StoreStickersDetailActivity_ViewBinding(final StoreStickersDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when a view is missing or has the wrong type, and the
    // error names the field given here.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
    target.mStickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.ja, "field 'mStickersRecyclerView'", RecyclerView.class);
    target.mToolBarTextView = Utils.findRequiredViewAsType(source, R.id.in, "field 'mToolBarTextView'", TextView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.is, "field 'progressBarView'", DownLoadBottomProgressView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ir, "field 'mIvShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gh, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new StickerBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    StoreStickersDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mStickersRecyclerView = null;
    target.mToolBarTextView = null;
    target.progressBarView = null;
    target.mIvShare = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
