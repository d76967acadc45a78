/*
 * Binds the single MagicImageView field of ImageFilterActivity and nulls it on unbind. unbind may
 * run only once.
 */
package com.drarerix.camera.activity.filterable;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.seu.magicfilter.widget.MagicImageView;
import com.sherly.sweet.camera.R;


public class ImageFilterActivity_ViewBinding implements Unbinder {
  private ImageFilterActivity target;

  public ImageFilterActivity_ViewBinding(ImageFilterActivity target, View source) {
    this.target = target;

    // This is a required lookup. A missing or wrongly typed view throws here instead of leaving
    // the field null.
    target.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'mMagicImageView'", com.seu.magicfilter.widget.MagicImageView.class);
  }

  @Override
  public void unbind() {
    ImageFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws.
    this.target = null;

    target.mMagicImageView = null;
  }
}
