/*
 * Shows a fixed horizontal menu of three text-edit options built from paired title and icon
 * arrays. init inflates the list layout and passes the maps built by getData, along with this
 * view, to a TextMenuAdapter. The click callback is stored here, and outside code reads it through
 * the static accessor.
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

import org.tallevik.GridSpacingDecoration;
import org.tallevik.TextEditCallback;
import org.tallevik.TextMenuAdapter;

public class TextHorizontalGroup extends FrameLayout {
    private ArrayList<Map<String,Object>> data;
    /**
     * Initialized after the FrameLayout constructor, so resources are available. getData indexes
     * icons by title position, so the two arrays must match in length.
     */
    private String[] titles = new String[] {getResources().getString(R.string.jz),
            getResources().getString(R.string.jy),getResources().getString(R.string.jx)};
    private Integer[] icons = new Integer[]{R.drawable.mp,R.drawable.l4,R.drawable.mh};
    private RecyclerView recyclerView;
    private TextMenuAdapter adapter;

    private TextEditCallback textIconClickListener;

    public static TextEditCallback getTextIconClickListener(TextHorizontalGroup group) {
        return group.textIconClickListener;
    }

    /**
     * There is no null check, so null clears the callback.
     */
    public void setmTextIconClickListenner(TextEditCallback textIconClickListenner) {
        this.textIconClickListener = textIconClickListenner;
    }

    public TextHorizontalGroup(Context context) {
        super(context);
        init();
    }

    public TextHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextHorizontalGroup(Context context,
                               AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.g_, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.zs);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        data = getData();
        adapter = new TextMenuAdapter(this,getContext(),data);
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The keys textIconTitles and textIconImg differ from the iconTitle and icons keys used by the
     * adjust and graffiti menus.
     */
    public ArrayList<Map<String,Object>> getData(){
        ArrayList<Map<String,Object>> data = new ArrayList<Map<String,Object>>();
        for(int i=0 ; i<titles.length ; i++){
            Map<String , Object> map = new HashMap<String,Object>();
            map.put("textIconTitles",titles[i]);
            map.put("textIconImg",icons[i]);
            data.add(map);
        }
        return data;
    }
}
