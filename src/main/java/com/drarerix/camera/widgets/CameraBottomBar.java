/*
 * Builds the camera screen's bottom controls from one inflated layout and sends the filter and
 * sticker button taps through onClick, which switches one shared panel between two strips. The
 * constructor connects the sticker strip to a pack click listener and to a StickerLoader whose
 * results come back here through the StickerLoadListener callbacks. refreshFilters fills both
 * strips, and resetState and resetPanels return the bar to its idle look. release must run when
 * the host is done: it stops the loader, unregisters the sticker strip's receiver and closes the
 * popup.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;

import java.util.List;

import org.tallevik.StickerLoadListener;
import org.tallevik.StickerLoader;
import org.tallevik.StickerManager;
import org.tallevik.StickerPackClickListener;
import org.tallevik.StickerPopup;
import org.tallevik.TabClickProxy;

/**
 * The camera page's bottom bar: flash, album, filter and sticker buttons, the shutter and the
 * camera switch. Above them a panel shows either the filter strip or the sticker pack strip; a
 * tapped pack opens its stickers in the sticker panel popup.
 */
public class CameraBottomBar extends FrameLayout implements View.OnClickListener, StickerLoadListener {
    /**
     * Public so the host screen can attach its own listeners and enable or disable each control;
     * setButtonsEnabled switches all six together.
     */
    public ImageView flashButton;
    public ImageView albumButton;
    public ImageView filterButton;
    public ImageView shootButton;
    public ImageView stickerButton;
    public ImageView switchCameraButton;
    /**
     * The filter strip under its two roles: filterListView reports taps, filterSelector the
     * selected filter (taps and resets alike).
     */
    public FilterHorizentationGroup filterListView;
    public FilterHorizentationGroup filterSelector;
    public StickerHorizontalGroup stickerGroup;
    /**
     * The stickers of the tapped pack; a pick goes to its StickerPathListener.
     */
    public StickerPopup stickerPanel;
    /**
     * The host screen, which the shot's result is reported to.
     */
    public TabClickProxy proxy;

    /**
     * Container of both strips; onClick tests its visibility to decide between opening, switching
     * and closing.
     */
    private View panel;
    /**
     * Created and bound to this bar in the constructor; release() stops it.
     */
    private StickerLoader stickerLoader;

    public CameraBottomBar(Context context) {
        this(context, null);
    }

    public CameraBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraBottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating into this bar must come before every findViewById below, or they would all
        // return null.
        LayoutInflater.from(getContext()).inflate(R.layout.camera_bottom_bar, this);
        flashButton = (ImageView) findViewById(R.id.camera_flash);
        albumButton = (ImageView) findViewById(R.id.camera_album);
        filterButton = (ImageView) findViewById(R.id.camera_filter);
        shootButton = (ImageView) findViewById(R.id.camera_shoot);
        stickerButton = (ImageView) findViewById(R.id.camera_sticker);
        switchCameraButton = (ImageView) findViewById(R.id.camera_switch);
        panel = findViewById(R.id.camera_panel);
        filterSelector = (FilterHorizentationGroup) findViewById(R.id.camera_filter_group);
        // Both fields point at one view, so code using either name acts on the same strip.
        filterListView = filterSelector;
        stickerGroup = (StickerHorizontalGroup) findViewById(R.id.camera_sticker_group);

        // Only these two buttons use this bar as their click listener, so onClick sees no other
        // views.
        filterButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        // One popup for the bar's lifetime; resetPanels and release dismiss it rather than
        // dropping it.
        stickerPanel = new StickerPopup(getContext());
        // The pack click listener receives this bar, so a tapped pack can reach stickerPanel and
        // the other public fields.
        stickerGroup.setOnItemClickListener(new StickerPackClickListener(this));
        stickerLoader = new StickerLoader();
        // Loaded packs come back through onStickersLoaded below.
        stickerLoader.setListener(this);
    }

    /**
     * The filter button opens the panel on the filter strip, the sticker button on the pack
     * strip; tapping the button of the strip already shown closes the panel.
     */
    @Override
    public void onClick(View v) {
        // Any view other than the filter button counts as the sticker button.
        boolean filters = v == filterButton;
        // Closes only when the panel is open and the strip shown is the one this button owns.
        // Example: the filter strip is open; tapping filter gives true == true and closes, while
        // tapping sticker gives true == false, so the panel switches to the packs and stays open.
        if (panel.getVisibility() == VISIBLE && (filterSelector.getVisibility() == VISIBLE) == filters) {
            resetPanels();
        } else {
            setUpFilterGroup(filters);
            panel.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the filter strip (true) or the sticker pack strip (false) in the panel.
     */
    public void setUpFilterGroup(boolean filters) {
        // Both strips are set on every call, so exactly one of them is visible in the panel.
        filterSelector.setVisibility(filters ? VISIBLE : GONE);
        stickerGroup.setVisibility(filters ? GONE : VISIBLE);
    }

    /**
     * Closes the panel and the sticker popup.
     */
    public void resetPanels() {
        // Hiding the panel alone would leave an open sticker popup on screen, so the popup is
        // dismissed too.
        panel.setVisibility(GONE);
        stickerPanel.dismiss();
    }

    /**
     * Buttons on, the first filter (none) selected again and no pack marked.
     */
    public void resetState() {
        // Undoes a setButtonsEnabled(false), for example one made while a shot was being taken.
        setButtonsEnabled(true);
        filterSelector.refresh();
        stickerGroup.refreshAdapter();
    }

    public void setButtonsEnabled(boolean enabled) {
        flashButton.setEnabled(enabled);
        albumButton.setEnabled(enabled);
        filterButton.setEnabled(enabled);
        shootButton.setEnabled(enabled);
        stickerButton.setEnabled(enabled);
        switchCameraButton.setEnabled(enabled);
    }

    /**
     * Fills the filter strip and reloads the sticker packs, which arrive in onStickersLoaded.
     */
    public void refreshFilters() {
        // The filter list is read synchronously from StickerManager each time; only the sticker
        // packs load through the loader.
        filterSelector.updateFilters(StickerManager.getFilters(getContext()));
        stickerLoader.load();
    }

    public void release() {
        // Stops the loader first so no late onStickersLoaded reaches a strip that is being torn
        // down.
        stickerLoader.release();
        stickerGroup.unregisterReceiver();
        stickerPanel.dismiss();
    }

    public void setmProxy(TabClickProxy proxy) {
        // Only stores the proxy; nothing in this class calls it.
        this.proxy = proxy;
    }

    @Override
    public void onStickersLoaded(List<StickerItem> items) {
        // Replaces the pack strip's items with the loaded list.
        stickerGroup.setData(items);
    }

    /**
     * No loading indicator is shown for the sticker load; only the finished list is used.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }
}
