/*
 * Shows one font pack fetched by id and drives its download. onCreate reads the font id and start
 * position from the intent, attaches itself to StorePresenter and requests the data. The StoreView
 * callbacks switch the state view, and onLoadSuccess parses the JSON into storeItem and fills the
 * adapter. Clicks on the bottom progress bar go to a FontDownloadAction. A download builds a
 * DownloadSession and hands it to the shared DownloadManager with a FontDownloadListener for that
 * session, and static helpers expose private state and actions to outside classes.
 */
package com.drarerix.camera.adapters.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.Share;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import java.util.HashMap;

import org.tallevik.Analytics;
import org.tallevik.BaseActivity;
import org.tallevik.AdManager;
import org.tallevik.FontDetailReceiver;
import org.tallevik.FontDownloadAction;
import org.tallevik.FontDownloadListener;
import org.tallevik.StorePresenter;
import org.tallevik.StoreView;
import org.tallevik.DownloadManager;
import org.tallevik.DownloadSession;
import org.tallevik.FileKeyUtils;
import org.tallevik.ProgressBarClickListener;
import com.drarerix.camera.beans.store.DownLoadStatus;
import org.tallevik.ViewState;
import android.support.v4.content.LocalBroadcastManager;
import com.google.gson.Gson;

public class StoreFontDetailActivity extends BaseActivity implements View.OnClickListener, StoreView {

    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.in)
    TextView mTvToolbarName;
    @BindView(R.id.ir)
    ImageView mIvShare;

    @BindView(R.id.io)
    StateView mStateView;
    @BindView(R.id.it)
    RecyclerView mRecyclerView;
    @BindView(R.id.is)
    public DownLoadBottomProgressView mDownLoadBottomProgress;
    private StoreFontDetailAdapter adapter;
    private StoreItemBean storeItem;
    private int fontId;
    private ProgressBarClickListener progressListener;
    private int startFrom;
    /**
     * Static, so one map from String keys to Boolean values is shared by every instance of this
     * screen and outlives each activity. getDownloadStates hands it out as a raw HashMap.
     */
    private static HashMap<String, Boolean> downloadStates = new HashMap<>();

    private DownloadManager downloader;
    /**
     * Created with the activity, attached in onCreate and detached in onDestroy.
     */
    StorePresenter presenter = new StorePresenter();

    private BroadcastReceiver updateReceiver = new FontDetailReceiver(this);


    /**
     * Static accessors like this one let outside classes read private fields of a given instance.
     */
    public static int getStartFrom(StoreFontDetailActivity actvity) {
        return actvity.startFrom;
    }

    public static HashMap getDownloadStates() {
        return downloadStates;
    }

    public static StoreItemBean getStoreItem(StoreFontDetailActivity activity) {
        return activity.storeItem;
    }

    private void initListeners() {
        mIvBack.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        // Progress bar clicks go to this action object rather than to onClick, which handles only
        // back and share.
        progressListener = new FontDownloadAction(this);
        mDownLoadBottomProgress.setOnClickProgressBarListener(progressListener);
    }

    public static int getFontId(StoreFontDetailActivity activity) {
        return activity.fontId;
    }

    /**
     * Does nothing until onLoadSuccess has set storeItem. A downloaded font shows FINISH, otherwise
     * NOT_START.
     */
    private void updateDownloadState() {
        if (storeItem != null) {
            if (storeItem.isDownLoaded()) {
                mDownLoadBottomProgress.setStatus(DownLoadStatus.FINISH);
            } else {
                mDownLoadBottomProgress.setStatus(DownLoadStatus.NOT_START);
                if (storeItem.getLevel() == 0 || AppConfig2.isPremium) {
                    mDownLoadBottomProgress.setButtonText(getString(R.string.i3));
                    mDownLoadBottomProgress.setDownLoadIconRes(R.drawable.sx);
                } else {
                    mDownLoadBottomProgress.setButtonText(getString(R.string.i3));
                    mDownLoadBottomProgress.setDownLoadIconRes(R.drawable.sx);
                }
            }
        }
    }


    /**
     * Acts only when the requested id matches the loaded item, so storeItem must already be set by
     * onLoadSuccess. The key joins type, id and .zip: type font with id 12 gives font/12.zip.
     */
    private void downloadFont(int fontId) {
        if (storeItem.getId() == fontId) {
            String key = storeItem.getType() + "/" + storeItem.getId() + ".zip";
            // A new session built from the key and the item's zip URL, MD5 and file length.
            DownloadSession session = new DownloadSession(key, storeItem.getZipUrl(), storeItem.getFileMd5(), storeItem.getFileLength(), 0L, 0);
            // Both flags are false here, whereas startDownload passes the caller's values through.
            doDownload(session, false, false);
        }
    }


    /**
     * startFrom is stored for getStartFrom. The extra keys must match the ones onCreate reads.
     */
    public static void start(Context context, int fontId, int startFrom) {
        Intent intent = new Intent(context, StoreFontDetailActivity.class);
        intent.putExtra("id", fontId);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    public static void refreshDownload(StoreFontDetailActivity activity) {
        activity.updateDownloadState();
    }

    /**
     * Goes through downloadFont, so nothing happens unless the id matches the loaded item.
     */
    public static void downloadFontById(StoreFontDetailActivity activity, int fontId) {
        activity.downloadFont(fontId);
    }

    /**
     * Passes the caller's session and flags straight to doDownload, without the id check in
     * downloadFont.
     */
    public static void startDownload(StoreFontDetailActivity activity, DownloadSession session, boolean isMobile, boolean silentDownload) {
        activity.doDownload(session, isMobile, silentDownload);

    }

    /**
     * Each download first starts the same native ad load the colour screen uses. It then gives the
     * shared downloader the session path, the file path FileKeyUtils derives from it, the session
     * and a new FontDownloadListener.
     */
    private void doDownload(DownloadSession session, boolean isMobile, boolean silentDownload) {
        AdManager.getInstance().loadNativeAd(
                "start_page", null,
                R.layout.f2, null, false);
        downloader.download(session.getPath(), 2, FileKeyUtils.getFilePath(session.getPath()), session, isMobile, silentDownload, new FontDownloadListener(this,session));
    }

    public static DownloadManager getDownloader(StoreFontDetailActivity actvity) {
        return actvity.downloader;
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter("action_update_view");
        filter.addAction("ACTION_FONT");
        // The receiver listens on the local broadcast bus only and is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new StoreFontDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(String json) {
        // Gson builds a fresh StoreItemBean from the JSON, and both the adapter and the download
        // button read this object.
        storeItem = new Gson().fromJson(json, StoreItemBean.class);
        mTvToolbarName.setText(getString(R.string.e_));
        adapter.setItem(storeItem);
        //初始化下载按钮状态
        updateDownloadState();
    }

    @Override
    public void onLoadError(String errorMsg) {
        // Only the state view changes, so the bottom bar keeps whatever visibility it last had.
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
        // The bottom bar is visible only in the content state and is hidden while loading.
        mDownLoadBottomProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        mStateView.setState(ViewState.LOADING);
        mDownLoadBottomProgress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gh://返回
                finish();
                break;
            case R.id.ir:
                new Share().shareMorePlatform(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aq);
        // Binding comes first because the later setup and the presenter callbacks all touch the
        // bound views.
        ButterKnife.bind(this);
        //启动的字体ID
        fontId = getIntent().getIntExtra("id", -1);
        //启动的位置
        startFrom = getIntent().getIntExtra("StartFrom", -1);
        //下载器
        downloader = DownloadManager.getInstance();

        // The view is attached before loadData so the presenter has a target for showLoading,
        // onLoadSuccess and onLoadError.
        presenter.attachView(this);
        //网络获取数据
        presenter.loadData("https://api.store.example/api/font/" + fontId);

        // recyclerview
        initRecycler();
        //监听控件
        initListeners();

        registerReceiver();

        Analytics.getInstance().logEvent("store_font_detail", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached from this finished activity, and then the receiver registered
        // in onCreate is removed.
        presenter.detachView();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
    }

}
