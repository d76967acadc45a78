/*
 * Finds the name text view and swatch container of a color row holder and nulls both on unbind.
 * Both lookups are optional, so a missing view leaves its field null.
 */
package com.drarerix.camera.adapters;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class ColorListAdapter$ColorItemVH_ViewBinding implements Unbinder {
  private ColorListAdapter.ColorItemVH target;

  public ColorListAdapter$ColorItemVH_ViewBinding(ColorListAdapter.ColorItemVH target, View source) {
    this.target = target;

    target.mTvColorName = Utils.findOptionalViewAsType(source, R.id.u2, "field 'mTvColorName'", TextView.class);
    target.mLlColorListContainer = Utils.findOptionalViewAsType(source, R.id.u3, "field 'mLlColorListContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ColorListAdapter.ColorItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeated unbind throw.
    this.target = null;

    target.mTvColorName = null;
    target.mLlColorListContainer = null;
  }
}
