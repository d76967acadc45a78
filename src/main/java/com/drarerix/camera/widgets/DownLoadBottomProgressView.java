/*
 * Bar view that builds its icon, label and cancel mark in code and paints its own background and
 * fill in onDraw. setStatus is the single switch between looks: it sets which children show, the
 * text colour, the label and the progress, then repaints. The progress setters only move the fill
 * and, in some states, the label. setButtonText and setProgressText keep the idle label, so a
 * later return to NOT_START shows it again. Taps on the bar and on the cancel mark go to separate
 * listener methods.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.sherly.sweet.camera.R;

import org.tallevik.ProgressBarClickListener;

/**
 * The download button at the bottom of a store detail screen. Before the download it shows an icon
 * and the button text, while downloading it fills up with the percent and a cancel mark, and once
 * finished it reads "use". Taps go to the ProgressBarClickListener.
 */
public class DownLoadBottomProgressView extends FrameLayout {
    private final ImageView iconView;
    private final TextView textView;
    private final TextView cancelView;
    /**
     * Its colour is set on each draw, just before the fill is painted.
     */
    private final Paint fillPaint = new Paint();
    private DownLoadStatus status = DownLoadStatus.NOT_START;
    private String buttonText = "";
    /**
     * Percent from 0 to 100 that sets the fill width in onDraw.
     */
    private float progress;
    private ProgressBarClickListener listener;

    public DownLoadBottomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw unless told otherwise, and the bar's background and fill are
        // painted there.
        setWillNotDraw(false);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        content.addView(iconView);
        textView = new TextView(context);
        // Padding and sizes here are raw values: pixels for padding, sp for text size.
        textView.setPadding(16, 0, 0, 0);
        textView.setTextSize(16);
        content.addView(textView);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cancelView = new TextView(context);
        cancelView.setText(R.string.store_cancel_mark);
        cancelView.setTextSize(20);
        cancelView.setPadding(32, 0, 32, 0);
        // Full height at the end edge, so the cancel mark has a tall touch target.
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        cancelView.setGravity(Gravity.CENTER);
        // A tap on the cancel mark is taken by its own listener and does not also reach this one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProgressClick();
                }
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
        // Applies the idle look to the children just created; the field's initial value alone sets
        // no visibility or text.
        setStatus(DownLoadStatus.NOT_START);
    }

    public void setOnClickProgressBarListener(ProgressBarClickListener listener) {
        this.listener = listener;
    }

    public void setStatus(DownLoadStatus status) {
        this.status = status;
        // Paused counts as running: the cancel mark and the dark text stay visible.
        boolean running = status == DownLoadStatus.STARTING || status == DownLoadStatus.PAUSE;
        iconView.setVisibility(status == DownLoadStatus.NOT_START ? View.VISIBLE : View.GONE);
        cancelView.setVisibility(running ? View.VISIBLE : View.GONE);
        int textColor = getResources().getColor(running ? R.color.store_bar_text_dark : R.color.store_bar_text_light);
        textView.setTextColor(textColor);
        cancelView.setTextColor(textColor);
        // Each state sets its own label; progress resets on NOT_START and STARTING, is kept on
        // PAUSE so the fill holds, and is set to 100 on FINISH.
        if (status == DownLoadStatus.NOT_START) {
            progress = 0;
            textView.setText(buttonText);
        } else if (status == DownLoadStatus.STARTING) {
            progress = 0;
            textView.setText("0%");
        } else if (status == DownLoadStatus.PAUSE) {
            textView.setText(R.string.store_paused);
        } else {
            // FINISH gets progress 100, but onDraw paints no fill in that state, only its own
            // background colour.
            progress = 100;
            textView.setText(R.string.i6);
        }
        invalidate();
    }

    public void setButtonText(String text) {
        buttonText = text;
        // The new text is stored in every state and shown only while idle; the stored text returns
        // with the next NOT_START.
        if (status == DownLoadStatus.NOT_START) {
            textView.setText(text);
        }
    }

    /**
     * The text setButtonText last gave, whatever the bar shows now.
     */
    public String getButtonText() {
        return buttonText;
    }

    public void setDownLoadIconRes(int res) {
        iconView.setImageResource(res);
    }

    /**
     * The percent downloaded, 0 to 100.
     */
    public void setProgress(float percent) {
        progress = percent;
        // Only STARTING shows the percent, so a paused bar keeps its label. Example: 42.7 shows
        // "42%", since the cast truncates.
        if (status == DownLoadStatus.STARTING) {
            textView.setText((int) percent + "%");
        }
        invalidate();
    }

    /**
     * A batch's progress in files: 2 of 5 fills two fifths and reads "2/5".
     */
    public void setProgress(int done, int total) {
        // Example: done 2, total 5 gives progress 40, so the fill covers two fifths. The label is
        // set whatever the status.
        progress = 100f * done / total;
        textView.setText(done + "/" + total);
        invalidate();
    }

    /**
     * Replaces the text on the bar, and the one it shows before a download.
     */
    public void setProgressText(String text) {
        // Also stored as the idle text, so a later NOT_START shows it again.
        buttonText = text;
        textView.setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background colour depends on the status: one for idle, one for finished, and the
        // track colour while running.
        int track = status == DownLoadStatus.NOT_START ? R.color.store_bar_ready
                : status == DownLoadStatus.FINISH ? R.color.store_bar_done : R.color.store_bar_track;
        canvas.drawColor(getResources().getColor(track));
        if (status == DownLoadStatus.STARTING || status == DownLoadStatus.PAUSE) {
            fillPaint.setColor(getResources().getColor(R.color.store_bar_fill));
            // Example: a 300-pixel-wide bar at progress 40 fills 120 pixels from the left.
            canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), fillPaint);
        }
    }
}
