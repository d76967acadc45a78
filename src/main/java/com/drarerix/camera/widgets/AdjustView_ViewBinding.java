/*
 * Sets the nine bound fields of AdjustView by id from source, each lookup failing if the view is
 * absent or of another type, and unbind sets them all back to null. AdjustView calls
 * ButterKnife.bind(this) after inflating its layout, so source is the AdjustView itself there.
 */
package com.drarerix.camera.widgets;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;


public class AdjustView_ViewBinding implements Unbinder {
  private com.drarerix.camera.widgets.AdjustView target;

  public AdjustView_ViewBinding(com.drarerix.camera.widgets.AdjustView target, View source) {
    this.target = target;

    // Lookups run in field order; if one throws, the fields set before it stay assigned and the
    // later ones keep their previous values.
    target.mIvBgImg = Utils.findRequiredViewAsType(source, R.id.oe, "field 'mIvBgImg'", ImageView.class);
    target.mHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.ol, "field 'mHorizontalGroup'", AdjustHorizontalGroup.class);
    target.mLlBrightness = Utils.findRequiredViewAsType(source, R.id.of, "field 'mLlBrightness'", LinearLayout.class);
    target.mSbBrightness = Utils.findRequiredViewAsType(source, R.id.og, "field 'mSbBrightness'", SeekBar.class);
    target.mTvBrightness = Utils.findRequiredViewAsType(source, R.id.oh, "field 'mTvBrightness'", TextView.class);
    target.mLlContrast = Utils.findRequiredViewAsType(source, R.id.oi, "field 'mLlContrast'", LinearLayout.class);
    target.mSbContrast = Utils.findRequiredViewAsType(source, R.id.oj, "field 'mSbContrast'", SeekBar.class);
    target.mTvContrast = Utils.findRequiredViewAsType(source, R.id.ok, "field 'mTvContrast'", TextView.class);
    target.mRlPhotoContainer = Utils.findRequiredViewAsType(source, R.id.oc, "field 'mRlPhotoContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    com.drarerix.camera.widgets.AdjustView target = this.target;
    // target is read and cleared before any field, so a second unbind throws IllegalStateException
    // rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, AdjustView methods that touch these views, such as reset or setmBitmap with a
    // non-null bitmap, would hit null references.
    target.mIvBgImg = null;
    target.mHorizontalGroup = null;
    target.mLlBrightness = null;
    target.mSbBrightness = null;
    target.mTvBrightness = null;
    target.mLlContrast = null;
    target.mSbContrast = null;
    target.mTvContrast = null;
    target.mRlPhotoContainer = null;
  }
}
