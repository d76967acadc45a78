/*
 * Binds the single rounded image view of a photo row holder and releases it on unbind. The
 * optional lookup yields null rather than an exception when the id is missing.
 */
package com.drarerix.camera.adapters.store;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.RoundCornerImageView;


public class StoreColorDetailAdapter$ImageVH_ViewBinding implements Unbinder {
  private StoreColorDetailAdapter.ImageVH target;

  public StoreColorDetailAdapter$ImageVH_ViewBinding(StoreColorDetailAdapter.ImageVH target,
      View source) {
    this.target = target;

    target.mCornerImageView = Utils.findOptionalViewAsType(source, R.id.tr, "field 'mCornerImageView'", RoundCornerImageView.class);
  }

  @Override
  public void unbind() {
    StoreColorDetailAdapter.ImageVH target = this.target;
    // A second unbind throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCornerImageView = null;
  }
}
