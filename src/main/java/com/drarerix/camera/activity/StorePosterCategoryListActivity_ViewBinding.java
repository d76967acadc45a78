/*
 * Binds the view fields of StorePosterCategoryListActivity from a source view and wires the back
 * button's clicks to a PosterCategoryBackClickListener. unbind undoes every binding and may run
 * only once.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.StateView;

import org.tallevik.PosterCategoryBackClickListener;

public class StorePosterCategoryListActivity_ViewBinding implements Unbinder {
  private StorePosterCategoryListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  public StorePosterCategoryListActivity_ViewBinding(final StorePosterCategoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // In ButterKnife this lookup fails with an exception naming the quoted field when the id is
    // absent or of another type, so a layout without these ids fails at bind time.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
    target.mPosterTextView = Utils.findRequiredViewAsType(source, R.id.ix, "field 'mPosterTextView'", TextView.class);
    target.mPosterRecyclerView = Utils.findRequiredViewAsType(source, R.id.iy, "field 'mPosterRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gh, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new PosterCategoryBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    StorePosterCategoryListActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mPosterTextView = null;
    target.mPosterRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
