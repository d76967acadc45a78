/*
 * Draws a white ring whose sweep follows a progress value held to 0-100, and once 100 is reached
 * it animates a tick inside the ring over a fixed time. setProgress passes every value to the
 * optional ProcessListener and starts the tick animator the first time it sees 100. The animator's
 * end callback sends FINISHED unless clear() cancelled it first. clear() must be called before the
 * tick can run again, because a non-null animator blocks a second start.
 */
package com.drarerix.camera.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.tallevik.ProcessListener;
import org.tallevik.ProcessState;

/**
 * Round progress of the result page: a ring that fills clockwise from the top as the progress
 * goes from 0 to 100, then draws a tick. Each progress is reported as INPROCESS; the end of the
 * tick is reported once as FINISHED.
 */
public class CompleteProcessView extends View {
    /**
     * Tick animation length in milliseconds.
     */
    private static final long TICK_DURATION = 300;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private final Path tickPath = new Path();
    /**
     * May stay null; every report checks for it first.
     */
    private ProcessListener mIProcessState;
    /**
     * Non-null from the first 100 until clear(); setProgress uses this to start the tick only
     * once.
     */
    private ValueAnimator tickAnimator;
    private int progress;
    /** Share of the tick drawn, 0 to 1. */
    private float tick;

    public CompleteProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setmIProcessState(ProcessListener listener) {
        this.mIProcessState = listener;
    }

    /**
     * Values are kept within 0-100. Reaching 100 starts the tick, once until clear().
     */
    public void setProgress(int value) {
        // Example: 130 becomes 100 and -5 becomes 0 before drawing or reporting.
        progress = Math.max(0, Math.min(100, value));
        invalidate();
        if (mIProcessState != null) {
            // Every call is reported, including repeated 100s, not only changes.
            mIProcessState.onProcessUpdate(progress, ProcessState.INPROCESS);
        }
        // A second 100 while the tick runs or after it ended starts nothing, because tickAnimator
        // is still set.
        if (progress == 100 && tickAnimator == null) {
            startTick();
        }
    }

    private void startTick() {
        tickAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        tickAnimator.setDuration(TICK_DURATION);
        tickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tick = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        tickAnimator.addListener(new AnimatorListenerAdapter() {
            // A cancelled ValueAnimator still calls onAnimationEnd after onAnimationCancel, so
            // this flag keeps clear() from producing a FINISHED report.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && mIProcessState != null) {
                    // Sends the progress current at the end of the tick, normally 100.
                    mIProcessState.onProcessUpdate(progress, ProcessState.FINISHED);
                }
            }
        });
        tickAnimator.start();
    }

    /**
     * Back to an empty ring with no tick; a running tick is stopped and reports nothing.
     */
    public void clear() {
        if (tickAnimator != null) {
            tickAnimator.cancel();
            // Clearing the reference lets the next 100 start a fresh tick.
            tickAnimator = null;
        }
        progress = 0;
        tick = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by a full stroke width, more than the half a stroke needs, so the round caps and
        // tick stay clear of the edge.
        float inset = ringPaint.getStrokeWidth();
        // Centres a square of the shorter side. Example: a 200x100 view gives size 100, left 50,
        // top 0.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        ringBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        // The sweep starts at -90 degrees, the top. Example: progress 25 gives a 90-degree arc
        // ending at the right.
        canvas.drawArc(ringBounds, -90, 360f * progress / 100, false, ringPaint);
        if (tick > 0) {
            // The tick runs from the left of the centre down to the bottom, then up to the right:
            // the first 40% of the animation draws the short stroke, the rest the long one.
            float cx = ringBounds.centerX();
            float cy = ringBounds.centerY();
            float r = ringBounds.width() / 2;
            // Tick points are fractions of the ring's radius, so the tick scales with the view.
            float x0 = cx - r * 0.45f, y0 = cy;
            float x1 = cx - r * 0.1f, y1 = cy + r * 0.35f;
            float x2 = cx + r * 0.45f, y2 = cy - r * 0.3f;
            tickPath.reset();
            tickPath.moveTo(x0, y0);
            // Example: tick 0.2 gives f = 0.5, halfway along the short stroke; tick 0.7 gives f =
            // (0.7 - 0.4) / 0.6 = 0.5, halfway along the long one.
            if (tick < 0.4f) {
                float f = tick / 0.4f;
                tickPath.lineTo(x0 + (x1 - x0) * f, y0 + (y1 - y0) * f);
            } else {
                float f = (tick - 0.4f) / 0.6f;
                tickPath.lineTo(x1, y1);
                tickPath.lineTo(x1 + (x2 - x1) * f, y1 + (y2 - y1) * f);
            }
            canvas.drawPath(tickPath, ringPaint);
        }
    }
}
