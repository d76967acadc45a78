/*
 * Connects the poster detail activity to its layout. The constructor looks up the pager container,
 * pager, counter text and download button by id, stores them in the activity's fields, and then
 * attaches click listeners to the close and share views. unbind reverses this by nulling the
 * fields and listeners; it may run only once and throws IllegalStateException on a second call.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.tallevik.PosterCloseClickListener;
import org.tallevik.PosterShareClickListener;

public class StorePosterUseDetailActivity_ViewBinding implements Unbinder {
  private StorePosterUseDetailActivity target;

  private View closeView;

  private View shareView;

  public StorePosterUseDetailActivity_ViewBinding(final StorePosterUseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the view is absent from the layout. The close and
    // share views below are fetched with plain findViewById and must exist.
    target.mPagerContainer = Utils.findOptionalViewAsType(source, R.id.j7, "field 'mPagerContainer'", PagerContainer.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.j8, "field 'mViewPager'", ViewPager.class);
    target.mTextViewNum = Utils.findOptionalViewAsType(source, R.id.in, "field 'mTextViewNum'", TextView.class);
    target.mLoadButton = Utils.findOptionalViewAsType(source, R.id.j9, "field 'mLoadButton'", DownLoadBottomProgressView.class);
    view = source.findViewById(R.id.hl);
    closeView = view;
    view.setOnClickListener(new PosterCloseClickListener(this, target));
    view = source.findViewById(R.id.ir);
    shareView = view;
    view.setOnClickListener(new PosterShareClickListener(this, target));
  }

  @Override
  public void unbind() {
    StorePosterUseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerContainer = null;
    target.mViewPager = null;
    target.mTextViewNum = null;
    target.mLoadButton = null;

    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
