/*
 * Hosts a horizontal list of filters backed by a FilterMenuAdapter, which is given this view. The
 * three constructors chain into the last one, which inflates the layout, finds the list and sets
 * up its adapter. updateFilters swaps in new items and refresh selects the first one. Both
 * callbacks are stored here, and outside code reads them through static accessors.
 */
package com.drarerix.camera.widgets.customgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.seu.magicfilter.widget.CustomRecycleView;
import com.sherly.sweet.camera.R;

import java.util.List;

import org.tallevik.FilterItem;
import org.tallevik.FilterMenuAdapter;
import org.tallevik.GridSpacingDecoration;
import org.tallevik.OnFilterSelectListener;
import org.tallevik.OnItemClickListener;

public class FilterHorizentationGroup extends FrameLayout {
    public CustomRecycleView recyclerView;
    private FilterMenuAdapter adapter;
    private OnFilterSelectListener filterSelectedListener;
    private OnItemClickListener<FilterItem> itemClickListener;

    public static OnFilterSelectListener getFilterSelectedListener(FilterHorizentationGroup group) {
        return group.filterSelectedListener;
    }

    public static OnItemClickListener<FilterItem> getItemClickListener(FilterHorizentationGroup group) {
        return group.itemClickListener;
    }

    public FilterHorizentationGroup(Context context) {
        this(context,null);
    }

    public FilterHorizentationGroup(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FilterHorizentationGroup(Context context,
                                    AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With a non-null root, the two-argument inflate attaches the layout to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.gd, this);
        recyclerView = (CustomRecycleView) findViewById(R.id.or);
        initRecyclerView();
    }

    /**
     * Runs from the constructor, so adapter is set once construction ends.
     */
    private void initRecyclerView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new FilterMenuAdapter(this,getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
    }

    /**
     * Does not reload items; it only asks the adapter to select its first item.
     */
    public void refresh(){
        if (adapter!=null){
            adapter.selectFirstItem();
        }
    }

    /**
     * Replaces the adapter's items and redraws the whole list; a null list goes straight to the
     * adapter.
     */
    public void updateFilters(List<FilterItem> filters){
        adapter.setItems(filters);
        adapter.notifyDataSetChanged();
    }

    /**
     * There is no null check, so null clears the callback.
     */
    public void setOnFilterSelectedListener(OnFilterSelectListener filterSelectedCallback) {
        filterSelectedListener = filterSelectedCallback;
    }

    /**
     * Told of taps on a filter only, with the tapped row's position.
     */
    public void setOnItemClickListener(OnItemClickListener<FilterItem> listener) {
        itemClickListener = listener;
    }
}
