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


/**
 * Assigns each bound view by id onto the activity's fields. unbind sets them all back to null.
 */
public class CameraActivity_ViewBinding implements Unbinder
{
    private CameraActivity target;

    /**
     * The quoted string names the target field for each lookup.
     */
    public CameraActivity_ViewBinding( CameraActivity camerapart, View view )
    {
        target = camerapart;
        camerapart.mViewPager              = Utils.findOptionalViewAsType( view, R.id.gd, "field 'mViewPager'", ViewPager.class );
        camerapart.cameraLoadingView       = Utils.findOptionalViewAsType( view, R.id.gf, "field 'cameraLoadingView'", CameraLoadingView.class );
        camerapart.rlEdit                  = Utils.findOptionalViewAsType( view, R.id.gg, "field 'rlEdit'", RelativeLayout.class );

        camerapart.mIvOk        = Utils.findOptionalViewAsType( view, R.id.gi, "field 'mIvOk'", ImageView.class );
        camerapart.mIvBack      = Utils.findOptionalViewAsType( view, R.id.gh, "field 'mIvBack'", ImageButton.class );
        camerapart.mainTabLayout = Utils.findOptionalViewAsType( view, R.id.gc, "field 'mainTabLayout'", MainTabLayout.class );
        camerapart.editPictureView = Utils.findOptionalViewAsType( view, R.id.ge, "field 'editPictureView'", EditPictureView.class );
    }

    /**
     * target is cleared before the fields, so a second call throws IllegalStateException. After
     * unbinding, the activity's view fields read null.
     */
    @Override
    public void unbind()
    {
        CameraActivity camerapart = target;
        if (camerapart == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        target = null;

        camerapart.mViewPager = null;
        camerapart.cameraLoadingView = null;
        camerapart.rlEdit = null;
        camerapart.mIvOk = null;
        camerapart.mIvBack = null;
        camerapart.mainTabLayout = null;
        camerapart.editPictureView = null;
    }
}
