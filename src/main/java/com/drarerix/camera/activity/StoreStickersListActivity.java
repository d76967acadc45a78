/*
 * Shows the store's sticker pack list in a three-column grid. onCreate records where the screen
 * was opened from, attaches itself to a StorePresenter and asks it to load the list. The presenter
 * answers through the StoreView methods, and onLoadSuccess parses the JSON array into beans for
 * the adapter. Item clicks go to a StoreListItemClickListener built around this activity.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.List;

import org.tallevik.Analytics;
import org.tallevik.BaseActivity;
import org.tallevik.FontListAdapter;
import org.tallevik.StoreListItemClickListener;
import org.tallevik.StorePresenter;
import org.tallevik.StoreView;
import org.tallevik.ViewState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class StoreStickersListActivity extends BaseActivity implements StoreView {

	@BindView(R.id.io)
	StateView mStateView;

	@BindView(R.id.j_)
	RecyclerView mStickersRecyclerView;
	private FontListAdapter adapter;
	StorePresenter presenter = new StorePresenter();
	private List<StoreItemBean> stickers = new ArrayList();
	private int startFrom = 13;

	/**
	 * Only an Activity can start another for a result, so any other Context does nothing here; the
	 * request code is 9527.
	 */
	public static void launchForResult(Context context, int type) {
		if (context instanceof Activity) {
			Intent intent = new Intent(context, StoreStickersListActivity.class);
			intent.putExtra("StartFrom", type);
			((Activity) context).startActivityForResult(intent, 9527);
		}
	}

	public static int getStartFrom(StoreStickersListActivity listActivity) {
		return listActivity.startFrom;
	}

	public static void launch(Context context, int type) {
		Intent intent = new Intent(context, StoreStickersListActivity.class);
		intent.putExtra("StartFrom", type);
		context.startActivity(intent);
	}

	@Override
	public void onLoadSuccess(String response) {
		mStateView.setState(ViewState.CONTENT);
		// The TypeToken carries the generic List element type to Gson at runtime; the parsed list
		// replaces the previous one wholesale.
		stickers = new Gson().fromJson(response, new TypeToken<List<StoreItemBean>>() {}.getType());
		adapter.setItems(stickers);
	}

	@Override
	public void onLoadError(String error) {
		mStateView.setState(ViewState.ERROR);
	}

	@Override
	public void showLoading() {
		mStateView.setState(ViewState.LOADING);
	}

	@Override
	public void showContent() {
		mStateView.setState(ViewState.CONTENT);
	}

	@OnClick(R.id.gh)
	public void onClickBack() {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.av);
		// The origin extra defaults to 13, the same as the field, so a launch without it behaves
		// like the field default.
		if (getIntent() != null) {
			startFrom = getIntent().getIntExtra("StartFrom", 13);
		}
		ButterKnife.bind(this);
		presenter.attachView(this);
		adapter = new FontListAdapter(this);
		mStickersRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		mStickersRecyclerView.setAdapter(adapter);
		adapter.setClickListener(new StoreListItemClickListener(this));
		presenter.loadData("https://api.store.example/api/stickerlist");
		Analytics.getInstance().logEvent("store_sticker_list", "");
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detachView();
	}
}
