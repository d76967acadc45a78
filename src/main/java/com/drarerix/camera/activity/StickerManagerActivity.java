/*
 * Lists stickers in a vertical RecyclerView and lets the user switch the list between delete and
 * move-to-top modes from the toolbar. onCreate binds the views, wires the back and manage clicks
 * and creates the adapter. It then starts an asynchronous load whose callback receives this
 * activity, and the static getAdapter exposes the adapter to code outside the class. Callers open
 * the screen through start with their own request code.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;

import org.tallevik.AssetStickerAdapter;
import org.tallevik.BaseActivity;
import org.tallevik.ItemMenuAction;
import org.tallevik.StickerListCallback;
import org.tallevik.StickerManager;

public class StickerManagerActivity
  extends BaseActivity
  implements View.OnClickListener
{
  @BindView(R.id.gh)
  ImageView ivBack;
  private AssetStickerAdapter adapter;
  @BindView(R.id.m5)
  RelativeLayout rlStickerMange;
  @BindView(R.id.im)
  RecyclerView rvStickerManager;
  @BindView(R.id.m6)
  TextView tvStickerManage;
  @BindView(R.id.m4)
  TextView tvToolbarName;
  
  /**
   * Flips the adapter between DELETE and MOVETOP. The label is chosen from the mode before the
   * flip: leaving DELETE shows string hr, and leaving any other mode shows hs. Does nothing while
   * the adapter is null.
   */
  private void toggleEditMode()
  {
    if (this.adapter != null)
    {
      ItemMenuAction mode = this.adapter.getMode();
      String label;
      if (mode == ItemMenuAction.DELETE) {
        label = getString(R.string.hr);
      } else {
        label = getString(R.string.hs);
      }
      this.tvStickerManage.setText(label);
      if (mode == ItemMenuAction.DELETE) {
        mode = ItemMenuAction.MOVETOP;
      } else {
        mode = ItemMenuAction.DELETE;
      }
      this.adapter.setMode(mode);
    }
  }
  
  /**
   * The result comes back to the caller under its own request code, since this class never sets a
   * result.
   */
  public static void start(Activity paramActivity, int requestCode)
  {
    Intent localIntent = new Intent(paramActivity, StickerManagerActivity.class);
    paramActivity.startActivityForResult(localIntent, requestCode);
  }
  
  private void initRecyclerView()
  {
    this.adapter = new AssetStickerAdapter(getApplication());
    this.rvStickerManager.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    this.rvStickerManager.setAdapter(this.adapter);
  }
  
  private void loadStickers()
  {
    StickerManager.loadAsync(new StickerListCallback(this));
  }
  
  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.gh: 
      finish();
      return;
    case R.id.m5: 
      toggleEditMode();
      return;
    default: 
      return;
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.am);
    ButterKnife.bind(this);
    this.tvToolbarName.setText(getResources().getText(R.string.be));
    this.rlStickerMange.setOnClickListener(this);
    this.ivBack.setOnClickListener(this);
    // Runs before loadStickers so the adapter exists before the asynchronous load starts.
    initRecyclerView();
    loadStickers();
  }
  
  public static AssetStickerAdapter getAdapter(StickerManagerActivity stickermanagerActivity) {
	    return stickermanagerActivity.adapter;
	  }
}
