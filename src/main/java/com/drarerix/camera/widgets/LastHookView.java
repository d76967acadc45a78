/*
 * Draws a two-stroke tick that grows one pixel per frame. After ten frames a short stroke runs
 * down and to the right, and then a longer stroke rises up and to the right from its end. onDraw
 * reschedules itself every 10 ms to advance the position fields.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sherly.sweet.camera.R;

/**
 * Animated check mark drawn frame by frame.
 */
public class LastHookView extends View {

	public LastHookView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LastHookView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LastHookView(Context context) {
		super(context);
	}

	private int frameCount = 0;
	private int tickX = 0;
	private int tickY = 0;
	private int backX = 0;
	private int backY = 0;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		frameCount++;
		int circley = this.getWidth() / 2;
		// For a width of 200, circley is 100, leftx is 60 and leftw is 95, so leftw / 3 is 31. The
		// first stroke ends at (92,132), and the second climbs from (91,132) until backX passes
		// 95, ending at (156,66).
		int leftx = circley - this.getWidth() / 5;
		int leftw = this.getWidth() / 2 - 5;
		Paint paint = new Paint();
		paint.setColor(getResources().getColor(R.color.dt));
		paint.setStrokeWidth(3f);
		// Start drawing after a short delay of frames
		if (frameCount >= 10) {
			if (tickX < leftw / 3) {
				tickX++;
				tickY++;
			}
			canvas.drawLine(leftx, circley, tickX + leftx, tickY + circley,
					paint);
			if (tickX == leftw / 3) {
				backX = tickX;
				backY = tickY;
				tickX++;
				tickY++;
			}
			if (tickX >= leftw / 3 && backX <= leftw) {
				backX++;
				backY--;
			}
			canvas.drawLine(tickX + leftx - 1, tickY + circley, backX + leftx,
					backY + circley, paint);
		}
		// The next frame is scheduled on every call, including after both strokes have stopped
		// growing, so frameCount keeps increasing.
		this.postInvalidateDelayed(10);
	}
}
