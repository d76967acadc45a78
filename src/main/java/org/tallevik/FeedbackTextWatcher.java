/*
 * Makes the feedback submit area clickable only while the feedback text box holds text, and swaps
 * its background between the b5 and dd drawables on each change. Only onTextChanged acts; the
 * before and after hooks do nothing.
 */
package org.tallevik;

import android.text.Editable;
import android.text.TextWatcher;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class FeedbackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    public FeedbackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read from the activity's content edit text, not from s, so the state
        // follows that box's current text.
        if (FeedBackActivity.getContentEditText(activity).getText().length() != 0) {
            FeedBackActivity.getSubmitLayout(activity).setClickable(true);
            FeedBackActivity.getSubmitLayout(activity).setBackgroundResource(R.drawable.b5);
        }
        if (FeedBackActivity.getContentEditText(activity).getText().length() == 0) {
            FeedBackActivity.getSubmitLayout(activity).setClickable(false);
            FeedBackActivity.getSubmitLayout(activity).setBackgroundResource(R.drawable.dd);
        }
    }
}
