/*
 * Text entry popup pinned near the bottom of the screen. Its content is an InputLayout at full
 * width and 50dp high; it takes focus and closes on outside touches. show(isNew) records the flag,
 * which InputConfirmListener reads when the t8 container is clicked. Helpers hide or toggle the
 * soft keyboard and preload the field.
 */
package org.tallevik;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;
import com.zeus.ads.util.DensityUtil;

public class InputPopupWindow extends ActionPopupWindow {
    /**
     * Package-private so InputConfirmListener can read the text.
     */
    final EditText inputField;
    private final Context context;
    private final InputLayout inputLayout;
    private final RelativeLayout inputContainer;
    /**
     * Set by show and set back to true by InputConfirmListener after each confirm.
     */
    boolean isNewInput;

    public InputPopupWindow(Context context) {
        super(context);
        this.inputLayout = new InputLayout(context);
        this.inputContainer = this.inputLayout.findViewById(R.id.t8);
        this.inputField = this.inputLayout.findViewById(R.id.t7);
        this.context = context;
        setContentView(this.inputLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setHeight(DensityUtil.dpToPxInt(50, context));
        setOutsideTouchable(true);
    }

    public void hideKeyboard() {
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
    }

    public void addTextWatcher(TextWatcher listener) {
        if (this.inputField != null && listener != null) {
            this.inputField.addTextChangedListener(listener);
        }
    }

    public void setInputText(String content) {
        // Null or empty becomes "", so setSelection below gets 0.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // Text equal to string em, ignoring case, is cleared, so that text is never preloaded into
        // the field.
        if (content.equalsIgnoreCase(this.context.getResources().getString(R.string.em))) {
            content = "";
        }
        this.inputField.setText(content);
        this.inputField.setSelection(content.length());
    }

    public void setOnConfirmListener(InputConfirmCallback callback) {
        // A null callback is ignored and any earlier listener stays.
        if (this.inputContainer != null && callback != null) {
            this.inputContainer.setOnClickListener(new InputConfirmListener(this, callback));
        }
    }

    public void show(boolean isNew) {
        this.isNewInput = isNew;
        // The y offset lifts the popup 55dp above the bottom edge.
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, DensityUtil.dpToPxInt(55, this.context));
    }

    public void toggleKeyboard() {
        ((InputMethodManager) this.inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
