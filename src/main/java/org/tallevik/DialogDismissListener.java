/*
 * Click handler that dismisses the dialog it was built with, so a tap on the preview closes it.
 */
package org.tallevik;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PreviewClickListener outer;
    final Dialog dialog;

    DialogDismissListener(PreviewClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
