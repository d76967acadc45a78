/*
 * Builds the feedback screen: onCreate inflates the layout, makes a FeedbackHandler bound to this
 * activity, looks up the views and gives this activity to a back listener, a submit listener and a
 * text watcher on the content field. Those listener classes hold only the activity, so they reach
 * its private views and handler through the static accessors below. The submit area starts with a
 * click listener set but unclickable.
 */
package com.drarerix.camera.widgets.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.AppEntity;

import org.tallevik.BaseActivity;
import org.tallevik.FeedbackBackListener;
import org.tallevik.FeedbackHandler;
import org.tallevik.FeedbackSubmitListener;
import org.tallevik.FeedbackTextWatcher;

public class FeedBackActivity extends BaseActivity {
    private EditText contentEditText;
    private EditText contactEditText;
    private ScrollView scrollView;
    private RelativeLayout submitLayout;
    private FeedbackHandler loader;
    public AppEntity.Feedback feedback = new AppEntity.Feedback();

    // Accessors used by the listener classes
    public static RelativeLayout getSubmitLayout(FeedBackActivity feedBackActivity) {
        return feedBackActivity.submitLayout;
    }

    public static EditText getContactEditText(FeedBackActivity feedBackActivity) {
        return feedBackActivity.contactEditText;
    }

    public static EditText getContentEditText(FeedBackActivity feedBackActivity) {
        return feedBackActivity.contentEditText;
    }

    public static FeedbackHandler getLoader(FeedBackActivity feedBackActivity) {
        return feedBackActivity.loader;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a5);
        // The handler is built before any view is looked up, so it exists before any listener
        // could ask for it through getLoader.
        loader = new FeedbackHandler(this);
        contentEditText = (EditText) findViewById(R.id.gn);
        contactEditText = (EditText) findViewById(R.id.gq);
        scrollView = (ScrollView) findViewById(R.id.gj);
        scrollView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        submitLayout = (RelativeLayout) findViewById(R.id.gs);
        findViewById(R.id.gl).setOnClickListener(new FeedbackBackListener(this));
        submitLayout.setOnClickListener(new FeedbackSubmitListener(this));
        // setOnClickListener marks a view clickable, so this call has to come after it; swapping
        // the two lines would leave submit tappable from the start, and it stays inert until other
        // code makes it clickable again.
        submitLayout.setClickable(false);
        contentEditText.addTextChangedListener(new FeedbackTextWatcher(this));
    }
}
