/*
 * Fills EditPictureView's 13 @BindView fields from a source view by id and sets them back to null
 * on unbind. ButterKnife.bind in EditPictureView looks up this class by its name.
 */
package com.drarerix.camera.widgets;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.seu.magicfilter.widget.EditMagicImageView;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;


public class EditPictureView_ViewBinding implements Unbinder {
    private EditPictureView target;

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws
     * IllegalStateException naming the field. For example, a layout without R.id.pa fails on field
     * 'mIvBack'.
     */
    public EditPictureView_ViewBinding(EditPictureView target, View source) {
        this.target = target;

        target.overlayView = Utils.findRequiredViewAsType(source, R.id.op, "field 'overlayView'", OverlayView.class);
        target.stickerHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p2, "field 'stickerHorizontalGroup'", StickerHorizontalGroup.class);
        target.graffitiHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p3, "field 'graffitiHorizontalGroup'", GraffitiHorizontalGroup.class);
        target.textHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p4, "field 'textHorizontalGroup'", TextHorizontalGroup.class);
        // viewIndex and topbar are plain View fields, so they are looked up without a type check.
        target.viewIndex = Utils.findRequiredView(source, R.id.p9, "field 'viewIndex'");
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.pa, "field 'mIvBack'", ImageButton.class);
        target.filterHorizentationGroup = Utils.findRequiredViewAsType(source, R.id.p5, "field 'filterHorizentationGroup'", FilterHorizentationGroup.class);
        target.mIvSave = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mIvSave'", ImageButton.class);
        target.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'mMagicImageView'", EditMagicImageView.class);
        target.adjustView = Utils.findRequiredViewAsType(source, R.id.p8, "field 'adjustView'", AdjustView.class);
        target.mPhotoActionBar = Utils.findRequiredViewAsType(source, R.id.p6, "field 'mPhotoActionBar'", PhotoActionBar.class);
        target.mAbv = Utils.findRequiredViewAsType(source, R.id.p7, "field 'mAbv'", AdjustBottomView.class);
        target.topbar = Utils.findRequiredView(source, R.id.p_, "field 'topbar'");
    }

    @Override
    public void unbind() {
        EditPictureView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overlayView = null;
        target.stickerHorizontalGroup = null;
        target.graffitiHorizontalGroup = null;
        target.textHorizontalGroup = null;
        target.viewIndex = null;
        target.mIvBack = null;
        target.filterHorizentationGroup = null;
        target.mIvSave = null;
        target.mMagicImageView = null;
        target.adjustView = null;
        target.mPhotoActionBar = null;
        target.mAbv = null;
        target.topbar = null;
    }
}
