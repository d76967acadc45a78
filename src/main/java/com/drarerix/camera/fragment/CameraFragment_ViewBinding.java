/*
 * Binds the four view fields of CameraFragment by id and clears them again on unbind.
 * findRequiredViewAsType fails at bind time if a view is missing or has the wrong type. Because
 * the target reference is dropped on unbind, a second unbind throws IllegalStateException.
 */
package com.drarerix.camera.fragment;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.seu.magicfilter.widget.MagicCameraView;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.FocusView;
import com.drarerix.camera.widgets.OverlayView;


public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  

  public CameraFragment_ViewBinding(CameraFragment target, View source) {
    this.target = target;

    target.mMagicCameraView = Utils.findRequiredViewAsType(source, R.id.on, "field 'mMagicCameraView'", MagicCameraView.class);
    target.mFocusView = Utils.findRequiredViewAsType(source, R.id.oo, "field 'mFocusView'", FocusView.class);
    target.mCameraBottomBar = Utils.findRequiredViewAsType(source, R.id.oq, "field 'mCameraBottomBar'", CameraBottomBar.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.op, "field 'overlayView'", OverlayView.class);
  }

  @Override
  public void unbind() {
    CameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicCameraView = null;
    target.mFocusView = null;
    target.mCameraBottomBar = null;
    target.overlayView = null;
  }
}
