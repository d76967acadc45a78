/*
 * Butter Knife binding for PuzzFragment: the constructor looks up the model selector, background
 * selector, tab layout, border seek bar and puzzle layout by id in the inflated source view and
 * assigns each one to the fragment's field, and unbind clears all five fields once.
 * PuzzFragment.initViews uses these fields right after binding, so all of them must already be set
 * when binding finishes.
 */
package com.drarerix.camera.fragment;

import butterknife.internal.Utils;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.PuzzEditSeekBarGroup;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;


public class PuzzFragment_ViewBinding implements Unbinder {
  private PuzzFragment target;

  public PuzzFragment_ViewBinding(PuzzFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType expects each id to exist in the source view and to hold a view of the
    // given class. The quoted field name is the one used to describe a failed lookup.
    target.puzzModelSelector = Utils.findRequiredViewAsType(source, R.id.ox, "field 'puzzModelSelector'", PuzzSelectHorizentationGroup.class);
    target.puzzBgSelector = Utils.findRequiredViewAsType(source, R.id.oy, "field 'puzzBgSelector'", PuzzSelectHorizentationGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ow, "field 'tabLayout'", TabLayout.class);
    target.puzzSeekBar = Utils.findRequiredViewAsType(source, R.id.oz, "field 'puzzSeekBar'", PuzzEditSeekBarGroup.class);
    target.puzzLayout = Utils.findRequiredViewAsType(source, R.id.ov, "field 'puzzLayout'", PuzzLayout.class);
  }

  @Override
  public void unbind() {
    PuzzFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy because this.target is already null at this
    // point.
    target.puzzModelSelector = null;
    target.puzzBgSelector = null;
    target.tabLayout = null;
    target.puzzSeekBar = null;
    target.puzzLayout = null;
  }
}
