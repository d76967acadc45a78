/*
 * Binds and releases PhotoEditActivity's loading view and edit view. The constructor fills both
 * fields from the root view by id, and unbind nulls them after dropping the activity reference.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;


public class PhotoEditActivity_ViewBinding implements Unbinder {
    private PhotoEditActivity activity;

    /**
     * Both views are required; an id missing from the view makes the lookup throw before the
     * activity can use the field.
     */
    public PhotoEditActivity_ViewBinding(PhotoEditActivity photoEditActivity, View view) {
        this.activity = photoEditActivity;
        photoEditActivity.mLoadView = Utils.findRequiredViewAsType(view, R.id.gf, "field 'mLoadView'", CameraLoadingView.class);
        photoEditActivity.editPictureView = Utils.findRequiredViewAsType(view, R.id.ge, "field 'editPictureView'", EditPictureView.class);
    }

    @Override
    public void unbind() {
        PhotoEditActivity photoEditActivity = this.activity;
        // Calling unbind a second time throws, since the first call already cleared the activity
        // reference.
        if (photoEditActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        photoEditActivity.mLoadView = null;
        photoEditActivity.editPictureView = null;
    }
}
