/*
 * Shows a two-column grid of poster categories that a StorePresenter loads as JSON, with this
 * activity acting as the presenter's StoreView. Results come back through onLoadSuccess and
 * onLoadError, and showLoading and showContent switch the StateView between its states. onCreate
 * binds the views, builds the adapter and attaches the presenter before it starts the load,
 * because onLoadSuccess writes straight into the adapter. onDestroy detaches the presenter again.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.tallevik.PosterCategoryClickListener;
import org.tallevik.StoreItemAdapter;
import org.tallevik.StorePresenter;
import org.tallevik.StoreView;
import org.tallevik.ViewState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class StorePosterCategoryListActivity extends BaseActivity implements StoreView
{

	@BindView(R.id.iy) RecyclerView mPosterRecyclerView;
	@BindView(R.id.io) StateView mStateView;
	@BindView(R.id.ix) TextView mPosterTextView;

	/**
	 * One presenter per activity instance: attached in onCreate and detached in onDestroy.
	 */
	private StorePresenter presenter = new StorePresenter();
	private  StoreItemAdapter posterAdapter;


	/**
	 * Starts as an empty list so the adapter has a non-null list before the load finishes; a
	 * successful load replaces the whole field rather than filling this list.
	 */
	private List<StoreItemBean> posters = new ArrayList<>();

	public static void start(Context context)
	{
		Intent starter = new Intent(context, StorePosterCategoryListActivity.class);
		context.startActivity(starter);
	}

	@Override
	public void onLoadSuccess(String json)
	{
		mStateView.setState(ViewState.CONTENT);
		// The anonymous TypeToken subclass carries the generic List<StoreItemBean> type to Gson,
		// which a plain class literal cannot express.
		posters = new Gson().fromJson(json, new TypeToken<List<StoreItemBean>>() {}.getType());
		posterAdapter.setItems(posters);
	}

	@Override
	public void onLoadError(String message)
	{
		mStateView.setState(ViewState.ERROR);
	}

	@Override
	public void showContent()
	{
		mStateView.setState(ViewState.CONTENT);
	}

	@Override
	public void showLoading()
	{
		mStateView.setState(ViewState.LOADING);
	}

	@OnClick(R.id.gh) public void onClickBack(){
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.as);
		// Must come after setContentView, since ButterKnife looks the bound ids up in the inflated
		// layout.
		ButterKnife.bind(this);
		// Attached before loadData so the load's callbacks have a view to report to.
		presenter.attachView(this);
		mPosterTextView.setVisibility(View.VISIBLE);
		mPosterTextView.setText(R.string.i7);
		// The adapter has to exist before loadData, because onLoadSuccess hands the parsed list to
		// it.
		posterAdapter = new StoreItemAdapter(this);
		mPosterRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
		mPosterRecyclerView.setAdapter(posterAdapter);
		posterAdapter.setClickListener(new PosterCategoryClickListener(this));
		// Gives the adapter the empty starting list until onLoadSuccess supplies the parsed one.
		posterAdapter.setItems(posters);
		presenter.loadData("https://api.poster-store.example/api/posterlist");
		Analytics.getInstance().logEvent("store_poster_list","");
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Ends the link made by attachView in onCreate.
		presenter.detachView();
	}

}
