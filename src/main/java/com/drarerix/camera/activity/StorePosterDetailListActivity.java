/*
 * Lists posters in a three-column grid, either for one category (mode 0) or for a number of
 * selected photos (mode 1), and lets the user check items in edit mode and download or cancel the
 * checked ones as zip files through DownloadManager. Load results arrive through the StoreView
 * callbacks from the presenter. A local broadcast receiver and several listener objects reach this
 * activity's private state through the static accessor methods, which return the live fields. The
 * posters list holds each item's checked and downloaded flags; updateCounts rebuilds the two
 * counts from it, and the bottom progress view shows them.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.tallevik.Analytics;
import org.tallevik.AdManager;
import org.tallevik.BackPressListener;
import org.tallevik.BaseActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.ContextCompat;
import org.tallevik.DetailDownloadReceiver;
import org.tallevik.DownloadManager;
import org.tallevik.DownloadSession;
import com.drarerix.camera.beans.store.DownLoadStatus;
import org.tallevik.FileKeyUtils;
import org.tallevik.FloatingWindowManager;
import org.tallevik.Logger;
import org.tallevik.PosterCheckCallback;
import org.tallevik.PosterDetailActionCallback;
import org.tallevik.PosterDownloadListener;
import org.tallevik.PosterItemClickListener;
import org.tallevik.StoreListAdapter;
import org.tallevik.StorePresenter;
import org.tallevik.StoreView;
import org.tallevik.ViewState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class StorePosterDetailListActivity extends BaseActivity implements StoreView
{

	@BindView(R.id.j0) ImageView mIvChange;
	@BindView(R.id.gh) ImageView mIvBack;
	@BindView(R.id.io) StateView mStateView;
	@BindView(R.id.in) TextView mTvToolbarName;
	@BindView(R.id.j1) TextView mTvSelect;
	@BindView(R.id.j2) RecyclerView mPosterSelectRecyclerView;
	@BindView(R.id.iz) LinearLayout mLLNameChange;
	@BindView(R.id.j5) RecyclerView mPosterRecyclerView;
	@BindView(R.id.j6) public DownLoadBottomProgressView mBottomProgressView;
	@BindView(R.id.j3) LinearLayout mLinearLayoutAll;
    @BindView(R.id.j4) ImageView mImageViewSelected;

    /**
     * Set from DownloadManager.getInstance in onCreate; null before that.
     */
    DownloadManager downloader;

	StorePresenter presenter = new StorePresenter();
	/**
	 * Rebuilt by updateCounts and also raised from outside through incrementDownloaded.
	 */
	private volatile int downloadedCount = 0;
	private volatile int checkedCount = 0;
	private StoreListAdapter posterAdapter;
    private ArrayList<StoreItemBean> posters = new ArrayList<>();
    String posterName, categoryId;
    private ArrayList<String> selectedPhotos;
	/**
	 * 0 means a category list read from the posterCategoryId extra, and 1 means a selected-photos
	 * list read from the "bundle" extra; onCreate sets it and passes it to the adapter as the
	 * store type.
	 */
	private int mode = 0;

    /**
     * Static, so entries keyed by file md5 outlive any one activity and are shared by every
     * instance; downloadSelected consumes a true entry and cancelSelected removes one.
     */
    private static HashMap<String,Boolean> downloadFlags=new HashMap<>();
    /**
     * Filled and emptied by onClickSelected; contains and removeAll compare items by StoreItemBean
     * equality.
     */
    private volatile List<StoreItemBean> toDownload=new ArrayList<>();
	private volatile List<StoreItemBean> downloadedSelected=new ArrayList<>();
    private BroadcastReceiver updateReceiver = new DetailDownloadReceiver(this);

    /**
     * Static accessors hand the outside listeners the field objects themselves, so changes they
     * make show up here directly.
     */
    public static List getDownloadedSelected(StorePosterDetailListActivity context)
	{
		return context.downloadedSelected;
	}

	public static ArrayList getSelectedPhotos(StorePosterDetailListActivity context)
	{
		return context.selectedPhotos;
	}

	public static HashMap getDownloadFlags()
	{
		return downloadFlags;
	}

	public static StoreListAdapter getAdapter(StorePosterDetailListActivity context)
	{
		return context.posterAdapter;
	}
    /**
     * Walks posters and acts only on items that are checked and not yet downloaded. Each zip path
     * is type/id.zip, so type 3 and id 12 give "3/12.zip".
     */
    private void downloadSelected()
    {
        for (StoreItemBean bean : posters)
        {
            if (!bean.isChecked() || bean.isDownLoaded())
            {
                continue;
            }
            String fullZip = bean.getType() + "/" + bean.getId() + ".zip";
            DownloadSession session = new DownloadSession(fullZip, bean.getZipUrl(), bean.getFileMd5(), bean.getFileLength(), 0L, 0);
            // The state is read before the isDownloaded check. Only -1 starts a download; 2 and
            // every other value cancel the path.
            int state = downloader.getState(session.getPath());
            Logger.logTagged("SYJ_", "state: " + state + "-----------");
            if (!downloader.isDownloaded(FileKeyUtils.getFilePath(fullZip), session))
            {
                Boolean ifNeedInit = downloadFlags.get(session.getFileMd5());
                switch (state)
                {
                    case -1:
                        // A true flag under the session md5 is removed here, so the reload and
                        // init arguments are true only once per flag.
                        if (ifNeedInit != null && ifNeedInit == true)
                        {
                            downloadFlags.remove(session.getFileMd5());
                            startDownload(session, true, true);
                        }
                        else
                        {
                            startDownload(session, false,false);
                        }
                        break;
                    case 2:
                        downloader.cancel(session.getPath());
                        break;
                    default:
                        downloader.cancel(session.getPath());
                        break;
                }
                continue;
            }
            // an already finished item shows as finished, and the batch goes on with the rest
            mBottomProgressView.setStatus(DownLoadStatus.FINISH);
            continue;
        }
    }
	public static void refreshAdapterFor(StorePosterDetailListActivity context)
	{
		context.refreshAdapter();
    }

	public static void updateCountsFor(StorePosterDetailListActivity context)
	{
		context.updateCounts();
	}

	public static void downloadSelectedFor(StorePosterDetailListActivity context)
	{
		context.downloadSelected();
	}
	public static void cancelSelectedFor(StorePosterDetailListActivity context)
	{
		context.cancelSelected();
	}

	public static List getToDownload(StorePosterDetailListActivity context)
	{
		return context.toDownload;
	}

	public static int getDownloadedCount(StorePosterDetailListActivity context)
	{
		return context.downloadedCount;
	}

	public static int getCheckedCount(StorePosterDetailListActivity context)
	{
		return context.checkedCount;
	}

	public static ArrayList getPosters(StorePosterDetailListActivity context)
	{
		return context.posters;
	}

	public static int getMode(StorePosterDetailListActivity context)
	{
		return context.mode;
	}

	public static int incrementDownloaded(StorePosterDetailListActivity context)
	{
		// Post-increment returns the value before the increment: a count of 2 returns 2 and leaves
		// the field at 3.
		return context.downloadedCount++;
	}

	/**
	 * Worked example: five posters with three checked, one of which is downloaded, give
	 * checkedCount 3 and downloadedCount 1. The label then uses string i1 with 3, or string ib
	 * when nothing is checked.
	 */
	private void updateCounts()
	{
		// Both counts are rebuilt from the list on every call.
		checkedCount=0;
		downloadedCount=0;
		for (StoreItemBean item : posters)
		{
			if (item.isChecked())
			{
                checkedCount++;
            }
            if (item.isChecked() && item.isDownLoaded())
            {
                downloadedCount++;
            }
        }
        if(checkedCount==0){
            mBottomProgressView.setProgressText(getString(R.string.ib));
        }else{
            mBottomProgressView.setProgressText(getString(R.string.i1,checkedCount));
        }
    }

    
    /**
     * onCreate reads these two extras only when the intent carries no "bundle" extra.
     */
    public static void start(Context context,String categoryId,String name)
    {
        Intent starter = new Intent(context, StorePosterDetailListActivity.class);
        starter.putExtra("posterCategoryId",categoryId);
        starter.putExtra("posterName",name);
        context.startActivity(starter);
    }

	/**
	 * The list goes inside a Bundle under the "bundle" extra, and that extra's presence is what
	 * switches onCreate to mode 1.
	 */
	public static void startWithPhotos(Context context, ArrayList<String> selectedPhotos)
	{
		Intent intent = new Intent(context, StorePosterDetailListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("selected_photos", selectedPhotos);
		intent.putExtra("bundle", bundle);
		context.startActivity(intent);
	}
    /**
     * Does nothing until onCreate has built the adapter.
     */
    private void refreshAdapter()
    {
        if (posterAdapter != null)
        {
            posterAdapter.setItems(posters);
            posterAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Requests a native ad for "download_page" before each download, then downloads
     * session.getPath() to the local path FileKeyUtils derives from it, with a
     * PosterDownloadListener bound to this session.
     */
    private void startDownload(DownloadSession session,boolean ifReloadAd, boolean ifNeedInit)
    {
        AdManager.getInstance().loadNativeAd("download_page",null, R.layout.f2,null,false);
        downloader.download(session.getPath(),0, FileKeyUtils.getFilePath(session.getPath()), session,ifReloadAd,ifNeedInit, new PosterDownloadListener(this,session));
    }
    /**
     * Uses the same filter as downloadSelected, checked and not downloaded. Removing the md5 flag
     * means a later downloadSelected takes the false/false branch for that item unless the flag is
     * set again.
     */
    private void cancelSelected()
    {
        for (int i = 0; i < posters.size(); i++)
        {
            StoreItemBean bean = posters.get(i);
            if (bean.isChecked() && !bean.isDownLoaded())
            {
                String fullZip = bean.getType() + "/" + bean.getId() + ".zip";
                downloadFlags.remove(bean.getFileMd5());
                downloader.cancel(fullZip);
            }
        }
    }

    /**
     * In mode 1 the title is the photo count followed by "P", so four selected photos show "4P".
     */
    private void setupToolbar(){
        if(mode==1){
            mTvToolbarName.setText(selectedPhotos.size()+"P");
        }else{
            mTvToolbarName.setText(posterName);

        }
        mIvBack.setOnClickListener(new BackPressListener(this));
    }
    /**
     * Returns true for an empty list, since no item fails the check.
     */
    private boolean isAllChecked(){
        boolean checked=true;
        for (int i = 0; i < posters.size(); i++)
        {
            StoreItemBean bean = posters.get(i);
            if(!bean.isChecked()){
                checked=false;
                break;
            }
        }
        return checked;
    }
    private void setAllChecked(boolean checked){
        for (int i = 0; i < posters.size(); i++)
        {
            StoreItemBean bean = posters.get(i);
            bean.setChecked(checked);
        }
    }
	@Override
	public void onLoadSuccess(String json)
	{
		mStateView.setState(ViewState.CONTENT);
		// Parsed as ArrayList because the posters field is declared as one.
		posters = new Gson().fromJson(json, new TypeToken<ArrayList<StoreItemBean>>() {}.getType());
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
        mTvSelect.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoading()
	{
        mTvSelect.setVisibility(View.GONE);
        mStateView.setState(ViewState.LOADING);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only this result code is handled. The bundle is read under the "budle" key, and a null
		// "posters" list leaves the current posters unchanged.
		if(resultCode== 233){
			Bundle bundle = data.getBundleExtra("budle");
			ArrayList<StoreItemBean> posters = bundle.getParcelableArrayList("posters");
			if(posters!=null){
				this.posters = posters;
				posterAdapter.setItems(this.posters);
				posterAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override public void onBackPressed() {
		// The back press is used up when FloatingWindowManager dismisses a dialog; only otherwise
		// does normal back handling run.
		if(!FloatingWindowManager.getInstance().dismissDialog()){
			super.onBackPressed();
		}
	}

	/**
	 * Toggles by comparing the button's current text with strings i8 and i0: i8 turns edit mode on
	 * and shows the select-all row and progress bar, and i0 turns it off and hides them. Any other
	 * text only triggers the final refresh.
	 */
	@OnClick(R.id.j1) public void onClickSelect(){
        if(mTvSelect.getText().toString().equals(getString(R.string.i8))){
            mTvSelect.setText(getString(R.string.i0));
            mTvSelect.setTextColor(ContextCompat.getColor(this,R.color.bi));
            posterAdapter.setEditMode(true);
            mLinearLayoutAll.setVisibility(View.VISIBLE);
            mBottomProgressView.setVisibility(View.VISIBLE);
        }else if(mTvSelect.getText().toString().equals(getString(R.string.i0))){
            mTvSelect.setText(getString(R.string.i8));
            mTvSelect.setTextColor(ContextCompat.getColor(this,R.color.bc));
            posterAdapter.setEditMode(false);
            posterAdapter.notifyDataSetChanged();
            mLinearLayoutAll.setVisibility(View.GONE);
            mBottomProgressView.setVisibility(View.GONE);
        }
        posterAdapter.notifyDataSetChanged();

    }
    /**
     * When not every item is checked, this checks all downloaded items and all items the user may
     * download, and leaves locked items unchecked. Because of those locked items, isAllChecked can
     * stay false after a select-all. Otherwise it unchecks everything and drops all posters from
     * both lists.
     */
    @OnClick(R.id.j3) public void onClickSelected(){
		if(!isAllChecked()){
			mImageViewSelected.setImageResource(R.drawable.sp);
			for (StoreItemBean item: posters){
				if(item.isDownLoaded()){
					// Downloaded items go to downloadedSelected and never to the download queue;
					// items checked one by one before are there already.
					if(!downloadedSelected.contains(item)) downloadedSelected.add(item);
					item.setChecked(true);
					continue;
				}
				// An item with a level other than 0 can be checked here only when
				// AppConfig2.isPremium is set.
				if(AppConfig2.isPremium||item.getLevel()==0){
					item.setChecked(true);
					if(!toDownload.contains(item)) toDownload.add(item);
				}else{
					item.setChecked(false);
				}
			}
		}else{
			setAllChecked(false);
			mImageViewSelected.setImageResource(R.drawable.so);
			downloadedSelected.removeAll(posters);
			toDownload.removeAll(posters);

		}
		// Counts are rebuilt after the checks change so the bottom label matches.
		updateCounts();
        posterAdapter.setItems(posters);
    }


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at);
		ButterKnife.bind(this);
		Analytics.getInstance().logEvent("store_poster_detail","");
		presenter.attachView(this);

        // 注册下载监听广播
        downloader=DownloadManager.getInstance();
        // The receiver listens for these two local actions from registration until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_update_view");
        filter.addAction("ACTION_POSTER");

		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);
		if(getIntent() != null)
		{
			// A "bundle" extra selects mode 1; without it the category id and name extras are
			// used.
			Bundle extra = getIntent().getBundleExtra("bundle");
			if(extra != null)
			{
				selectedPhotos = extra.getStringArrayList("selected_photos");
                mode = 1;
            }
            else
            {
                mode = 0;
                categoryId = getIntent().getStringExtra("posterCategoryId");
                posterName=getIntent().getStringExtra("posterName");
            }
        }
		// Runs after the extras are read, because the title depends on mode, selectedPhotos and
		// posterName.
		setupToolbar();
		posterAdapter = new StoreListAdapter(this);
        posterAdapter.setActivity(this);
		// Three columns here, where the category list uses two.
		mPosterRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		mPosterRecyclerView.setAdapter(posterAdapter);

		posterAdapter.setStoreType(mode);
        if(mode == 1){
            // Selected photo ids are given to the adapter only in mode 1.
            posterAdapter.setSelectedIds(selectedPhotos);
        }
		posterAdapter.setListener(new PosterCheckCallback(this));
        posterAdapter.setClickListener(new PosterItemClickListener(this));
        mBottomProgressView.setOnClickProgressBarListener(new PosterDetailActionCallback(this));
        if (mode == 1)
        {
            // In mode 1 the request path ends with the photo count plus "p", so four photos ask
            // for "4p"; mode 0 ends with the category id.
            presenter.loadData("https://api.poster-store.example/api/poster/" + selectedPhotos.size() + "p");
        }
        else
        {
            presenter.loadData("https://api.poster-store.example/api/poster/" + categoryId);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Unregistering pairs with the registration in onCreate, so the receiver stops getting
		// broadcasts for a destroyed activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
        presenter.detachView();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Hands the current posters to the adapter again, so changes made to the list while the
        // activity was in the background show on return.
        posterAdapter.setItems(posters);

	}
}
