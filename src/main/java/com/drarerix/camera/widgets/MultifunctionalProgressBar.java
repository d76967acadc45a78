/*
 * Shows a download button whose look follows a DownLoadStatus. setLoadStatus first restores the
 * shared default colours, backgrounds and visibility, and then applies the changes for that state.
 * setProgress widens a fill image and updates the percentage text. The constructor inflates the
 * layout, looks up its views, applies the initial NOT_START state and installs a
 * DownloadClickListener built with this bar. The static accessors let other classes read the
 * stored listener, and read or overwrite the status, without touching the views.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.DownLoadStatus;

import android.support.v4.content.ContextCompat;
import org.tallevik.DimenUtil;
import org.tallevik.DownloadClickListener;
import org.tallevik.DownloadStatusListener;

/**
 * 自定义下载样式体条
 */
public class MultifunctionalProgressBar extends RelativeLayout {
	private Context context;

	/**
	 * Stored by setOnClickProgressBarListener and read back only through getClickListener. It
	 * stays null until it is set.
	 */
	private DownloadStatusListener clickListener;

	private ImageView progressBackground;
	private ImageView progressFill;
	private ImageView progressEdge;
	private TextView percentText;
	private ImageView statusIcon;

	private RelativeLayout contentLayout;

	/**
	 * Starts at NOT_START. setLoadStatus reassigns this field on every state change.
	 */
	private DownLoadStatus status = DownLoadStatus.NOT_START;

	public MultifunctionalProgressBar(Context context) {
		this(context, null);
	}

	public MultifunctionalProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultifunctionalProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.dv, this);

		progressBackground = (ImageView) findViewById(R.id.pw);
		progressFill = (ImageView) findViewById(R.id.s_);
		progressEdge = (ImageView) findViewById(R.id.sb);
		percentText = (TextView) findViewById(R.id.sd);
		statusIcon = (ImageView) findViewById(R.id.sc);
		contentLayout = (RelativeLayout) findViewById(R.id.sa);
		
		// This call has to follow the findViewById calls, because setLoadStatus writes to the
		// views looked up above.
		setLoadStatus(status);

		// 设置点击监听器
		setOnClickListener(new DownloadClickListener(this));
	}

	public static DownloadStatusListener getClickListener(MultifunctionalProgressBar bar) {
		return bar.clickListener;
	}

	public static DownLoadStatus getStatus(MultifunctionalProgressBar bar) {
		return bar.status;
	}

	/**
	 * Changes only the field. No view is updated, so the display keeps showing the previous state
	 * until setLoadStatus runs.
	 */
	public static DownLoadStatus setStatus(MultifunctionalProgressBar bar, DownLoadStatus status) {
		bar.status = status;
		return status;
	}

	public void setOnClickProgressBarListener(DownloadStatusListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * 设置下载状态为未开始
	 */
	public void setNotStarted() {
		status = DownLoadStatus.NOT_START;
		setLoadStatus(DownLoadStatus.NOT_START);
	}

	public void pause() {
		status = DownLoadStatus.PAUSE;
		setLoadStatus(DownLoadStatus.PAUSE);
	}

	public void start() {
		status = DownLoadStatus.STARTING;
		setLoadStatus(DownLoadStatus.STARTING);
	}

	public void setProgress(int percent) {
		percentText.setText(percent + "%");

		RelativeLayout.LayoutParams fillLayout = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
		// The integer math multiplies before dividing, so small percentages are not lost. If 105
		// dp comes to 210 px, 40 percent gives 210*40/100 = 84 px. A percent outside 0 to 100 is
		// not clamped.
		fillLayout.width = DimenUtil.dpToPx(context, 105.0F) * percent / 100;
		progressFill.setLayoutParams(fillLayout);
		progressBackground.setBackgroundResource(R.drawable.b9);// 重置样式背景
		progressFill.invalidate();
	}

	public void finish() {
		// The progress is set to 100 first so that the fill is full. The FINISH branch of
		// setLoadStatus then replaces the "100%" text with a string resource and hides the content
		// layout.
		setProgress(100);
		status = DownLoadStatus.FINISH;
		setLoadStatus(DownLoadStatus.FINISH);
	}

	/**
	 * 设置下载按钮显示，不同的状态显示不同的按钮
	 * 
	 * @param loadStatus
	 */
	public void setLoadStatus(DownLoadStatus loadStatus) {
		
		status = loadStatus;
		
		// The defaults are reapplied on every call because an earlier NOT_START or FINISH may have
		// hidden views or changed the colour and backgrounds. The status icon is not reset here,
		// so NOT_START and FINISH keep whichever icon was set last.
		percentText.setTextColor(ContextCompat.getColor(context, R.color.ae));
		progressFill.setBackgroundResource(R.drawable.b8);
		progressBackground.setBackgroundResource(R.drawable.b9);
		
		progressFill.setVisibility(View.VISIBLE);
		progressEdge.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
		
		if (DownLoadStatus.NOT_START == loadStatus) {
			percentText.setTextColor(ContextCompat.getColor(context, R.color.bc));
			progressBackground.setBackgroundResource(R.drawable.ba);
			// NOT_START hides the fill and edge completely instead of drawing them at zero width.
			progressFill.setVisibility(View.GONE);
			progressEdge.setVisibility(View.GONE);
		} else if (DownLoadStatus.STARTING == loadStatus) {
			statusIcon.setImageResource(R.drawable.t6);
		} else if (DownLoadStatus.PAUSE == loadStatus) {
			statusIcon.setImageResource(R.drawable.t5);
		} else if (DownLoadStatus.FINISH == loadStatus) {
			contentLayout.setVisibility(View.GONE);
			percentText.setText(context.getString(R.string.i6));
		}
	}

	public void setDownLoadContent(String content) {
		percentText.setText(content);
	}

	public void setDownLoadImageViewRes(int resID) {
		statusIcon.setImageResource(resID);
	}

}
