/*
 * Shows a two-entry horizontal menu next to three action icons. init inflates the layout, wires
 * the left, middle and right icons to this view's onClick, and feeds the title and icon maps from
 * getData to a ShareAdapter. onClick forwards icon taps to the EditActionCallback, and
 * setIconsEnabled switches each icon's image and clickability. Taps on list entries go to a
 * DualActionCallback, which is handed straight to the adapter.
 */
package com.drarerix.camera.widgets.customgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.tallevik.DualActionCallback;
import org.tallevik.EditActionCallback;
import org.tallevik.GridSpacingDecoration;
import org.tallevik.ShareAdapter;

public class GraffitiHorizontalGroup extends FrameLayout
        implements View.OnClickListener {

    /**
     * Read by index in getData, so icons must be at least this long.
     */
    private String[] titles = new String[]{getResources().getString(R.string.fs),
            getResources().getString(R.string.fr)
    };
    private Integer[] icons = new Integer[]{ R.drawable.l4, R.drawable.nk };
    private ArrayList<Map<String, Object>> data;
    private RecyclerView recyclerView;
    private ImageView leftIcon, rightIcon, middleIcon;
    private ShareAdapter adapter;
    private EditActionCallback graffitiEditListener;

    public GraffitiHorizontalGroup(Context context) {
        super(context);
        init();
    }

    public GraffitiHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraffitiHorizontalGroup(Context context,
                                   AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ge, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.zs);
        leftIcon = (ImageView) findViewById(R.id.zu);
        rightIcon = (ImageView) findViewById(R.id.zy);
        middleIcon = (ImageView) findViewById(R.id.zw);

        // setOnClickListener also makes each icon clickable; setIconsEnabled can turn that off
        // later.
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        middleIcon.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        data = getData();
        adapter = new ShareAdapter(getContext(), data);
        // Spacing here is 5; the other strips use 10.
        recyclerView.addItemDecoration(new GridSpacingDecoration(5));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A disabled icon gets its alternate image and stops being clickable, so onClick no longer
     * fires for it. All three images are reset on every call.
     */
    public void setIconsEnabled(boolean left, boolean middle, boolean right) {
        int lI = R.drawable.o6, mI = R.drawable.rp, rI = R.drawable.lm;
        if (!left) {
            lI = R.drawable.o5;
        }
        leftIcon.setClickable(left);
        leftIcon.setImageResource(lI);
        if (!middle) {
            mI = R.drawable.ro;
        }
        middleIcon.setClickable(middle);
        middleIcon.setImageResource(mI);
        if (!right) {
            rI = R.drawable.ll;
        }
        rightIcon.setClickable(right);
        rightIcon.setImageResource(rI);
    }

    /**
     * Same keys, iconTitle and icons, as the adjust menu; a new list is returned on each call.
     */
    public ArrayList<Map<String, Object>> getData() {
        ArrayList<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("iconTitle", titles[i]);
            map.put("icons", icons[i]);
            data.add(map);
        }
        return data;
    }

    @Override
    public void onClick(View v) {
        // The mapping is not positional: left calls the second action, middle the first and right
        // the third. With no listener set, taps do nothing.
        switch (v.getId()) {
            case R.id.zu:
                if (graffitiEditListener != null) {
                    graffitiEditListener.onSecondAction();
                }
                break;
            case R.id.zw:
                if (graffitiEditListener != null) {
                    graffitiEditListener.onFirstAction();
                }
                break;
            case R.id.zy:
                if (graffitiEditListener != null) {
                    graffitiEditListener.onThirdAction();
                }
                break;
        }
    }

    /**
     * There is no null check, so null clears it and onClick then does nothing.
     */
    public void setOnGraffitiEditListener(EditActionCallback listener) {
        graffitiEditListener = listener;
    }


    /**
     * Passes the listener straight to the adapter and keeps no copy here. The adapter is set in
     * init, so the null check only matters before init has run.
     */
    public void setOnGraffitiIconClcikListen(DualActionCallback listener) {
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

}
