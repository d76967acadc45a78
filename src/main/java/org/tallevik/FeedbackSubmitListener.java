/*
 * Submits the feedback form. Empty content is refused with a toast. Otherwise it copies the
 * content and contact fields into the activity's feedback object and sends it through the
 * activity's loader with a FeedbackSendCallback. It then shows a toast, logs analytics and leaves
 * the screen.
 */
package org.tallevik;

import android.view.View;
import android.widget.Toast;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class FeedbackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    public FeedbackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the content field is required; the contact field may be empty.
        if (FeedBackActivity.getContentEditText(this.activity).getText().length() == 0) {
            Toast.makeText(this.activity, "Not null", Toast.LENGTH_SHORT).show();
            return;
        }

        // The fields are copied before sendFeedback, so the sent object holds the current text.
        this.activity.feedback.content = FeedBackActivity.getContentEditText(this.activity).getText().toString();
        this.activity.feedback.email = FeedBackActivity.getContactEditText(this.activity).getText().toString();
        FeedBackActivity.getLoader(this.activity).sendFeedback(this.activity.feedback, new FeedbackSendCallback(this));
        Toast.makeText(this.activity, R.string.bl, Toast.LENGTH_SHORT).show();
        Analytics.getInstance().logParam("settings_feedback", "1");
        Analytics.getInstance().logEvent("settings_feedback", "");
        // Leaves the screen right after the send starts, not when its callback fires.
        this.activity.onBackPressed();
    }
}
