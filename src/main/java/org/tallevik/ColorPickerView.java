/*
 * Shows the color groups in a vertical list. Groups the user already has come first, followed by
 * the rest. On the edit-color local broadcast, it records the received id and rebuilds the list.
 * The receiver is registered during construction and stays registered until unregisterReceiver is
 * called.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.store.ColorItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ColorPickerView extends FrameLayout {

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Sets mode before initView; mode is read later, when the adapter creates rows during layout.
     */
    public ColorPickerView(Context context, FunctionMode mode) {
        super(context);
        this.mode = mode;
        initView();
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app reach
     * colorUpdateReceiver.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_view");
        intentFilter.addAction("ACTION_TYPE_DEIT_COLOR");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(colorUpdateReceiver, intentFilter);
    }

    public void refreshColors() {
        adapter.setColors(getColorConfigData());
    }

    /**
     * Runs from every constructor. The adapter is filled before setAdapter so the first layout
     * already has data. colorUpdateReceiver is non-null here because field initializers run right
     * after super(...), before initView.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.e4, this, true);
        RecyclerView recyclerView = findViewById(R.id.sy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 15 pixels of vertical spacing between rows, with none above the first.
        recyclerView.addItemDecoration(new ColorSpacingDecoration(this, 15));
        adapter = new ColorAdapter(this, getContext());

        refreshColors();

        recyclerView.setAdapter(adapter);
        registerReceiver();
    }

    /**
     * Splits the configured groups by whether their id is in the saved set. The owned groups are
     * sorted by StickerManager.sortByOrderAndType and placed first; the others follow in config
     * order. For example, config [A(1), B(2), C(3)] with saved ids {3} gives [C, A, B] before the
     * others are appended. A null config returns null, which the adapter shows as zero rows.
     */
    public List<ColorItemBean> getColorConfigData() {
        List<ColorItemBean> configs = AppConfig.getConfig(AppConfig2.getContext()).getColorItemBeanList();

        Set<Integer> userColorIds = AppPrefs.getInstance().getColors();
        List<ColorItemBean> usedColors = new ArrayList();
        List<ColorItemBean> unusedColors = new ArrayList();

        if (configs == null) {
            return null;
        }

        for (ColorItemBean color : configs) {
            if (userColorIds.contains(color.id)) {
                usedColors.add(color);
            } else {
                unusedColors.add(color);
            }
        }

        StickerManager.sortByOrderAndType(AppConfig2.getContext(), usedColors, 0);

        usedColors.addAll(unusedColors);

        return usedColors;
    }

    public void unregisterReceiver() {
        if (colorUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(colorUpdateReceiver);
        }
    }

    /**
     * A null listener is ignored, so any previously set listener stays in place.
     */
    public void setOnColorItemClickerListener(ColorSelectListener listener) {
        if (listener != null) {
            adapter.setOnColorClickListener(listener);
        }
    }

    ColorAdapter adapter;
    FunctionMode mode;

    /**
     * Created at field initialization, so it already exists when initView registers it.
     */
    private BroadcastReceiver colorUpdateReceiver = new ColorUpdateReceiver(this);
}
