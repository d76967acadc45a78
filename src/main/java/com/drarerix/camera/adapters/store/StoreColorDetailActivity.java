/*
 * Shows one colour pack passed in the launching intent: a list holding a header and the pack's
 * photos, plus a bottom button that either unlocks the pack or, once it is owned, opens photo
 * selection. onCreate reads the parcel, fills the adapter and sets the button state, and registers
 * a local broadcast receiver that onDestroy removes. Ownership is kept as colour ids in AppPrefs,
 * so a click saves the id and the button is then redrawn from that saved set. Static wrappers give
 * outside classes the private button refresh, the item and the analytics report.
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
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.Share;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import java.util.Set;

import org.tallevik.Analytics;
import org.tallevik.AppPrefs;
import org.tallevik.AdManager;
import org.tallevik.ColorDetailReceiver;
import org.tallevik.BaseActivity;
import org.tallevik.ActivityStack;
import android.support.v4.content.LocalBroadcastManager;

public class StoreColorDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.in)
    TextView mTvToolbarName;
    @BindView(R.id.ir)
    ImageView mIvShare;
    @BindView(R.id.is)
    DownLoadBottomProgressView mDownLoadBottomProgressView;

    @BindView(R.id.it)
    RecyclerView mRecyclerView;

    private ColorItemBean colorItem;
    private StoreColorDetailAdapter adapter;
    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new ColorDetailReceiver(this);


    public static void start(Context context, ColorItemBean colorItemBean) {
        Intent intent = new Intent(context, StoreColorDetailActivity.class);
        // The bean travels as a parcelable under the key onCreate reads back, so both sides must
        // use the same key and ColorItemBean must stay Parcelable.
        intent.putExtra("color_item_bean", colorItemBean);
        context.startActivity(intent);
    }

    /**
     * Logs the pack id with the value 1, and does nothing when no item arrived in the intent.
     */
    private void reportDownloadClick() {
        if (colorItem != null) {
            Analytics.getInstance().logEventWithValue("store_color_dl",
                    String.valueOf(colorItem.getId()),
                    String.valueOf(1));
        }
    }

    /**
     * Needs colorItem to be set, since it reads its level directly. Premium users and packs that
     * are free or already owned get FINISH and the same text. Any other pack gets NOT_START with
     * the download text and icon.
     */
    private void updateDownloadButton() {
        int level = colorItem.level;
        Set<Integer> ownedColors = AppPrefs.getInstance().getColors();
        if (AppConfig2.isPremium) {
            mDownLoadBottomProgressView.setStatus(DownLoadStatus.FINISH);
            mDownLoadBottomProgressView.setButtonText(getString(R.string.i6));
        } else if (level == 0 || ownedColors.contains(colorItem.id)) {
            mDownLoadBottomProgressView.setStatus(DownLoadStatus.FINISH);
            mDownLoadBottomProgressView.setButtonText(getString(R.string.i6));
        } else {
            mDownLoadBottomProgressView.setStatus(DownLoadStatus.NOT_START);
            mDownLoadBottomProgressView.setButtonText(getString(R.string.i3));
            mDownLoadBottomProgressView.setDownLoadIconRes(R.drawable.sx);
        }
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
            case R.id.is:
                String buttonText = mDownLoadBottomProgressView.getButtonText().toString();
                // The button text picks the branch. A text equal to the finished string, ignoring
                // case, means the pack is already usable, so photo selection opens.
                if (getString(R.string.i6).equalsIgnoreCase(buttonText)) {
                    // Any StoreFontListActivity in the activity stack is closed before photo
                    // selection starts.
                    ActivityStack.getInstance().finishActivity(StoreFontListActivity.class);
                    PhotoSelectActivity.start(this, "from_font_store");
                } else {
                    // Otherwise the pack is unlocked locally: the ad load starts, the id is saved,
                    // the button is redrawn and the click is logged.
                    AdManager.getInstance().loadNativeAd(
                            "start_page", null,
                            R.layout.f2, null, false);
                    AppPrefs.getInstance().addColor(colorItem.id);
                    // Must come after addColor, because updateDownloadButton reads ownership back
                    // from AppPrefs; in the other order the button would still show NOT_START.
                    updateDownloadButton();
                    reportDownloadClick();
                }
                break;

            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap);
        ButterKnife.bind(this);
        // One receiver listens for both actions, on the local broadcast bus only.
        IntentFilter filter = new IntentFilter("action_update_view");
        filter.addAction("ACTION_COLOR");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        // The item must be present, because updateDownloadButton below reads its level.
        colorItem = getIntent().getParcelableExtra("color_item_bean");
        mTvToolbarName.setText(getString(R.string.e_));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new StoreColorDetailAdapter(this);
        // setColorItem notifies the adapter, so the list shows the header plus one row per photo.
        adapter.setColorItem(colorItem);
        mRecyclerView.setAdapter(adapter);
        updateDownloadButton();

        mIvBack.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mDownLoadBottomProgressView.setOnClickListener(this);

        Analytics.getInstance().logEvent("store_color_detail", "");
    }

    public static void updateButtonState(StoreColorDetailActivity activity) {
        activity.updateDownloadButton();
    }

    public static ColorItemBean getColorItem(StoreColorDetailActivity activity) {
        return activity.colorItem;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    public static void triggerReport(StoreColorDetailActivity activity) {
        activity.reportDownloadClick();
    }
}
