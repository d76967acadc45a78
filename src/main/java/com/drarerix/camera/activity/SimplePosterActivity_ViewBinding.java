/*
 * Fills SimplePosterActivity's nine view fields from the given root view and nulls them on unbind.
 * Each lookup is required and typed, so a missing view or one of another class fails when binding
 * instead of later. The radio group is found by a literal numeric id, while every other field uses
 * a generated R constant.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.CameraLoadingView;


public class SimplePosterActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields were set. It is null after unbind, which marks the bindings as
	 * cleared.
	 */
	private SimplePosterActivity target;

	public SimplePosterActivity_ViewBinding(SimplePosterActivity paramSimplePosterActivity, View paramView) {
		this.target = paramSimplePosterActivity;
		paramSimplePosterActivity.mIvBack = Utils.findRequiredViewAsType(paramView, R.id.gh, "field 'mIvBack'", ImageView.class);
		paramSimplePosterActivity.mIvSave = Utils.findRequiredViewAsType(paramView, R.id.ie, "field 'mIvSave'", ImageView.class);
		paramSimplePosterActivity.mRgSimplePoster = Utils.findRequiredViewAsType(paramView, 2131689810, "field 'mRgSimplePoster'", RadioGroup.class);
		paramSimplePosterActivity.mRbSimple = Utils.findRequiredViewAsType(paramView, R.id.ih, "field 'mRbSimple'", RadioButton.class);
		paramSimplePosterActivity.mRbPoster = Utils.findRequiredViewAsType(paramView, R.id.ig, "field 'mRbPoster'", RadioButton.class);
		paramSimplePosterActivity.mFlContainer = Utils.findRequiredViewAsType(paramView, R.id.ik, "field 'mFlContainer'", FrameLayout.class);
		paramSimplePosterActivity.mIvRedLineLeft = Utils.findRequiredViewAsType(paramView, R.id.ij, "field 'mIvRedLineLeft'", ImageView.class);
		paramSimplePosterActivity.mIvRedLineRight = Utils.findRequiredViewAsType(paramView, R.id.ii, "field 'mIvRedLineRight'", ImageView.class);
		paramSimplePosterActivity.mClvSimpleposter = Utils.findRequiredViewAsType(paramView, R.id.il, "field 'mClvSimpleposter'", CameraLoadingView.class);
	}

	@Override
	public void unbind() {
		SimplePosterActivity localSimplePosterActivity = this.target;
		// Unbinding twice throws. No listeners were registered here, so only fields are cleared.
		if (localSimplePosterActivity == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		localSimplePosterActivity.mIvBack = null;
		localSimplePosterActivity.mIvSave = null;
		localSimplePosterActivity.mRgSimplePoster = null;
		localSimplePosterActivity.mRbSimple = null;
		localSimplePosterActivity.mRbPoster = null;
		localSimplePosterActivity.mFlContainer = null;
		localSimplePosterActivity.mIvRedLineLeft = null;
		localSimplePosterActivity.mIvRedLineRight = null;
		localSimplePosterActivity.mClvSimpleposter = null;
	}
}
