/*
 * RelativeLayout that hosts the font grid. initView inflates the layout and sets up a 3-column
 * grid with spacing. It fills a FontAdapter from FontUtils.getFonts(), hooks FontListRefresher for
 * redraws, and registers FontActionReceiver on LocalBroadcastManager. Broadcasts then drive
 * downloadFont and selectFont. Because registration happens in the constructor, the owner must
 * call unregisterReceiver when done.
 */
package org.tallevik;

import android.support.v4.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.seu.magicfilter.widget.CustomRecycleView;
import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.FontTypeface;
import com.drarerix.camera.beans.store.StoreItemBean;

public class FontStoreView extends RelativeLayout {
    FontAdapter adapter;
    CustomRecycleView recyclerView;
    /**
     * Static, so it is shared by every instance. FontViewHolder reads it for the checked cell of
     * mode 3 items.
     */
    static int selectedPosition = 0;
    private BroadcastReceiver fontReceiver = new FontActionReceiver(this);
    public FontStoreView(Context context) {
        this(context, null);
    }

    public FontStoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontStoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Expects the id to be in the current list with a recommend entry. Unlike
     * FontAdapter.onDownloadAction, it neither checks the disk nor changes the item's state, and
     * starts at normal priority.
     */
    final void downloadFont(int fontId) {
        int pos = this.adapter.indexOfFont("" + fontId);
        FontTypeface entity = this.adapter.fonts.get(pos);
        StoreItemBean item = entity.getRecommend();
        String fileKey = item.getType() + "/" + item.getId() + ".zip";
        DownloadSession session = new DownloadSession(fileKey, item.getZipUrl(), item.getFileMd5(), item.getFileLength(), 0L, 0);
        this.adapter.download(session, false, false);
    }

    final void selectFont(int fontId) {
        // Reloads the list first, so a font downloaded since the last load can be found.
        loadFonts();
        int pos = this.adapter.indexOfFont("" + fontId);
        // pos > 0 ignores a match at index 0 as well as no match (-1).
        if (pos > 0) {
            FontTypeface entity = this.adapter.fonts.get(pos);
            entity.setSelected(true);
            if (this.adapter.fontSelectListener != null) {
                this.adapter.fontSelectListener.onFontSelected(this.adapter.fonts.get(pos), pos);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each action here must match a string checked in FontActionReceiver. The same LocalBroadcastManager
     * must be used in unregisterReceiver.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_view");
        intentFilter.addAction("ACTION_TYPE_DEIT_FONT");
        intentFilter.addAction("ACTION_EDIT_FONT");
        intentFilter.addAction("ACTION_CAMERA_FONT");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.fontReceiver, intentFilter);
    }

    /**
     * Reads the saved id under pre_key_store_font_id, with "" as the default. Unlike selectFont,
     * index 0 is accepted here. It only tells the listener and does not set the item's selected
     * flag.
     */
    public void restoreSelection() {
        if (this.adapter != null) {
            String key = PreferenceUtil.getString(AppConfig2.getContext(), "pre_key_store_font_id", "");
            int index = this.adapter.indexOfFont(key);
            if (index != -1) {
                FontTypeface font = this.adapter.fonts.get(index);
                if (font != null && this.adapter.fontSelectListener != null) {
                    this.adapter.fontSelectListener.onFontSelected(font, index);
                }
            }
        }
    }

    /**
     * Replaces the whole list and redraws every cell.
     */
    public void loadFonts() {
        if (this.adapter != null) {
            this.adapter.setFonts(FontUtils.getFonts());
        }
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.e5, this, true);
        this.recyclerView = findViewById(R.id.sz);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        this.recyclerView.setLayoutManager(manager);
        // Spacing is 15dp turned into px with rounding, then halved and cut to int. At density 3
        // this is (45 + 0.5) / 2 = 22.75, giving 22, passed with the column count 3.
        this.recyclerView.addItemDecoration(new UniformSpacingDecoration((int) (((getContext().getResources().getDisplayMetrics().density * 15.0f) + 0.5f) / 2.0f), 3));
        this.adapter = new FontAdapter(getContext());
        this.adapter.setFonts(FontUtils.getFonts());
        this.adapter.setItemChangeListener(new FontListRefresher(this));
        this.recyclerView.setAdapter(this.adapter);
        registerReceiver();
    }

    public void unregisterReceiver() {
        if (this.fontReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.fontReceiver);
        }
    }

    public void setOnItemClickListener(FontSelectListener listener) {
        if (this.adapter != null && listener != null) {
            this.adapter.setFontSelectListener(listener);
        }
    }
}
