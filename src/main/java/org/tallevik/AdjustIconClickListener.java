/*
 * Maps the four adjust-menu options to actions on the AdjustView it was built with.
 */
package org.tallevik;

import android.app.Activity;
import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.camera.widgets.AdjustView;

/**
 * The adjust menu, in order: crop (opens the crop screen on the current picture, request 100),
 * rotate 90 degrees (committed at once), brightness and contrast (each opens its slider and
 * offers the apply bar).
 */
public class AdjustIconClickListener implements AdjustMenuCallback {
    final AdjustView adjustView;

    public AdjustIconClickListener(AdjustView adjustView) {
        this.adjustView = adjustView;
    }

    @Override
    public void onFirstOption() {
        // Hides the panels before leaving for the crop screen so none stays open behind it.
        AdjustView.hideAdjustPanels(adjustView);
        // The bitmap is passed through a static on PhotoCropActivity before start, because start
        // takes only the activity.
        PhotoCropActivity.setSourceBitmap(AdjustView.getCurrentBitmap(adjustView));
        // Requires the view's context to be an Activity; any other context throws
        // ClassCastException.
        PhotoCropActivity.start((Activity) adjustView.getContext());
    }

    @Override
    public void onSecondOption() {
        AdjustView.hideAdjustPanels(adjustView);
        AdjustView.rotateImage(adjustView);
    }

    @Override
    public void onThirdOption() {
        // The other slider is hidden first, so only one of brightness and contrast shows at a
        // time.
        adjustView.mLlContrast.setVisibility(View.GONE);
        adjustView.mLlBrightness.setVisibility(View.VISIBLE);
        AdjustView.setBottomVisibility(adjustView, true);
    }

    @Override
    public void onFourthOption() {
        adjustView.mLlBrightness.setVisibility(View.GONE);
        adjustView.mLlContrast.setVisibility(View.VISIBLE);
        AdjustView.setBottomVisibility(adjustView, true);
    }
}
