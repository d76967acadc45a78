/*
 * Closes the dialog held by the given EditPictureView, reached through its static getDialog
 * accessor, and does nothing else.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * Discard dialog, cancel: closes the dialog and stays in the editor.
 */
public class DialogCancelClickHandler implements View.OnClickListener {
    final EditPictureView view;

    public DialogCancelClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        EditPictureView.getDialog(view).dismiss();
    }
}
