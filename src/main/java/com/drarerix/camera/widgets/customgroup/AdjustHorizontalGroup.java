/*
 * Shows a fixed horizontal menu of four adjust options, each a title string paired with an icon by
 * index. init inflates the list layout, turns the two arrays into maps through getData and gives
 * them to an AdjustMenuAdapter, which also receives this view. The selected index and the click
 * callback are held here, and outside code reaches them through static accessors; -1 means nothing
 * is selected.
 */
package com.drarerix.camera.widgets.customgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sherly.sweet.camera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.tallevik.AdjustMenuAdapter;
import org.tallevik.AdjustMenuCallback;
import org.tallevik.GridSpacingDecoration;

public class AdjustHorizontalGroup extends FrameLayout {
    private ArrayList<Map<String,Object>> data;
    /**
     * Field initializers run after the FrameLayout constructor, so getResources already works, and
     * they finish before init is called.
     */
    private String[] titles = new String[]{getResources().getString(R.string.c6),
            getResources().getString(R.string.c7),getResources().getString(R.string.c4),
            getResources().getString(R.string.c5)};
    /**
     * Must be at least as long as titles, since getData reads icons at each title index.
     */
    private Integer[] icons = new Integer[]{ R.drawable.jl, R.drawable.jm ,R.drawable.jj,
            R.drawable.jk};
    private RecyclerView recyclerView;
    private AdjustMenuAdapter adapter;
    private int selectedIndex = -1;

    private AdjustMenuCallback adjustIconClickListener;

    public static int getSelectedIndex(AdjustHorizontalGroup group) {
        return group.selectedIndex;
    }

    /**
     * Returns the index it stores.
     */
    public static int setSelectedIndex(AdjustHorizontalGroup group, int index) {
        group.selectedIndex = index;
        return index;
    }

    public static AdjustMenuCallback getAdjustIconClickListener(AdjustHorizontalGroup group) {
        return group.adjustIconClickListener;
    }

    public AdjustHorizontalGroup(Context context) {
        super(context);
        init();
    }

    public AdjustHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdjustHorizontalGroup(Context context,
                                 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Uses the same layout and list id as the sticker strip.
     */
    public void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.g_, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.zs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        data = getData();
        adapter = new AdjustMenuAdapter(this, getContext(),data);
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds one map per title under the keys iconTitle and icons, and AdjustMenuAdapter receives
     * the result. Each call returns a new list.
     */
    public ArrayList<Map<String, Object>> getData(){
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for(int i=0 ; i<titles.length ; i++){
            Map<String, Object> map = new HashMap<String,Object>();
            map.put("iconTitle",titles[i]);
            map.put("icons",icons[i]);
            data.add(map);
        }
        return data;
    }

    /**
     * There is no null check, so passing null clears the callback.
     */
    public void setAdjustIconClickListener(AdjustMenuCallback listener) {
        this.adjustIconClickListener = listener;
    }
}
