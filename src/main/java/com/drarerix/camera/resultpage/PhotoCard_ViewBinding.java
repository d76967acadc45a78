/*
 * Assigns the four bound views of PhotoCard by id from source, and unbind sets them back to null.
 */
package com.drarerix.camera.resultpage;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.CompleteProcessView;


public class PhotoCard_ViewBinding implements Unbinder {
  private com.drarerix.camera.resultpage.PhotoCard target;

  public PhotoCard_ViewBinding(com.drarerix.camera.resultpage.PhotoCard target, View source) {
    this.target = target;

    // Each lookup throws when the view is absent or of another type; fields assigned before the
    // failure stay set.
    target.process = Utils.findRequiredViewAsType(source, R.id.uj, "field 'process'", CompleteProcessView.class);
    target.rl_vp = Utils.findRequiredViewAsType(source, R.id.ug, "field 'rl_vp'", RelativeLayout.class);
    target.firstCicle = Utils.findRequiredViewAsType(source, R.id.uh, "field 'firstCicle'", ImageView.class);
    target.secendCircle = Utils.findRequiredViewAsType(source, R.id.ui, "field 'secendCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    com.drarerix.camera.resultpage.PhotoCard target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching the card
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.process = null;
    target.rl_vp = null;
    target.firstCicle = null;
    target.secendCircle = null;
  }
}
