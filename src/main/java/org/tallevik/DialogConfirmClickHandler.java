/*
 * Reaches the editor's dialog through EditPictureView.getDialog, then hands BACKTOHOME to the same
 * view's dispatchEditEvent.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * Discard dialog, confirm: closes the dialog and leaves the editor without saving.
 */
public class DialogConfirmClickHandler implements View.OnClickListener {
    final EditPictureView view;

    public DialogConfirmClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, and the action is dispatched afterwards.
        EditPictureView.getDialog(view).dismiss();
        view.dispatchEditEvent(EditAction.BACKTOHOME);
    }
}
