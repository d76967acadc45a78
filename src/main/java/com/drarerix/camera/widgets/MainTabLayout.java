/*
 * Inflates a tab bar into this frame layout and looks up its four tab buttons and its container.
 * Only the first button gets a SettingsClickListener, which is built with this layout. A
 * TabClickProxy can be kept on the public proxy field, directly or through its getter and setter.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;

import org.tallevik.SettingsClickListener;
import org.tallevik.TabClickProxy;

public class MainTabLayout extends FrameLayout {
	public TabClickProxy proxy;
	public ImageButton firstTabButton;
	public ImageButton secondTabButton;
	public ImageButton thirdTabButton;
	public ImageButton fourthTabButton;

	private RelativeLayout tabContainer;

	public MainTabLayout(Context context) {
		this(context, null);
	}

	public MainTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MainTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Inflating with this as the root has to come before the findViewById calls, which search
		// the inflated children and would otherwise find nothing.
		LayoutInflater.from(getContext()).inflate(R.layout.fv, this);

		firstTabButton = (ImageButton) findViewById(R.id.ys);
		secondTabButton = (ImageButton) findViewById(R.id.yu);
		thirdTabButton = (ImageButton) findViewById(R.id.yq);
		fourthTabButton = (ImageButton) findViewById(R.id.yr);
		tabContainer = (RelativeLayout) findViewById(R.id.yo);

		setupClickListeners();
	}

	private void setupClickListeners() {
		firstTabButton.setOnClickListener(new SettingsClickListener(this));
	}

	public TabClickProxy getmProxy() {
		return proxy;
	}

	public void setmProxy(TabClickProxy mProxy) {
		this.proxy = mProxy;
	}

}
