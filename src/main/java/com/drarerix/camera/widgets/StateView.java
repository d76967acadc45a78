/*
 * Overlay that covers its screen's content with a white background and shows a spinner or a
 * message according to its ViewState. setState stores the state and posts a refresher to the
 * view's message queue, and that refresher calls the static refreshState, which reads the latest
 * state and sets the visibility of the overlay and its children.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

import org.tallevik.StateViewRefresher;
import org.tallevik.ViewState;

/**
 * Covers a store screen's content while it loads, when it is empty and when loading failed; in
 * the CONTENT state it steps aside. setState may be called from any thread: the change is shown
 * on the view's own.
 */
public class StateView extends FrameLayout {
    /**
     * Starts as LOADING, so a new screen shows the spinner until setState says otherwise.
     */
    private ViewState state = ViewState.LOADING;
    private final ProgressBar loadingView;
    private final TextView messageView;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque white, so the content underneath cannot be seen through the overlay.
        setBackgroundColor(0xFFFFFFFF);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The constructor applies the initial state directly, without posting.
        refreshState(this);
    }

    public void setState(ViewState state) {
        this.state = state;
        // The state is stored before posting, so a refresher reads whatever state is newest when
        // it runs; several quick calls all show the last one.
        post(new StateViewRefresher(this));
    }

    /**
     * Static so the posted StateViewRefresher can call it with the view.
     */
    public static void refreshState(StateView view) {
        ViewState state = view.state;
        view.setVisibility(state == ViewState.CONTENT ? View.GONE : View.VISIBLE);
        view.loadingView.setVisibility(state == ViewState.LOADING ? View.VISIBLE : View.GONE);
        view.messageView.setVisibility(state == ViewState.EMPTY || state == ViewState.ERROR ? View.VISIBLE : View.GONE);
        // The text is set even when the message is hidden; EMPTY gets the empty text and every
        // other state the error text.
        view.messageView.setText(state == ViewState.EMPTY ? R.string.store_empty : R.string.store_error);
    }
}
