/*
 * Plain Dialog created with a given theme; LoadingDialogBuilder sets its content and flags.
 */
package org.tallevik;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义加载对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
