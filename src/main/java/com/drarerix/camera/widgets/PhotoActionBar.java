/*
 * Bottom bar for choosing a photo-editing function. It has five buttons (filter, sticker,
 * graffiti, text, edit) and a TabLayout with one custom tab per function. A button click
 * highlights its icon through setFunctionType, then reports the chosen FunctionMode to the
 * listener set by setOnBottomActionBarItemClick; tab selections go to a ToolbarModeListener bound
 * to this bar. selectedPosition holds the highlighted function as an index (0 filter, 1 sticker, 2
 * graffiti, 3 text, 4 edit), the same order getIconLocation uses. The layout is inflated in every
 * constructor, so the child views exist before any other method runs.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;

import org.tallevik.ToolbarModeListener;
import org.tallevik.FunctionModeListener;
import org.tallevik.FunctionMode;

public class PhotoActionBar extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout editButton;
    private ImageView editIcon;
    private RelativeLayout filterButton;
    private ImageView filterIcon;
    private RelativeLayout graffitiButton;
    private ImageView graffitiIcon;
    /**
     * Set once onMeasure reads a non-zero screen x for the selected icon; after that, onMeasure
     * stops looking it up.
     */
    private boolean positionCalculated;

    private RelativeLayout stickerButton;
    private ImageView stickerIcon;
    private RelativeLayout textButton;
    private ImageView textIcon;
    private TabLayout tabLayout;

    private FunctionModeListener actionListener;

    /**
     * -1 until something sets it; onMeasure turns a negative value into 0 (filter).
     */
    private int selectedPosition = -1;
    /**
     * Tab icons in index order. initViews reads indexes 0 to 4, so the array must hold at least
     * five entries.
     */
    private int[] tabIconIds = new int[]{R.drawable.e0,
            R.drawable.e3,
            R.drawable.e2,
            R.drawable.e1,
            R.drawable.dz};

    public PhotoActionBar(Context context) {
        super(context);
        init();
    }

    public PhotoActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Static accessor that takes the bar explicitly; it returns null until a listener has been
     * set.
     */
    public static FunctionModeListener getActionListener(PhotoActionBar bar) {
        return bar.actionListener;
    }

    /**
     * Fills location with the screen position of the icon for a selectedPosition index; any other
     * index leaves the array untouched.
     */
    private void getIconLocation(int index, int[] location) {
        switch (index) {
            case 0:
                this.filterIcon.getLocationOnScreen(location);
                return;
            case 1:
                this.stickerIcon.getLocationOnScreen(location);
                return;
            case 2:
                this.graffitiIcon.getLocationOnScreen(location);
                return;
            case 3:
                this.textIcon.getLocationOnScreen(location);
                return;
            case 4:
                this.editIcon.getLocationOnScreen(location);
                return;
            default:
                return;
        }
    }

    private void initViews() {
        this.filterIcon = (ImageView) findViewById(R.id.a03);
        this.textIcon = (ImageView) findViewById(R.id.a05);
        this.stickerIcon = (ImageView) findViewById(R.id.fm);
        this.graffitiIcon = (ImageView) findViewById(R.id.a07);
        this.editIcon = (ImageView) findViewById(R.id.a09);

        this.tabLayout = (TabLayout) findViewById(R.id.ow);

        this.filterButton = (RelativeLayout) findViewById(R.id.a02);
        this.textButton = (RelativeLayout) findViewById(R.id.a04);
        this.stickerButton = (RelativeLayout) findViewById(R.id.fj);
        this.graffitiButton = (RelativeLayout) findViewById(R.id.a06);
        this.editButton = (RelativeLayout) findViewById(R.id.a08);

        this.filterButton.setOnClickListener(this);
        this.textButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.graffitiButton.setOnClickListener(this);
        this.editButton.setOnClickListener(this);

        // One tab per function, in the same order as tabIconIds. Only the first tab is added as
        // selected, so the tab bar starts on index 0.
        for (int index = 0; index < 5; index++) {
            View tabItemView = LayoutInflater.from(getContext()).inflate(R.layout.d6, null);
            ((ImageView) tabItemView.findViewById(R.id.ps)).setImageResource(this.tabIconIds[index]);
            if (index == 0) {
                this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(tabItemView), true);
            } else {
                this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(tabItemView), false);
            }
        }

        // The selection listener is added after the tabs, so the initial selection of the first
        // tab during setup does not reach it.
        this.tabLayout.addOnTabSelectedListener(new ToolbarModeListener(this));
    }

    /**
     * The layout must be inflated into this view before initViews looks up its children.
     */
    private void init() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gg, this);
        initViews();
    }

    /**
     * Puts every icon back to its unselected image, so each selection leaves only the chosen icon
     * highlighted.
     */
    private void resetIcons() {
        this.filterIcon.setImageResource(R.drawable.mv);
        this.textIcon.setImageResource(R.drawable.n1);
        this.stickerIcon.setImageResource(R.drawable.mz);
        this.graffitiIcon.setImageResource(R.drawable.mx);
        this.editIcon.setImageResource(R.drawable.mt);
    }

    /**
     * Each case highlights the clicked icon, records selectedPosition through setFunctionType and
     * only then tells the listener, if one is set. Clicks with any other id do nothing.
     */
    @Override
    public void onClick(View v) {
        int[] location = new int[2];
        switch (v.getId()) {
            case R.id.a02:
                resetIcons();
                this.filterIcon.setImageResource(R.drawable.mu);
                this.filterIcon.getLocationOnScreen(location);
                setFunctionType(FunctionMode.MODE_FUNCTION_FILTER);
                if (this.actionListener != null) {
                    this.actionListener.onModeChanged(FunctionMode.MODE_FUNCTION_FILTER);
                    return;
                }
                return;
            case R.id.a04:
                resetIcons();
                this.textIcon.setImageResource(R.drawable.n0);
                this.textIcon.getLocationOnScreen(location);
                setFunctionType(FunctionMode.MODE_FUNCTION_TEXT);
                if (this.actionListener != null) {
                    this.actionListener.onModeChanged(FunctionMode.MODE_FUNCTION_TEXT);
                    return;
                }
                return;
            case R.id.a06:
                resetIcons();
                this.graffitiIcon.setImageResource(R.drawable.mw);
                this.graffitiIcon.getLocationOnScreen(location);
                setFunctionType(FunctionMode.MODE_FUNCTION_GRAFFITI);
                if (this.actionListener != null) {
                    this.actionListener.onModeChanged(FunctionMode.MODE_FUNCTION_GRAFFITI);
                    return;
                }
                return;
            case R.id.a08:
                resetIcons();
                this.editIcon.setImageResource(R.drawable.ms);
                this.editIcon.getLocationOnScreen(location);
                setFunctionType(FunctionMode.MODE_FUNCTION_EDIT);
                if (this.actionListener != null) {
                    this.actionListener.onModeChanged(FunctionMode.MODE_FUNCTION_EDIT);
                    return;
                }
                return;
            case R.id.fj:
                resetIcons();
                this.stickerIcon.setImageResource(R.drawable.my);
                this.stickerIcon.getLocationOnScreen(location);
                setFunctionType(FunctionMode.MODE_FUNCTION_STICKER);
                if (this.actionListener != null) {
                    this.actionListener.onModeChanged(FunctionMode.MODE_FUNCTION_STICKER);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Once the icons have a measured width, this looks up the selected icon's screen position. It
     * keeps trying on later measures until the x it reads is non-zero.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.filterIcon.getMeasuredWidth() > 0 && !this.positionCalculated) {
            if (this.selectedPosition < 0) {
                this.selectedPosition = 0;
            }
            int[] location = new int[2];
            getIconLocation(this.selectedPosition, location);
            if (location[0] != 0) {
                this.positionCalculated = true;
            }
        }
    }

    /**
     * Highlights the icon and records its index without notifying the listener, unlike a click.
     * Any other mode changes nothing.
     */
    public void setFunctionType(FunctionMode type) {
        int[] location = new int[2];
        switch (type) {
            case MODE_FUNCTION_FILTER:
                resetIcons();
                this.filterIcon.setImageResource(R.drawable.mu);
                this.filterIcon.getLocationOnScreen(location);
                this.selectedPosition = 0;
                return;
            case MODE_FUNCTION_TEXT:
                resetIcons();
                this.textIcon.setImageResource(R.drawable.n0);
                this.textIcon.getLocationOnScreen(location);
                this.selectedPosition = 3;
                return;
            case MODE_FUNCTION_STICKER:
                resetIcons();
                this.stickerIcon.setImageResource(R.drawable.my);
                this.stickerIcon.getLocationOnScreen(location);
                this.selectedPosition = 1;
                return;
            case MODE_FUNCTION_GRAFFITI:
                resetIcons();
                this.graffitiIcon.setImageResource(R.drawable.mw);
                this.graffitiIcon.getLocationOnScreen(location);
                this.selectedPosition = 2;
                return;
            case MODE_FUNCTION_EDIT:
                resetIcons();
                this.editIcon.setImageResource(R.drawable.ms);
                this.editIcon.getLocationOnScreen(location);
                this.selectedPosition = 4;
                return;
            default:
                return;
        }
    }

    /**
     * A null listener is ignored, so a listener once set cannot be cleared through this method.
     */
    public void setOnBottomActionBarItemClick(FunctionModeListener listener) {
        if (listener != null) {
            this.actionListener = listener;
        }
    }
}
