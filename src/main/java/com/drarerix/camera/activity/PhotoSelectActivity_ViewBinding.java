/*
 * Connects PhotoSelectActivity's eleven bound fields to views in the inflated layout and releases
 * them later. The constructor fills every field through a required lookup by id and type, and
 * unbind nulls the same eleven fields, only once.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class PhotoSelectActivity_ViewBinding implements Unbinder {
    private PhotoSelectActivity activity;

    /**
     * An id missing from the view, or bound to a view of another type, makes the lookup throw with
     * the quoted field name in its message, so the activity never sees a null or mistyped field.
     */
    public PhotoSelectActivity_ViewBinding(PhotoSelectActivity photoSelectActivity, View view) {
        this.activity = photoSelectActivity;
        photoSelectActivity.mTvPhotocount = Utils.findRequiredViewAsType(view, R.id.i4, "field 'mTvPhotocount'", TextView.class);
        photoSelectActivity.mTvStart = Utils.findRequiredViewAsType(view, R.id.i5, "field 'mTvStart'", TextView.class);
        photoSelectActivity.mLlSelectPhotos = Utils.findRequiredViewAsType(view, R.id.i7, "field 'mLlSelectPhotos'", LinearLayout.class);
        photoSelectActivity.mRlBottom = Utils.findRequiredViewAsType(view, R.id.i3, "field 'mRlBottom'", RelativeLayout.class);
        photoSelectActivity.mHsw = Utils.findRequiredViewAsType(view, R.id.i6, "field 'mHsw'", HorizontalScrollView.class);
        photoSelectActivity.mIvBack = Utils.findRequiredViewAsType(view, R.id.gh, "field 'mIvBack'", ImageView.class);
        photoSelectActivity.mTvAlBumnName = Utils.findRequiredViewAsType(view, R.id.ix, "field 'mTvAlBumnName'", TextView.class);
        photoSelectActivity.mIvChange = Utils.findRequiredViewAsType(view, R.id.j0, "field 'mIvChange'", ImageView.class);
        photoSelectActivity.mLlNameChange = Utils.findRequiredViewAsType(view, R.id.iz, "field 'mLlNameChange'", LinearLayout.class);
        photoSelectActivity.mTvMaxCount = Utils.findRequiredViewAsType(view, R.id.go, "field 'mTvMaxCount'", TextView.class);
        photoSelectActivity.mRlPhotoSelect = Utils.findRequiredViewAsType(view, R.id.i1, "field 'mRlPhotoSelect'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PhotoSelectActivity photoSelectActivity = this.activity;
        // A second call throws IllegalStateException, since the earlier call already cleared the
        // activity reference.
        if (photoSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the activity.
        this.activity = null;
        photoSelectActivity.mTvPhotocount = null;
        photoSelectActivity.mTvStart = null;
        photoSelectActivity.mLlSelectPhotos = null;
        photoSelectActivity.mRlBottom = null;
        photoSelectActivity.mHsw = null;
        photoSelectActivity.mIvBack = null;
        photoSelectActivity.mTvAlBumnName = null;
        photoSelectActivity.mIvChange = null;
        photoSelectActivity.mLlNameChange = null;
        photoSelectActivity.mTvMaxCount = null;
        photoSelectActivity.mRlPhotoSelect = null;
    }
}
