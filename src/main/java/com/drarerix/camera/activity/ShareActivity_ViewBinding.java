/*
 * Assigns ShareActivity's five view fields by looking up each id in the given root view, and nulls
 * them again on unbind. Each lookup is required and typed, so a missing view, or one of the wrong
 * class, fails at bind time instead of leaving a null field.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class ShareActivity_ViewBinding
  implements Unbinder
{
  /**
   * Null after unbind. unbind uses this to detect a second call.
   */
  private ShareActivity target;
  
  public ShareActivity_ViewBinding(ShareActivity paramShareActivity, View paramView)
  {
    this.target = paramShareActivity;
    paramShareActivity.mTvSaveShare = Utils.findRequiredViewAsType(paramView, R.id.ib, "field 'mTvSaveShare'", TextView.class);
    paramShareActivity.cardContainer = Utils.findRequiredViewAsType(paramView, R.id.id, "field 'cardContainer'", LinearLayout.class);
    paramShareActivity.mIvTakePhoto = Utils.findRequiredViewAsType(paramView, R.id.ic, "field 'mIvTakePhoto'", ImageView.class);
    paramShareActivity.mIvBack = Utils.findRequiredViewAsType(paramView, R.id.gh, "field 'mIvBack'", ImageView.class);
    paramShareActivity.adLayout = Utils.findRequiredViewAsType(paramView, R.id.gv, "field 'adLayout'", RelativeLayout.class);
  }
  
  @Override
  public void unbind()
  {
    ShareActivity localShareActivity = this.target;
    // A second unbind throws because target was cleared by the first. Only fields are cleared,
    // since no listeners were set here.
    if (localShareActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localShareActivity.mTvSaveShare = null;
    localShareActivity.cardContainer = null;
    localShareActivity.mIvTakePhoto = null;
    localShareActivity.mIvBack = null;
    localShareActivity.adLayout = null;
  }
}
