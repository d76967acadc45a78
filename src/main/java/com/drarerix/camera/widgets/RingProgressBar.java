/*
 * Draws a translucent white full circle and, only when setDownloadState receives 1, a red arc
 * sized by the progress held to 0-100; both setters just store the value and repaint.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress ring over a store item being downloaded: a grey track and, while the download
 * state is 1 (downloading), an arc from the top, clockwise, for the percent done.
 */
public class RingProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    /**
     * Only the value 1 draws the arc; any other value shows the bare track.
     */
    private int downloadState;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke 3 dp wide, in pixels for this screen's density.
        float width = 3 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(width);
        track.setColor(Color.argb(0x80, 0xFF, 0xFF, 0xFF));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(width);
        arc.setColor(Color.rgb(0xFF, 0x5A, 0x5F));
    }

    /**
     * 0 to 100; other values are held to that range.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view.
        float inset = track.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        if (downloadState == 1) {
            // Starts at the top. Example: progress 50 sweeps 180 degrees, to the bottom.
            canvas.drawArc(bounds, -90, 360f * progress / 100, false, arc);
        }
    }
}
