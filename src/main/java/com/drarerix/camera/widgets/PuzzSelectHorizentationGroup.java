/*
 * Wraps a horizontal RecyclerView whose PuzzleAdapter shows either puzzle layouts or background
 * colours, chosen once from the selectType attribute. setPhotoCount builds the item list and marks
 * its first item selected. Taps go to a select listener of the matching kind, built around this
 * group. The static getters and setters expose the selected item, the adapter and the outer
 * listener, so code outside the class can move the selection and then refresh the adapter.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.drarerix.camera.beans.PuzzBackGround;
import com.drarerix.camera.beans.PuzzModelBean;
import com.sherly.sweet.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.tallevik.BackgroundSelectListener;
import org.tallevik.PhotoUtils;
import org.tallevik.ModelSelectListener;
import org.tallevik.OnItemClickListener;
import org.tallevik.PuzzConfigManager;
import org.tallevik.PuzzleAdapter;

/**
 * Horizontal strip of the puzzle's choices: its layouts (attribute selectType "model") or its
 * backgrounds ("background"). The tapped item becomes the selected one, then the listener set with
 * setOnItemClickListener hears of it.
 */
public class PuzzSelectHorizentationGroup extends FrameLayout {
    /**
     * PuzzleAdapter's row kinds.
     */
    private static final int TYPE_MODEL = 0;
    /**
     * Colour resources offered as backgrounds, in strip order; the first is the one selected by
     * setPhotoCount.
     */
    private static final int[] BACKGROUNDS = {R.color.puzz_bg_white, R.color.puzz_bg_black, R.color.puzz_bg_pink,
            R.color.puzz_bg_yellow, R.color.puzz_bg_blue, R.color.puzz_bg_green};
    /**
     * Read once from the attributes and fixed for the view's life; it picks the items, the
     * adapter's row kind and the click listener.
     */
    private final int selectType;
    private final PuzzleAdapter adapter;
    /**
     * Only the field matching selectType is ever filled by setPhotoCount; the other stays null.
     */
    private PuzzModelBean selectedModel;
    private PuzzBackGround selectedBackground;
    private OnItemClickListener itemClickListener;

    public PuzzSelectHorizentationGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PuzzSelectHorizentationGroup);
        // Without the attribute, the strip shows layouts.
        selectType = array.getInt(R.styleable.PuzzSelectHorizentationGroup_selectType, TYPE_MODEL);
        array.recycle();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PuzzleAdapter(context, selectType);
        // The listener is built around this group, so it can change the selection through the
        // static accessors below.
        adapter.setClickListener(selectType == TYPE_MODEL ? new ModelSelectListener(this) : new BackgroundSelectListener(this));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Fills the strip: one layout per piece set of the config for that many photos, the first
     * selected, or every background, the first selected (the puzzle starts on it).
     */
    public void setPhotoCount(int count) {
        List<Object> items = new ArrayList<Object>();
        if (selectType == TYPE_MODEL) {
            // One layout per entry in the puzzle config chosen for this photo count, so the
            // strip's length follows the config.
            int sets = PuzzConfigManager.getConfig(getContext(), PhotoUtils.getConfigType(count)).getPuzzConfig().size();
            for (int i = 0; i < sets; i++) {
                // Every layout item uses the same drawable; entries differ only by position.
                items.add(new PuzzModelBean(R.drawable.puzz_model));
            }
            // Each call builds fresh beans, so the selection always returns to the first item.
            selectedModel = (PuzzModelBean) items.get(0);
            selectedModel.setSelected(true);
        } else {
            for (int background : BACKGROUNDS) {
                items.add(new PuzzBackGround(background));
            }
            selectedBackground = (PuzzBackGround) items.get(0);
            selectedBackground.setSelected(true);
        }
        // Clearing first replaces, rather than adds to, the items of an earlier call.
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Static accessors that reach this group's private state from other classes.
     */
    public static PuzzModelBean getSelectedModel(PuzzSelectHorizentationGroup group) {
        return group.selectedModel;
    }

    /**
     * Only swaps the reference and returns the bean passed in; selected flags on the old and new
     * beans are left to the caller.
     */
    public static PuzzModelBean setSelectedModel(PuzzSelectHorizentationGroup group, PuzzModelBean model) {
        group.selectedModel = model;
        return model;
    }

    public static PuzzBackGround getSelectedBackground(PuzzSelectHorizentationGroup group) {
        return group.selectedBackground;
    }

    public static PuzzBackGround setSelectedBackground(PuzzSelectHorizentationGroup group, PuzzBackGround background) {
        group.selectedBackground = background;
        return background;
    }

    /**
     * The listener set with setOnItemClickListener; it may be null until one is set.
     */
    public static OnItemClickListener getItemClickListener(PuzzSelectHorizentationGroup group) {
        return group.itemClickListener;
    }

    public static PuzzleAdapter getAdapter(PuzzSelectHorizentationGroup group) {
        return group.adapter;
    }
}
