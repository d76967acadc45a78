/*
 * Shows one saved photo as a card, with a native ad slot, a back button and a button that reopens
 * the camera. Callers use launch, which puts a photo name and share type into the intent and
 * starts this screen for a result with request code 102. onCreate binds the views, wires the
 * clicks and requests the ad. It then reads the share type and only after that builds the photo
 * card, so the type is set before PhotoCard is created. Back reports result 203 and finishes; the
 * camera button reports 202 but does not finish.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.resultpage.PhotoCard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.tallevik.AdHelper;
import org.tallevik.AdManager;
import org.tallevik.BaseActivity;
import org.tallevik.CardListAdapter;
import org.tallevik.MediaEntity;
import org.tallevik.Paths;
import org.tallevik.PhotoEntity;
import org.tallevik.ShareAdListener;

public class ShareActivity
  extends BaseActivity
  implements View.OnClickListener
{
  @BindView(R.id.gv)
  public RelativeLayout adLayout;
  @BindView(R.id.gh)
  ImageView mIvBack;
  @BindView(R.id.ic)
  ImageView mIvTakePhoto;
  @BindView(R.id.ib)
  TextView mTvSaveShare;
  private CardListAdapter shareAdapter;
  @BindView(R.id.id)
  LinearLayout cardContainer;
  private List<MediaEntity> cardList;
  private String bitmapPath;
  private int shareType;
  private AdHelper adHelper;
  
  /**
   * Creates a fresh card list and adds one PhotoCard view when the bitmapName extra is present.
   * Example: the name "img1" gives photoDir + separator + "img1.jpg". With no extra, the container
   * stays empty and bitmapPath stays null, but cardList is still a new empty list.
   */
  private void addPhotoCard()
  {
    this.cardList = new ArrayList();
    String bitmapName = getIntent().getStringExtra("bitmapName");
    if (bitmapName != null)
    {
      this.bitmapPath = (Paths.photoDir + File.separator + bitmapName + ".jpg");
      PhotoEntity localPhotoEntity = new PhotoEntity(this.bitmapPath);
      View picCard = new PhotoCard(this, localPhotoEntity, this.shareType).createView(null);
      this.cardContainer.addView(picCard);
    }
  }
  
  /**
   * The extra keys written here must match the ones read in onCreate and addPhotoCard.
   */
  public static void launch(Activity paramActivity, String bitmapName, int shareType)
  {
    Intent localIntent = new Intent(paramActivity, ShareActivity.class);
    localIntent.putExtra("bitmapName", bitmapName);
    localIntent.putExtra("sharetype", shareType);
    paramActivity.startActivityForResult(localIntent, 102);
  }
  
  private void showAd()
  {
    // Requests a native ad for the "result_page" placement into adLayout. Its width and height
    // come from two dimension resources, truncated to whole pixels by the int casts.
    AdManager.getInstance().loadNativeAdSized("result_page", this.adLayout, R.layout.d4, (int)getResources().getDimension(R.dimen.io),
			(int)getResources().getDimension(R.dimen.in), new ShareAdListener(this), true);
  }
  
  private void bindClickListeners()
  {
    this.mIvBack.setOnClickListener(this);
    this.mIvTakePhoto.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.gh: 
      // Reports result code 203 to the activity that called launch, then closes this screen.
      setResult(203);
      finish();
      return;
    case R.id.ic: 
      // Starts the camera and sets result 202, but this branch never calls finish, so the result
      // is only delivered once this screen closes later.
      CameraActivity.start(this);
      setResult(202);
      return;
    default: 
      return;
    }
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.ak);
    ButterKnife.bind(this);
    this.mTvSaveShare.setVisibility(View.VISIBLE);
    this.mIvTakePhoto.setVisibility(View.VISIBLE);
    bindClickListeners();
    showAd();
    // Must be read before addPhotoCard, which passes shareType to PhotoCard. A missing extra gives
    // -1.
    this.shareType = getIntent().getIntExtra("sharetype", -1);
    addPhotoCard();
    // Built after addPhotoCard, so it gets the list that now exists, even when that list is empty.
    this.shareAdapter = new CardListAdapter(this, this.cardList, this.shareType);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // adHelper is only assigned through setAdHelper, so it can still be null here.
    if (this.adHelper != null) {
      this.adHelper.destroy();
    }
  }
  
  /**
   * Static accessors let code outside this class read and replace the private adHelper. onDestroy
   * destroys whichever helper was stored last.
   */
  public static AdHelper getAdHelper(ShareActivity paramShareActivity)
  {
    return paramShareActivity.adHelper;
  }
  
  /**
   * Returns the value just stored, so a caller can assign and use it in one expression.
   */
  public static AdHelper setAdHelper(ShareActivity paramShareActivity, AdHelper paramAdHelper)
  {
    paramShareActivity.adHelper = paramAdHelper;
    return paramAdHelper;
  }
}
