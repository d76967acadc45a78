/*
 * Binds SplashActivity's guide layout and top image and attaches click listeners to the two
 * consent buttons, passing both this binding and the activity to each listener. The button views
 * are kept so unbind can detach those listeners before dropping the references.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;

import org.tallevik.SplashClickListener;
import org.tallevik.SplashSkipClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;
    /**
     * Button with id hl, which SplashActivity.onClick treats as declining. It is kept only to
     * remove its listener on unbind.
     */
    private View disableButton;
    private View enableButton;

    public SplashActivity_ViewBinding(SplashActivity paramSplashActivity, View paramView) {
        this.target = paramSplashActivity;
        paramSplashActivity.rlGuide = Utils.findRequiredViewAsType(paramView, R.id.hi, "field 'rlGuide'", RelativeLayout.class);
        paramSplashActivity.topImg = Utils.findRequiredViewAsType(paramView, R.id.hk, "field 'topImg'", ImageView.class);
        View localView = Utils.findRequiredView(paramView, R.id.hl, "method 'onClick'");
        this.disableButton = localView;
        localView.setOnClickListener(new SplashClickListener(this,paramSplashActivity));
        localView = Utils.findRequiredView(paramView, R.id.hn, "method 'onClick'");
        this.enableButton = localView;
        localView.setOnClickListener(new SplashSkipClickListener(this, paramSplashActivity));
    }

    @Override
    public void unbind() {
        SplashActivity localSplashActivity = this.target;
        // Throws on a second unbind. Listeners are set to null before the view references are
        // released.
        if (localSplashActivity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        localSplashActivity.rlGuide = null;
        localSplashActivity.topImg = null;
        this.disableButton.setOnClickListener(null);
        this.disableButton = null;
        this.enableButton.setOnClickListener(null);
        this.enableButton = null;
    }
}
