/*
 * Builder for LoadingDialog: the setters record whether the message shows and how the dialog may
 * be cancelled, each returning the builder for chaining. build() inflates the loading layout,
 * applies the LoadingDialog style and those settings, and returns a new dialog on each call.
 */
package org.tallevik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

/**
 * Loading对话框生成器
 */
public class LoadingDialogBuilder {

    private Context context;
    private String message;
    /**
     * Defaults: message shown, dialog not cancelable by back or by touching outside.
     */
    private boolean showMessage = true;
    private boolean cancelable = false;
    private boolean canceledOnTouchOutside = false;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * 设置loading对话框是否可以取消
     */
    public LoadingDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 创建loading对话框
     */
    public LoadingDialog build() {
        // 获得layout布局
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated with no parent; setContentView below attaches it to the dialog.
        View view = inflater.inflate(R.layout.loading_dialog, null);
        // 使用自定义样式
        LoadingDialog loadingDialog = new LoadingDialog(this.context, R.style.LoadingDialog);

        loadingDialog.setContentView(view);

        TextView tvLoading = (TextView) view.findViewById(R.id.loading_text);
        // When hidden the text view is GONE, so it takes no space in the layout.
        if (this.showMessage) {
            tvLoading.setText(this.message);
            tvLoading.setVisibility(View.VISIBLE);
        } else {
            tvLoading.setVisibility(View.GONE);
        }
        loadingDialog.setCancelable(this.cancelable);
        loadingDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);

        return loadingDialog;

    }


    public LoadingDialogBuilder setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
        return this;
    }

    public LoadingDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }
}
