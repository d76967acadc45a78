/*
 * Binds the seven crop-screen views by resource id onto the activity's fields. Each lookup
 * requires a view of the given type and throws if the view is missing or has the wrong type.
 * unbind clears the same fields and refuses to run twice.
 */
package com.drarerix.camera.fragment.photoedit;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.ucrop.view.UCropView;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;


public class PhotoCropActivity_ViewBinding implements Unbinder {
  private PhotoCropActivity target;

  /**
   * Finds every view inside source, which for an activity is normally its window's decor view. The
   * string names the field in the error thrown when a lookup fails.
   */
  public PhotoCropActivity_ViewBinding(PhotoCropActivity target, View source) {
    this.target = target;

    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.hw, "field 'mUCropView'", UCropView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.hv, "field 'mIvSave'", ImageView.class);
    target.mIvNotSave = Utils.findRequiredViewAsType(source, R.id.hu, "field 'mIvNotSave'", ImageView.class);
    target.mTvRotateAngle = Utils.findRequiredViewAsType(source, R.id.hy, "field 'mTvRotateAngle'", TextView.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.hz, "field 'mWheelView'", HorizontalProgressWheelView.class);
    target.mCropRatio = Utils.findRequiredViewAsType(source, R.id.i0, "field 'mCropRatio'", ImageView.class);
    target.mIvRotate = Utils.findRequiredViewAsType(source, R.id.hx, "field 'mIvRotate'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoCropActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's references to its views after unbinding.
    target.mUCropView = null;
    target.mIvSave = null;
    target.mIvNotSave = null;
    target.mTvRotateAngle = null;
    target.mWheelView = null;
    target.mCropRatio = null;
    target.mIvRotate = null;
  }
}
