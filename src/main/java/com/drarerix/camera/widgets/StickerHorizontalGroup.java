/*
 * Shows a horizontal sticker strip and handles taps that download recommended sticker packs.
 * setData wraps the caller's stickers with a store entry, a common entry, recommended packs not
 * yet on disk, and a settings entry, then gives the list to the StickerAdapter built in init. The
 * download paths build a DownloadSession from a pack and pass it through startDownload to the
 * DownloadManager, with a StickerGroupDownloadListener built from this view and the session. Pause
 * flags live in one static map shared by all instances. Static helpers expose private state and
 * the download paths to outside classes, and init registers a local broadcast receiver that the
 * owner releases with unregisterReceiver.
 */
package com.drarerix.camera.widgets;

import android.support.v7.widget.RecyclerView;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.seu.magicfilter.widget.CustomRecycleView;
import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.bean.StickerConfig;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.support.v4.content.LocalBroadcastManager;
import org.tallevik.DownloadManager;
import org.tallevik.DownloadSession;
import org.tallevik.AppPrefs;
import org.tallevik.FileKeyUtils;
import org.tallevik.GridSpacingDecoration;
import org.tallevik.Paths;
import org.tallevik.PreferenceUtil;
import org.tallevik.ResourceSource;
import org.tallevik.StickerAdapter;
import org.tallevik.StickerGroupDownloadListener;
import org.tallevik.StickerItemSelectListener;
import org.tallevik.StickerManager;
import org.tallevik.StickerSelectListener;
import org.tallevik.StickerUpdateReceiver;
import org.tallevik.AdManager;

public class StickerHorizontalGroup extends FrameLayout {
    public CustomRecycleView recyclerView;

    /**
     * Recommended packs not yet downloaded, rebuilt by removeDownloadedRecommends; setData puts
     * the first one at the head and appends further ones near the tail.
     */
    private List<StoreItemBean> recommendStickers = new ArrayList<>();
    public StickerAdapter adapter;
    private StickerSelectListener onItemClickListener;
    /**
     * Static, so it is shared by every instance, keyed by the pack md5. A true value means the user
     * paused that download, so the next tap resumes it. A missing entry is read as not paused.
     */
    private static HashMap<String, Boolean> downloadFlags = new HashMap<>();
    /**
     * Taken from DownloadManager.getInstance() in init; every download, cancel and state query
     * here goes through it.
     */
    private DownloadManager downloadManager;
    /**
     * Set to 13 in init, or 11 when an ancestor at that moment is a CameraBottomBar; setStartFrom
     * and updateStartFrom can change it later. This class only stores it.
     */
    private int startFrom;
    /**
     * Created along with the view, registered in init and released only by unregisterReceiver.
     */
    private BroadcastReceiver updateReceiver = new StickerUpdateReceiver(this);
    /**
     * Read and written only through the static accessors below; nothing else in this class uses
     * it.
     */
    private long timestamp;

    public StickerHorizontalGroup(Context context) {
        super(context);
        init();
    }

    public StickerHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerHorizontalGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * These static accessors let outside classes reach private state; updateStartFrom and
     * setTimestamp return the value they store.
     */
    public static int getStartFrom(StickerHorizontalGroup group) {
        return group.startFrom;
    }

    public static int updateStartFrom(StickerHorizontalGroup group, int startFrom) {
        group.startFrom = startFrom;
        return startFrom;
    }

    public static long setTimestamp(StickerHorizontalGroup group, long timestamp) {
        group.timestamp = timestamp;
        return timestamp;
    }

    public static StickerSelectListener getOnItemClickListener(StickerHorizontalGroup group) {
        return group.onItemClickListener;
    }

    /**
     * Forwards to the private download path so outside classes can start a recommended pack's
     * download.
     */
    public static void requestRecommendDownload(StickerHorizontalGroup group, int position) {
        group.downloadRecommend(position);
    }

    /**
     * Returns true when the tap was taken as a download action, and false when the item's state is
     * 2 or it has no recommended pack.
     */
    public static boolean handleItemDownload(StickerHorizontalGroup group, RecyclerView.Adapter itemAdapter,
            int position) {
        return group.processItemDownload(itemAdapter, position);
    }

    /**
     * Returns the live shared map, not a copy, so a caller's changes are seen by every instance.
     */
    public static HashMap getDownloadFlags() {
        return downloadFlags;
    }

    public static long getTimestamp(StickerHorizontalGroup group) {
        return group.timestamp;
    }

    /**
     * The position is turned into a string and looked up with indexOfSticker. Nothing happens if
     * that item has no recommended pack. The download starts neither cancelable nor manual, and
     * the item's download state is left unchanged.
     */
    private void downloadRecommend(int position) {
        String key = "" + position;
        int index = adapter.indexOfSticker(key);
        StoreItemBean recommendItem = adapter.items.get(index).getRecommend();
        if (recommendItem != null) {
            // The relative file name is type/id.zip; for type t and id 42 it is t/42.zip.
            String fileName = recommendItem.getType() + "/" + recommendItem.getId()
                    + ".zip";
            DownloadSession downloadSession = new DownloadSession(fileName,
                    recommendItem.getZipUrl(),
                    recommendItem.getFileMd5(),
                    recommendItem.getFileLength(),
                    0L, 0);
            startDownload(downloadSession, false, false);
        }
    }

    /**
     * Requests the native ad for the download page first, then hands the session to the manager.
     * The two flags are passed through unchanged.
     */
    private void startDownload(final DownloadSession downloadSession, boolean cancleable,
            boolean manual) {
        AdManager.getInstance().loadNativeAd("download_page", null,
                R.layout.f2, null, false);
        downloadManager.download(downloadSession.getPath(), 1,
                FileKeyUtils.getFilePath(downloadSession.getPath()),
                downloadSession,
                cancleable,
                manual,
                new StickerGroupDownloadListener(this, downloadSession));
    }

    /**
     * The item must not be in state 2 and must carry a recommended pack; otherwise false is
     * returned. The session is built the same way as in downloadRecommend.
     */
    private boolean processItemDownload(RecyclerView.Adapter itemAdapter, int position) {
        StickerItem si = ((StickerAdapter) itemAdapter).items.get(position);
        if (si.getDownloadState() != 2
                && si != null &&
                si.getRecommend() != null) {
            StoreItemBean recommendItem = ((StickerAdapter) itemAdapter).items.get(position).getRecommend();
            String fileName = recommendItem.getType() + "/" + recommendItem.getId()
                    + ".zip";
            DownloadSession downloadSession = new DownloadSession(fileName,
                    recommendItem.getZipUrl(),
                    recommendItem.getFileMd5(),
                    recommendItem.getFileLength(),
                    0L, 0);
            // Item state 1 cancels and state 3 starts or resumes. Any other item state does
            // nothing and still returns true.
            int state = si.getDownloadState();
            if (state == 1) {
                //如果该item处于正在下载状态，意味着用户点击是想取消下载
                downloadFlags.remove(downloadSession.getFileMd5());
                downloadManager.cancel(fileName);
                ((StickerAdapter) itemAdapter).items.get(position)
                        .setDownloadState(3);
                return true;
            } else if (state == 3) {
                // The manager's own state for the path decides the action. A file already on disk
                // is checked first and returns true with nothing changed.
                int downloadState = downloadManager.getState(downloadSession.getPath());
                if (downloadManager.isDownloaded(FileKeyUtils.getFilePath(fileName),downloadSession)){
                    return true;
                }
                Boolean manual = downloadFlags.get(downloadSession.getFileMd5());
                switch (downloadState) {
                    case -1:
                        // An item with hasDownload also resumes. The resumed session is started
                        // both cancelable and manual.
                        if ((manual != null && manual) || si.isHasDownload()) {
                            //如果用户主动暂停的，恢复下载
                            downloadFlags.remove(downloadSession.getFileMd5());
                            ((StickerAdapter) itemAdapter).items.get(position)
                                    .setDownloadState(1);
                            startDownload(downloadSession, true, true);
                            return true;
                        }
                        // For a paid pack (level not 0) and a non-premium user, the item state is
                        // kept. The download starts only when isShowBuyVip is true; otherwise the
                        // tap does nothing but still returns true.
                        if (recommendItem.getLevel() != 0
                                && !AppConfig2.isPremium) {
                            //会员资源，如果用户不是会员
                            if (AppPrefs.getInstance().isShowBuyVip()) {
                                startDownload(downloadSession, false, false);
                            }
                            return true;
                        }
                        ((StickerAdapter) itemAdapter).items.get(position)
                                .setDownloadState(1);
                        // A free pack, or any pack for a premium user, is marked 1 before the
                        // download starts.
                        startDownload(downloadSession, false, false);
                        return true;
                    // Manager state 2: the flag is cleared, the item is marked 3 and the path is
                    // cancelled.
                    case 2:
                        downloadFlags.remove(downloadSession.getFileMd5());
                        ((StickerAdapter) itemAdapter).items.get(position)
                                .setDownloadState(3);
                        downloadManager.cancel(downloadSession.getPath());
                        break;
                    // Any other manager state cancels the path and leaves the item state as it is.
                    default:
                        downloadManager.cancel(downloadSession.getPath());
                        break;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Balances the registration done in init; LocalBroadcastManager holds the receiver until it is
     * unregistered.
     */
    public void unregisterReceiver() {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
        }
    }

    /**
     * Both actions go to the same receiver.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_view");
        intentFilter.addAction("ACTION_TYPE_DEIT_STICKER");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver,
                intentFilter);
    }

    /**
     * Rebuilds recommendStickers from the config on every call, then drops packs whose file
     * stickerRootDir/id/id exists. For id 42 that is stickerRootDir/42/42. The loop walks a copy so
     * that removing from the live list cannot break the iteration.
     */
    public void removeDownloadedRecommends() {
        List<StoreItemBean> copyRecommends = new ArrayList<>();
        //已经下载过的贴纸，需要移除
        recommendStickers = new ArrayList<>(StickerConfig.getConfig().getRecommendStickers());
        if (recommendStickers != null) {
            copyRecommends.addAll(recommendStickers);
            for (StoreItemBean activeRecommend : copyRecommends) {
                File f = new File(
                        Paths.stickerRootDir + File.separator + activeRecommend.getId()
                                + File.separator + activeRecommend.getId());
                if (f.exists()) {
                    // indexOf matches by StoreItemBean.equals, and the match is then removed by
                    // position.
                    int i = recommendStickers.indexOf(activeRecommend);
                    recommendStickers.remove(i);
                }
            }
        }
    }

    /**
     * Re-selects the sticker whose id was saved under pre_key_store_sticker_id and calls the
     * adapter listener as if the user had picked it. Only an index above 0 is restored; after
     * setData, index 0 holds the store entry.
     */
    public void restoreSelectedSticker() {
        if (adapter != null && adapter.items != null
                && adapter.items.size() > 0 && adapter.listener != null) {
            String key = PreferenceUtil.getString(AppConfig2.getContext(), "pre_key_store_sticker_id","");
            int index=adapter.indexOfSticker(key);
            if (index>0){
                StickerItem si=adapter.items.get(index);
                if (si!=null){
                    adapter.selectItem(si);
                    adapter.listener.onItemSelected(adapter,si,index);
                }
            }
        }
    }

    /**
     * Called by every constructor. It builds the horizontal list with its spacing, adapter and
     * select listener, picks startFrom and registers the receiver.
     */
    public void init() {
        downloadManager=DownloadManager.getInstance();
        LayoutInflater.from(getContext()).inflate(R.layout.g_, this, true);
        recyclerView = (CustomRecycleView) findViewById(R.id.zs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new org.tallevik.StickerAdapter(getContext());
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new StickerItemSelectListener(this));
        // 13 is the default. The walk up the parent chain changes it to 11 if any ancestor is a
        // CameraBottomBar. A view still being constructed may have no parent yet, and then the
        // loop does not run.
        startFrom = 13;
        ViewParent parent = this;
        while (parent.getParent() != null) {
            if (parent.getParent() instanceof CameraBottomBar) {
                startFrom = 11;
                break;
            }
            parent = parent.getParent();
        }
        registerReceiver();
    }

    /**
     * Only clears the adapter's selection; the items stay.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    /**
     * Changes the caller's list in place; a null list is ignored and the adapter keeps its items.
     */
    public void setData(List<StickerItem> list) {
        if (list != null) {
            //默认保持每页10个
            int count = 10 - list.size() - 1;
            removeDownloadedRecommends();

            //再插入一个推荐贴纸
            int headId = 0;
            // Each head insert goes to index 0, so the final order is store, common, first
            // recommend, then the caller's stickers.
            if (recommendStickers != null && recommendStickers.size() >= 1) {
                StickerItem rs = new StickerItem();
                rs.setStickerSelectType(ResourceSource.RECOMMEND);
                rs.setRecommend(recommendStickers.get(0));
                rs.setName(recommendStickers.get(0).getName());
                rs.setRes(StickerManager.createStickerRes(recommendStickers.get(0).getCount()));
                rs.setId(recommendStickers.get(0).getId());
                list.add(headId, rs);
            }

            StickerItem common = new StickerItem();
            common.setStickerSelectType(ResourceSource.COMMON);
            list.add(headId, common);

            StickerItem store = new StickerItem();
            store.setStickerSelectType(ResourceSource.STORE);
            list.add(headId, store);
            //其余推荐贴纸追加到列表末尾
            if (recommendStickers != null && recommendStickers.size() > 1) {
                // count is capped at the number of recommends, and the loop starts at 1 because
                // the first already sits at the head. With 4 stickers and 8 recommends, count 5
                // appends recommends 1 to 4, and with the settings entry the list has 12 items.
                if (recommendStickers.size() < count) {
                    count = recommendStickers.size();
                }
                for (int i = 1; i < count; i++) {
                    StickerItem rs = new StickerItem();
                    rs.setStickerSelectType(ResourceSource.RECOMMEND);
                    rs.setRecommend(recommendStickers.get(i));
                    rs.setId(recommendStickers.get(i).getId());
                    rs.setName(recommendStickers.get(i).getName());
                    rs.setRes(StickerManager.createStickerRes(recommendStickers.get(i).getCount()));
                    list.add(list.size(), rs);
                }
            }
            //再插入一个设置项
            StickerItem rs = new StickerItem();
            // A settings entry always ends the list.
            rs.setStickerSelectType(ResourceSource.SETTINGS);
            list.add(list.size(), rs);
            if (adapter != null) {
                adapter.setItems(list);
            }
        }
    }

    /**
     * A null listener is ignored, so an existing one cannot be cleared this way.
     */
    public void setOnItemClickListener(StickerSelectListener listener) {
        if (listener != null) {
            this.onItemClickListener = listener;
        }
    }

    /**
     * Overrides the value init chose.
     */
    public void setStartFrom(int startFrom) {
        this.startFrom = startFrom;
    }

}
