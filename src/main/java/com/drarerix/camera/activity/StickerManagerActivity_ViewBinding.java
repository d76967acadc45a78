/*
 * Assigns StickerManagerActivity's five view fields from the root view with required, typed
 * lookups and clears them on unbind. The activity sets its own click listeners, so none are
 * removed here.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class StickerManagerActivity_ViewBinding
  implements Unbinder
{
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private StickerManagerActivity target;
  
  public StickerManagerActivity_ViewBinding(StickerManagerActivity paramStickerManagerActivity, View paramView)
  {
    this.target = paramStickerManagerActivity;
    paramStickerManagerActivity.rvStickerManager = Utils.findRequiredViewAsType(paramView, R.id.im, "field 'rvStickerManager'", RecyclerView.class);
    paramStickerManagerActivity.rlStickerMange = Utils.findRequiredViewAsType(paramView, R.id.m5, "field 'rlStickerMange'", RelativeLayout.class);
    paramStickerManagerActivity.tvStickerManage = Utils.findRequiredViewAsType(paramView, R.id.m6, "field 'tvStickerManage'", TextView.class);
    paramStickerManagerActivity.tvToolbarName = Utils.findRequiredViewAsType(paramView, R.id.m4, "field 'tvToolbarName'", TextView.class);
    paramStickerManagerActivity.ivBack = Utils.findRequiredViewAsType(paramView, R.id.gh, "field 'ivBack'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    StickerManagerActivity localStickerManagerActivity = this.target;
    // A second call throws IllegalStateException instead of passing silently.
    if (localStickerManagerActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localStickerManagerActivity.rvStickerManager = null;
    localStickerManagerActivity.rlStickerMange = null;
    localStickerManagerActivity.tvStickerManage = null;
    localStickerManagerActivity.tvToolbarName = null;
    localStickerManagerActivity.ivBack = null;
  }
}
