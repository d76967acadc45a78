/*
 * Lets the user arrange a set of photos in one of two collage modes, poster or simple puzzle, each
 * held in its own fragment inside one container, and save the result. Photos arrive in a
 * "selectphotos" bundle from the two static start methods, and an optional nonzero posterId
 * preselects a poster layout. The radio group picks which fragment is visible: switchFragment adds
 * and hides both fragments, then showFragment reveals one. Saving either captures the poster
 * layout view on a background thread or asks the puzzle fragment to render a bitmap. A receiver
 * for "action" is registered in onCreate and unregistered in onDestroy.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.MyComplexLayout;

import java.util.ArrayList;

import org.tallevik.Analytics;
import org.tallevik.BaseActivity;
import org.tallevik.PosterBitmapCallback;
import org.tallevik.PosterCheckListener;
import org.tallevik.PosterFragmentBuilder;
import org.tallevik.PosterPositionReceiver;
import org.tallevik.PosterSaveRunnable;

public class SimplePosterActivity
  extends BaseActivity
  implements View.OnClickListener
{
  @BindView(R.id.il)
  public CameraLoadingView mClvSimpleposter;
  @BindView(R.id.ik)
  FrameLayout mFlContainer;
  @BindView(R.id.gh)
  ImageView mIvBack;
  @BindView(R.id.ij)
  ImageView mIvRedLineLeft;
  @BindView(R.id.ii)
  ImageView mIvRedLineRight;
  @BindView(R.id.ie)
  ImageView mIvSave;
  @BindView(R.id.ig)
  RadioButton mRbPoster;
  @BindView(R.id.ih)
  RadioButton mRbSimple;
  @BindView(2131689810)
  RadioGroup mRgSimplePoster;
  /**
   * Photo paths indexed by slot. onActivityResult replaces an entry only when the request code is
   * a valid index.
   */
  private ArrayList<String> photoPaths;
  private PosterFragment posterFragment;
  private PuzzFragment puzzFragment;
  /**
   * Poster layout id from the launch bundle. 0 means none, and showFragment passes it to the
   * poster fragment only when it is nonzero.
   */
  private int posterId;
  private Bitmap posterBitmap;
  /**
   * onActivityResult and the save click compare this by identity with posterFragment and
   * puzzFragment to decide which one gets the call.
   */
  private Fragment currentFragment;
  /**
   * View to capture for a poster save. It is reset to null on each save click and set only in
   * poster mode.
   */
  private View resultView;
  /**
   * Public, and refreshed from the application's cache id on each save click.
   */
  public int watermarkIndex;
  private AppConfig2 cameraApp;
  /**
   * Set and read only through the static accessors at the end of this class.
   */
  private String resultPath;
  BroadcastReceiver receiver = new PosterPositionReceiver(this);
  
  /**
   * Hides the visible fragment, then shows the fragment for the checked radio id and moves the red
   * underline to that tab. Fragments are created on first need and then reused. The id must be one
   * of the two buttons unless a fragment is already current, because currentFragment is
   * dereferenced after the switch.
   */
  private void showFragment(int checkedId)
  {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    if ((this.currentFragment != null) && (!this.currentFragment.isHidden())) {
      transaction.hide(this.currentFragment);
    }
    switch (checkedId)
    {
    case R.id.ig: 
      if (this.posterFragment == null) {
        this.posterFragment = new PosterFragmentBuilder(this.photoPaths).build();
      }
      this.currentFragment = this.posterFragment;
      this.mIvRedLineLeft.setVisibility(View.GONE);
      this.mIvRedLineRight.setVisibility(View.VISIBLE);
      break;
    case R.id.ih: 
      if (this.puzzFragment == null) {
        this.puzzFragment = PuzzFragment.newInstance(this.photoPaths);
      }
      this.currentFragment = this.puzzFragment;
      Analytics.getInstance().logEvent("collage_simple", "");
      this.mIvRedLineLeft.setVisibility(View.VISIBLE);
      this.mIvRedLineRight.setVisibility(View.GONE);
      break;
    default: 
      break;
    }
    // Adds on first display and shows afterwards, so a fragment is never added to the container
    // twice.
    if (this.currentFragment.isAdded()) {
      transaction.show(this.currentFragment);
    } else {
      transaction.add(R.id.ik, this.currentFragment);
    }
    // Reapplies the preselected poster id on every switch, even to the simple tab, whenever the
    // poster fragment exists.
    if ((this.posterFragment != null) && (this.posterId != 0)) {
      this.posterFragment.setSelectedPuzzId(this.posterId);
    }
    transaction.commit();
  }
  
  /**
   * Measures the view with no size limit and lays it out at its measured size, so a view that was
   * never laid out still has bounds to draw into. Failures are only logged, and the drawing cache
   * is enabled either way.
   */
  private void prepareForDraw(View paramView)
  {
    try
    {
      paramView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      paramView.layout(0, 0, paramView.getMeasuredWidth(), paramView.getMeasuredHeight());
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    paramView.setDrawingCacheEnabled(true);
  }
  
  /**
   * Returns a mutable ARGB_8888 copy of the drawing cache, so the bitmap stays valid after the
   * cache is disabled just before returning.
   */
  private Bitmap captureView(View paramView)
  {
    prepareForDraw(paramView);
    paramView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    Bitmap localBitmap = paramView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
    paramView.setDrawingCacheEnabled(false);
    return localBitmap;
  }
  
  /**
   * Ensures both fragments exist, are added to the container and are hidden, then hands the chosen
   * id to showFragment.
   */
  private void switchFragment(int checkedId)
  {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    if (this.puzzFragment == null) {
      this.puzzFragment = PuzzFragment.newInstance(this.photoPaths);
    }
    if (this.posterFragment == null) {
      this.posterFragment = new PosterFragmentBuilder(this.photoPaths).build();
    }
    if (!this.puzzFragment.isAdded()) {
      ft.add(R.id.ik, this.puzzFragment);
    }
    if (!this.puzzFragment.isHidden()) {
      ft.hide(this.puzzFragment);
    }
    if (!this.posterFragment.isAdded()) {
      ft.add(R.id.ik, this.posterFragment);
    }
    if (!this.posterFragment.isHidden()) {
      ft.hide(this.posterFragment);
    }
    // Run at once, so that showFragment below sees both fragments added.
    ft.commitNow();
    showFragment(checkedId);
  }
  
  /**
   * No posterId goes into the bundle, so onCreate reads the default 0 and the poster tab opens
   * with no preselection.
   */
  public static void startWithPhotos(Context context, ArrayList<String> photoPaths)
  {
    Intent localIntent = new Intent(context, SimplePosterActivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putStringArrayList("photos", photoPaths);
    localIntent.putExtra("selectphotos", localBundle);
    context.startActivity(localIntent);
  }
  
  /**
   * Same bundle plus posterId. When it is delivered to onNewIntent, a nonzero id reruns
   * switchFragment.
   */
  public static void startWithPoster(Context context, ArrayList<String> photoPaths, int puzzId)
  {
    Intent localIntent = new Intent(context, SimplePosterActivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putStringArrayList("photos", photoPaths);
    localBundle.putInt("posterId", puzzId);
    localIntent.putExtra("selectphotos", localBundle);
    context.startActivity(localIntent);
  }
  
  /**
   * The request code doubles as the slot index. Example: an OK result for request 2 with photo
   * "p.jpg" sets photoPaths[2]. The poster fragment receives the result if it is current;
   * otherwise photo view 2 of its layout gets the new path directly. Then the puzzle fragment
   * receives the result if it is current, or otherwise refreshes. Results other than RESULT_OK are
   * ignored.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (RESULT_OK == resultCode)
    {
      String photoPath = data.getStringExtra("photo");
      if ((this.photoPaths != null) && (this.photoPaths.size() > requestCode)) {
        this.photoPaths.set(requestCode, photoPath);
      }
      if (this.posterFragment != null)
      {
        if (this.currentFragment == this.posterFragment) {
          this.posterFragment.onActivityResult(requestCode, resultCode, data);
        } else if ((this.posterFragment.mComplexLayout != null) && (this.posterFragment.mComplexLayout.photoViews != null) && (this.posterFragment.mComplexLayout.photoViews.size() > requestCode)) {
          this.posterFragment.mComplexLayout.photoViews.get(requestCode).setUri(photoPath);
        }
      }
      // puzzFragment always exists here, because onCreate runs switchFragment, which creates both
      // fragments.
      if (this.currentFragment == this.puzzFragment) {
        this.puzzFragment.onActivityResult(requestCode, resultCode, data);
      } else {
        this.puzzFragment.updatePuzzle();
      }
    }
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.gh: 
      finish();
      return;
    // Shows the loading view and stores watermarkIndex before either save path runs.
    case R.id.ie: 
      this.mClvSimpleposter.showLoading();
      this.cameraApp = ((AppConfig2)getApplication());
      this.watermarkIndex = this.cameraApp.getCacheId();
      this.resultView = null;
      // Strips the background view and reselect button from the live layout and clears its index
      // map and bounds before capture, then centers it at its measured size. The layout itself is
      // changed in place.
      if (this.currentFragment == this.posterFragment)
      {
        Analytics.getInstance().logEventWithValue("collage_result", "", "" + this.posterFragment.getSelectedPuzzId());
        MyComplexLayout complexLayout = this.posterFragment.mComplexLayout;
        complexLayout.removeView(complexLayout.backgroundView);
        complexLayout.removeView(complexLayout.reselectButton);
        complexLayout.rectIndexMap.clear();
        complexLayout.contentBounds = null;
        this.resultView = complexLayout;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(complexLayout.getMeasuredWidth(), complexLayout.getMeasuredHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        complexLayout.setLayoutParams(layoutParams);
      }
      // resultView is only set in poster mode, so only that path starts the save thread, which
      // receives this activity.
      if (this.resultView != null) {
        new Thread(new PosterSaveRunnable(this)).start();
      }
      // Puzzle mode renders through the fragment with a callback that receives this activity,
      // instead of capturing a view here.
      if (this.currentFragment == this.puzzFragment)
      {
        Analytics.getInstance().logEventWithValue("collage_result", "" + this.puzzFragment.getPieceIdString(), "");
        this.puzzFragment.renderBitmap(new PosterBitmapCallback(this));
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.al);
    ButterKnife.bind(this);
    // Without the bundle, photoPaths stays null and posterId stays 0.
    Bundle localBundle = getIntent().getBundleExtra("selectphotos");
    if (localBundle != null)
    {
      this.photoPaths = localBundle.getStringArrayList("photos");
      this.posterId = localBundle.getInt("posterId", 0);
    }
    // Checks the poster button before reading the checked id and before attaching the listener, so
    // the first switch opens the poster tab and no change callback fires.
    this.mRbPoster.setChecked(true);
    switchFragment(this.mRgSimplePoster.getCheckedRadioButtonId());
    this.mRgSimplePoster.setOnCheckedChangeListener(new PosterCheckListener(this));
    this.mIvSave.setOnClickListener(this);
    this.mIvBack.setOnClickListener(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action");
    registerReceiver(this.receiver, intentFilter);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    unregisterReceiver(this.receiver);
  }
  
  /**
   * Only a nonzero posterId causes a switch, and the photo list in the new bundle is not read, so
   * the current photos are kept. The poster fragment is flagged for refresh after the switch.
   */
  @Override
  protected void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    Bundle localBundle = paramIntent.getBundleExtra("selectphotos");
    if (localBundle != null)
    {
      this.posterId = localBundle.getInt("posterId", 0);
      if (this.posterId != 0)
      {
        switchFragment(this.mRgSimplePoster.getCheckedRadioButtonId());
        if (this.posterFragment != null) {
          this.posterFragment.setNeedsRefresh(true);
        }
      }
    }
  }
  
  /**
   * Static accessors give code outside this class access to private state and methods. Each setter
   * returns the value it stored.
   */
  public static String getResultPath(SimplePosterActivity simpleposterActivity)
  {
    return simpleposterActivity.resultPath;
  }
  
  public static View getResultView(SimplePosterActivity simpleposterActivity)
  {
    return simpleposterActivity.resultView;
  }
  
  public static Bitmap captureView(SimplePosterActivity simpleposterActivity, View view)
  {
    return simpleposterActivity.captureView(view);
  }
  
  public static String setResultPath(SimplePosterActivity simpleposterActivity, String value)
  {
    simpleposterActivity.resultPath = value;
    return value;
  }
  
  public static void showFragment(SimplePosterActivity simpleposterActivity, int id)
  {
    simpleposterActivity.showFragment(id);
  }
  
  public static Bitmap getPosterBitmap(SimplePosterActivity simpleposterActivity)
  {
    return simpleposterActivity.posterBitmap;
  }
  
  public static Bitmap setPosterBitmap(SimplePosterActivity simpleposterActivity, Bitmap value)
  {
    simpleposterActivity.posterBitmap = value;
    return value;
  }
}
