/*
 * Binds the editor screen's thirteen views by resource id onto StickerFragment's fields, and
 * unbind sets all of them back to null. findRequiredViewAsType checks the type and throws when a
 * view is missing or does not match. viewIndex and topbar are looked up with findRequiredView as
 * plain Views, because their fields are declared as View. Missing views surface as an exception
 * during binding, not later as null fields.
 */
package com.drarerix.camera.fragment.photoedit;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.seu.magicfilter.widget.MagicImageView;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.AdjustBottomView;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.OverlayView;
import com.drarerix.camera.widgets.PhotoActionBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;


public class StickerFragment_ViewBinding implements Unbinder {
  private StickerFragment target;

  /**
   * source is the fragment's inflated root view from onCreateView. The quoted field name appears
   * in the exception message when a required view is not found.
   */
  public StickerFragment_ViewBinding(StickerFragment target, View source) {
    this.target = target;

    // The overlay is bound by id op. It is the widget from the camera's widgets package, not the
    // crop library's OverlayView.
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.op, "field 'overlayView'", OverlayView.class);
    target.stickerHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p2, "field 'stickerHorizontalGroup'", StickerHorizontalGroup.class);
    target.graffitiHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p3, "field 'graffitiHorizontalGroup'", GraffitiHorizontalGroup.class);
    target.textHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p4, "field 'textHorizontalGroup'", TextHorizontalGroup.class);
    target.viewIndex = Utils.findRequiredView(source, R.id.p9, "field 'viewIndex'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.pa, "field 'mIvBack'", ImageView.class);
    target.filterHorizentationGroup = Utils.findRequiredViewAsType(source, R.id.p5, "field 'filterHorizentationGroup'", FilterHorizentationGroup.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mIvSave'", ImageView.class);
    target.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'mMagicImageView'", MagicImageView.class);
    target.adjustView = Utils.findRequiredViewAsType(source, R.id.p8, "field 'adjustView'", AdjustView.class);
    target.mPhotoActionBar = Utils.findRequiredViewAsType(source, R.id.p6, "field 'mPhotoActionBar'", PhotoActionBar.class);
    target.mAbv = Utils.findRequiredViewAsType(source, R.id.p7, "field 'mAbv'", AdjustBottomView.class);
    target.topbar = Utils.findRequiredView(source, R.id.p_, "field 'topbar'");
  }

  @Override
  public void unbind() {
    StickerFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, the fragment's methods that read bound views without a null check would
    // fail, so nothing should call them once unbinding is done.
    target.overlayView = null;
    target.stickerHorizontalGroup = null;
    target.graffitiHorizontalGroup = null;
    target.textHorizontalGroup = null;
    target.viewIndex = null;
    target.mIvBack = null;
    target.filterHorizentationGroup = null;
    target.mIvSave = null;
    target.mMagicImageView = null;
    target.adjustView = null;
    target.mPhotoActionBar = null;
    target.mAbv = null;
    target.topbar = null;
  }
}
