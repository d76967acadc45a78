/*
 * Binds the seven CameraActivity view fields by id and clears them again. Each lookup is optional,
 * so a view missing from the layout leaves its field null instead of failing. unbind nulls every
 * field and may run only once; a second call throws.
 */
package com.drarerix.camera.activity.filterable;

import butterknife.internal.Utils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.MainTabLayout;


public class CameraActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is also what makes a repeat unbind throw.
     */
    private CameraActivity target;

    public CameraActivity_ViewBinding( CameraActivity activity, View view )
    {
        target = activity;
        activity.mViewPager              = Utils.findOptionalViewAsType( view, R.id.gd, "field 'mViewPager'", ViewPager.class );
        activity.cameraLoadingView       = Utils.findOptionalViewAsType( view, R.id.gf, "field 'cameraLoadingView'", CameraLoadingView.class );
        activity.rlEdit                  = Utils.findOptionalViewAsType( view, R.id.gg, "field 'rlEdit'", RelativeLayout.class );

        activity.mIvOk        = Utils.findOptionalViewAsType( view, R.id.gi, "field 'mIvOk'", ImageView.class );
        activity.mIvBack      = Utils.findOptionalViewAsType( view, R.id.gh, "field 'mIvBack'", ImageButton.class );
        activity.mainTabLayout = Utils.findOptionalViewAsType( view, R.id.gc, "field 'mainTabLayout'", MainTabLayout.class );
        activity.editPictureView = Utils.findOptionalViewAsType( view, R.id.ge, "field 'editPictureView'", EditPictureView.class );
    }

    @Override
    public void unbind()
    {
        CameraActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Cleared before the fields so that a second call hits the exception above.
        target = null;

        activity.mViewPager = null;
        activity.cameraLoadingView = null;
        activity.rlEdit = null;
        activity.mIvOk = null;
        activity.mIvBack = null;
        activity.mainTabLayout = null;
        activity.editPictureView = null;
    }
}
