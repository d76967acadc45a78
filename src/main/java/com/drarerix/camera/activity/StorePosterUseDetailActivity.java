/*
 * Shows a horizontally paged cover-flow of store posters handed in by the caller, with a page
 * counter and a download button that reflects the current poster. launch packs the list, starting
 * position and origin type into an Intent bundle, and onCreate unpacks them. onCreate also wires
 * the pager, its listeners and a local broadcast receiver, which stays registered until onDestroy.
 * Downloads go through downloadPoster, which builds a session for the current poster, and then
 * startDownload, which hands it to the shared DownloadManager. When the user backs out, the list
 * goes back to the caller as the activity result.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.Share;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import java.util.ArrayList;
import java.util.HashMap;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.tallevik.Analytics;
import org.tallevik.AdManager;
import org.tallevik.BaseActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.ContextCompat;
import org.tallevik.CoverFlowBuilder;
import org.tallevik.DownloadManager;
import org.tallevik.DownloadSession;
import com.drarerix.camera.beans.store.DownLoadStatus;
import org.tallevik.FileKeyUtils;
import org.tallevik.UseDetailActionCallback;
import org.tallevik.PosterPagerAdapter;
import org.tallevik.UseDetailPageChangeListener;
import org.tallevik.UseDetailPageListener;
import org.tallevik.UseDetailReceiver;
import org.tallevik.UseDownloadListener;

public class StorePosterUseDetailActivity extends BaseActivity {

    @BindView(R.id.j7)
    PagerContainer mPagerContainer;
    @BindView(R.id.j8)
    public ViewPager mViewPager;
    @BindView(R.id.in)
    public TextView mTextViewNum;
    @BindView(R.id.j9)
    public DownLoadBottomProgressView mLoadButton;
    private PosterPagerAdapter posterAdapter;
    /**
     * Replaced wholesale in onCreate by the list from the launch bundle; position indexes into it,
     * and both refreshLoadButton and downloadPoster read the poster at that index.
     */
    public ArrayList<StoreItemBean> posters = new ArrayList<>();
    public int position = 0;
    private int fromType;
    private DownloadManager downloader;
    /**
     * Static, so every instance of this activity in the process sees the same names list and
     * states map; they are set through setPosterNames and read through the static getters.
     */
    private static ArrayList<String> posterNames;
    private static HashMap<String, Boolean> downloadStates = new HashMap();

    /**
     * Sets the bottom button from the poster at position: FINISH when it is already downloaded,
     * otherwise NOT_START with its label and icon. It indexes the list directly, so posters must
     * be non-empty and position in range.
     */
    private void refreshLoadButton() {
        if (posters.get(position).isDownLoaded()) {
            mLoadButton.setStatus(DownLoadStatus.FINISH);
        } else {
            mLoadButton.setStatus(DownLoadStatus.NOT_START);
            if (posters.get(position).getLevel() != 0 && !AppConfig2.isPremium) {
                mLoadButton.setButtonText(getString(R.string.i3));
                mLoadButton.setDownLoadIconRes(R.drawable.sx);
            } else {
                mLoadButton.setButtonText(getString(R.string.i3));
                mLoadButton.setDownLoadIconRes(R.drawable.sx);
            }

        }
    }

    /**
     * Builds text such as "3/10" for page 3 of 10 posters and colours only the part before the
     * slash: indexOf gives 1, so the span covers characters 0 to 1, the "3". Callers pass a
     * 1-based page number, as onCreate does with position + 1.
     */
    private SpannableString buildPageIndicator(int currentPage) {
        String showText = new String(currentPage + "/" + posters.size());
        int index = showText.indexOf("/");
        SpannableString spanString = new SpannableString(showText);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.bc));
        spanString.setSpan(span, 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanString;
    }

    // Static accessors for private members.
    public static SpannableString pageIndicatorOf(StorePosterUseDetailActivity activity, int currentPage) {
        return activity.buildPageIndicator(currentPage);
    }

    public static DownloadManager getDownloader(StorePosterUseDetailActivity activity) {
        return activity.downloader;
    }

    public static void refreshLoadButtonOf(StorePosterUseDetailActivity activity) {
        activity.refreshLoadButton();
    }

    public static void downloadPosterOf(StorePosterUseDetailActivity activity, int id) {
        activity.downloadPoster(id);
    }

    public static void startDownloadOf(StorePosterUseDetailActivity activity,
                                       DownloadSession downloadSession, boolean sync, boolean fromMD5Retry) {
        activity.startDownload(downloadSession, sync, fromMD5Retry);
    }

    public static HashMap getDownloadStates() {
        return downloadStates;
    }

    public static int getFromType(StorePosterUseDetailActivity activity) {
        return activity.fromType;
    }

    public static ArrayList getPosterNames() {
        return posterNames;
    }

    /**
     * Starts a download only when the id matches the poster currently shown; any other id is
     * ignored. The storage key is type, slash, id and ".zip", so type 5 and id 42 give "5/42.zip",
     * and the session starts with 0 bytes downloaded.
     */
    private void downloadPoster(int id) {

        StoreItemBean cur = posters.get(position);
        if (cur.getId() == id) {
            String key = cur.getType() + "/" + cur.getId() + ".zip";
            DownloadSession downloadSession = new DownloadSession(key, cur.getZipUrl(), cur.getFileMd5(),
                    cur.getFileLength(), 0L, 0);
            startDownload(downloadSession, false, false);
        }

    }

    public static void setPosterNames(ArrayList<String> names) {
        posterNames = names;
    }

    /**
     * Wraps the list, index and origin under their own keys in one bundle stored as "postersData",
     * and starts for a result with request code 110; onCreate reads the same keys back.
     */
    public static void launch(Activity activity, ArrayList<StoreItemBean> posters,
                              int position, int fromType) {
        Intent intent = new Intent(activity, StorePosterUseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("posters", posters);
        bundle.putInt("position", position);
        bundle.putInt("fromType", fromType);
        intent.putExtra("postersData", bundle);
        activity.startActivityForResult(intent, 110);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.au);
        ButterKnife.bind(this);
        Analytics.getInstance().logEvent("store_poster_big", "");
        // The receiver listens for both actions and is registered before any view work; onDestroy
        // unregisters it, so the two calls must stay paired.
        IntentFilter intentFilter = new IntentFilter("action_update_view");
        intentFilter.addAction("ACTION_POSTER");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
        downloader = DownloadManager.getInstance();

        // Without the bundle the fields keep their defaults (an empty list, position 0, fromType
        // 0), and the pager setup below is skipped.
        Bundle extras = getIntent().getBundleExtra("postersData");
        if (extras != null) {
            posters = extras.getParcelableArrayList("posters");
            position = extras.getInt("position", 0);
            fromType = extras.getInt("fromType", 0);
        }
        // Pager wiring and the button refresh need at least one poster, because refreshLoadButton
        // indexes the list.
        if (posters != null && posters.size() > 0) {

            posterAdapter = new PosterPagerAdapter(this, null);
            mViewPager.setAdapter(posterAdapter);
            mViewPager.setClipChildren(false);
            // Keep at most four pages offscreen
            int limit = posters.size();
            // For 3 posters the limit stays 3; for 7 it is capped at 4.
            if (posters.size() > 4) {
                limit = 4;
            }
            mViewPager.setOffscreenPageLimit(limit);

            // The adapter is set first so setCurrentItem can move to the requested page; the
            // counter then shows that page 1-based.
            mViewPager.setCurrentItem(position);
            mTextViewNum.setText(buildPageIndicator(position + 1));
            refreshLoadButton();
            mPagerContainer.setPageItemClickListener(new UseDetailPageListener(this));
            mViewPager.addOnPageChangeListener(new UseDetailPageChangeListener(this));
            // Cover-flow styling is applied after the listeners: pages are scaled by 0.3, with a
            // margin taken from resources and no extra spacing.
            new CoverFlowBuilder()
                    .with(mViewPager)
                    .scale(0.3f)
                    .pagerMargin(getResources().getDimensionPixelSize(R
                            .dimen.h))
                    .spaceSize(0f)
                    .build();

        }
        // Attached outside the non-empty check, so the button gets its listener even when there
        // are no posters.
        mLoadButton.setOnClickProgressBarListener(new UseDetailActionCallback(this));

    }


    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /**
     * Created along with the activity and holding a reference to it, so it already exists when
     * onCreate registers it.
     */
    private BroadcastReceiver updateReceiver = new UseDetailReceiver(this);

    @OnClick(R.id.hl)
    public void onCloseClick() {
        onBackPressed();
    }

    @OnClick(R.id.ir)
    public void onShareClick() {
        new Share().shareMorePlatform(this);
    }

    /**
     * Puts the current posters back under the key "budle" with result code 233. setResult must run
     * before super.onBackPressed, which finishes the activity and delivers the result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("posters", posters);
        intent.putExtra("budle", bundle);
        setResult(233, intent);
        super.onBackPressed();
    }



    /**
     * Requests a native ad for the download page, maps the session path to a local file path, and
     * passes both flags in order to the download manager along with a listener tied to this
     * activity and session.
     */
    private void startDownload(DownloadSession downloadSession, boolean sync, boolean
            fromMD5Retry) {

        AdManager.getInstance().loadNativeAd("download_page", null, R.layout.f2, null,
                false);

        String key = downloadSession.getPath();
        String filePath = FileKeyUtils.getFilePath(key);
        downloader.download(key, 0, filePath, downloadSession, sync,
                fromMD5Retry, new UseDownloadListener(this, downloadSession));
    }


}
