/*
 * Shows one store sticker pack fetched by id, with a grid of its stickers, a title, a share icon
 * and a download button. launch passes the id and origin type; onCreate reads them, registers a
 * local broadcast receiver, attaches itself to a StorePresenter and asks it to load the pack. The
 * presenter reports back through the StoreView methods, and onLoadSuccess replaces sticker with
 * the parsed JSON and refreshes the screen. Download requests flow through downloadSticker and
 * startDownload to the shared DownloadManager.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import java.util.HashMap;

import org.tallevik.Analytics;
import org.tallevik.AdManager;
import org.tallevik.BaseActivity;
import android.support.v4.content.LocalBroadcastManager;
import org.tallevik.DownloadManager;
import org.tallevik.DownloadSession;
import com.drarerix.camera.beans.store.DownLoadStatus;
import org.tallevik.FileKeyUtils;
import org.tallevik.ProgressBarClickListener;
import org.tallevik.StickerDetailAdapter;
import org.tallevik.StickerBroadcastReceiver;
import org.tallevik.StickerDownloadCallback;
import org.tallevik.StickerDownloadListener;
import org.tallevik.StickerShareClickListener;
import org.tallevik.StickerSpanSizeLookup;
import org.tallevik.StorePresenter;
import org.tallevik.StoreView;
import org.tallevik.ViewState;
import com.google.gson.Gson;

public class StoreStickersDetailActivity extends BaseActivity implements StoreView {

	@BindView(R.id.io)
	StateView mStateView;

	@BindView(R.id.ja)
	RecyclerView mStickersRecyclerView;

	@BindView(R.id.in)
	TextView mToolBarTextView;
	@BindView(R.id.is)
	public DownLoadBottomProgressView progressBarView;
	@BindView(R.id.ir)
	ImageView mIvShare;
	private StickerDetailAdapter stickerAdapter;
	StorePresenter presenter = new StorePresenter();
	/**
	 * Starts as an empty bean, so refreshButton and downloadSticker have an object to read before
	 * the first load; onLoadSuccess replaces it.
	 */
	public StoreItemBean sticker = new StoreItemBean();
	/**
	 * Static, so every instance of this activity in the process shares the same map.
	 */
	private static HashMap<String, Boolean> downloadStates = new HashMap();
	private DownloadManager downloader;
	private BroadcastReceiver updateReceiver = new StickerBroadcastReceiver(this);

	private int stickerId;
	/**
	 * onCreate overwrites this with the intent extra, whose default there is 13, so the value 12
	 * only holds before onCreate runs.
	 */
	private int startFrom = 12;
	private ProgressBarClickListener progressListener = new StickerDownloadCallback(this);

	public static int getStartFrom(StoreStickersDetailActivity detailActivity) {
		return detailActivity.startFrom;
	}

	public static HashMap getDownloadStates() {
		return downloadStates;
	}

	public static DownloadManager getDownloader(StoreStickersDetailActivity detailActivity) {
		return detailActivity.downloader;
	}

	/**
	 * Passes the id and origin under "stickerId" and "StartFrom", the keys onCreate reads. It
	 * starts without asking for a result.
	 */
	public static void launch(Context context, int stickerId, int type) {
		Intent intent = new Intent(context, StoreStickersDetailActivity.class);
		intent.putExtra("stickerId", stickerId);
		intent.putExtra("StartFrom", type);
		context.startActivity(intent);
	}

	public static void refreshButtonOf(StoreStickersDetailActivity detailActivity) {
		detailActivity.refreshButton();
	}

	public static void startDownloadOf(StoreStickersDetailActivity detailActivity,
	                                   DownloadSession downloadSession, boolean isCheckMd5, boolean uploadDownloadLog) {
		detailActivity.startDownload(downloadSession, isCheckMd5, uploadDownloadLog);
	}

	/**
	 * Requests a native ad, then logs the whole session as JSON at error level before the download
	 * starts. The two flags pass in order to the download manager, together with a listener tied
	 * to this activity and session.
	 */
	private void startDownload(DownloadSession downloadSession, boolean isCheckMd5,
	                           boolean uploadDownloadLog) {

		AdManager.getInstance().loadNativeAd("download_page", null, R.layout.f2, null,
				false);

		String key = downloadSession.getPath();

		String filePath = FileKeyUtils.getFilePath(key);

		Log.e("packageInfo",
				"" + new Gson().toJson(downloadSession));

		downloader.download(key, 1, filePath,
				downloadSession, isCheckMd5, uploadDownloadLog,
				new StickerDownloadListener(this, downloadSession));

	}

	public static int getStickerId(StoreStickersDetailActivity detailActivity) {
		return detailActivity.stickerId;
	}

	/**
	 * Sets FINISH when the current sticker is downloaded, otherwise NOT_START with its label and
	 * icon. It reads whatever bean sticker holds, so before the first load it reflects the empty
	 * default.
	 */
	private void refreshButton() {

		if (sticker.isDownLoaded()) {
			progressBarView.setStatus(DownLoadStatus.FINISH);
		} else {
			progressBarView.setStatus(DownLoadStatus.NOT_START);
			if (sticker.getLevel() != 0 && !AppConfig2.isPremium) {
				progressBarView.setButtonText(getString(R.string.i3));
				progressBarView.setDownLoadIconRes(R.drawable.sx);
			} else {
				progressBarView.setButtonText(getString(R.string.i3));
				progressBarView.setDownLoadIconRes(R.drawable.sx);
			}
		}
	}

	@Override
	public void onLoadSuccess(String response) {
		mStateView.setState(ViewState.CONTENT);
		sticker = new Gson().fromJson(response, StoreItemBean.class);
		stickerAdapter.setThemeBean(sticker);
		mToolBarTextView.setText(getString(R.string.e_));
		refreshButton();
	}

	@Override
	public void onLoadError(String error) {
		mStateView.setState(ViewState.ERROR);
	}

	@Override
	public void showLoading() {
		// The download button stays hidden while loading, and showContent shows it again.
		progressBarView.setVisibility(View.GONE);
		mStateView.setState(ViewState.LOADING);
	}

	@Override
	public void showContent() {
		progressBarView.setVisibility(View.VISIBLE);
		mStateView.setState(ViewState.CONTENT);
	}

	@OnClick(R.id.gh)
	public void onBackClick() {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aw);
		ButterKnife.bind(this);
		IntentFilter intentFilter = new IntentFilter("action_update_view");
		intentFilter.addAction("ACTION_STICKER");
		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
		presenter.attachView(this);
		stickerId = getIntent().getIntExtra("stickerId", 0);
		startFrom = getIntent().getIntExtra("StartFrom", 13);
		stickerAdapter = new StickerDetailAdapter(this);
		// Four columns; the span lookup decides how many of them each item takes.
		GridLayoutManager manager = new GridLayoutManager(this, 4);
		manager.setSpanSizeLookup(new StickerSpanSizeLookup(this));
		mStickersRecyclerView.setLayoutManager(manager);
		mStickersRecyclerView.setAdapter(stickerAdapter);
		// The request address ends with the sticker id, which is 0 when the extra is missing.
		// attachView runs before loadData.
		String url = "https://api.store.example/api/sticker/" + stickerId;
		presenter.loadData(url);
		downloader = DownloadManager.getInstance();
		progressBarView.setOnClickProgressBarListener(progressListener);
		mIvShare.setOnClickListener(new StickerShareClickListener(this));
		Analytics.getInstance().logEvent("store_sticker_detail", "");
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered before super.onDestroy and the presenter is detached after
		// it, undoing the registration and attach done in onCreate.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
		super.onDestroy();
		presenter.detachView();
	}

	/**
	 * Ignores any id other than the loaded sticker's. The key follows the form "5/42.zip" for type
	 * 5 and id 42, and the session starts with 0 bytes downloaded.
	 */
	public void downloadSticker(int id) {

		if (sticker.getId() == id) {
			String key = sticker.getType() + "/" + sticker.getId() + ".zip";
			DownloadSession downloadSession = new DownloadSession(key, sticker.getZipUrl(), sticker
					.getFileMd5(),
					sticker.getFileLength(), 0L, 0);
			startDownload(downloadSession, false, false);
		}

	}
}
