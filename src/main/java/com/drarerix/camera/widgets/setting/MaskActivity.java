/*
 * Shows a vertical list of mask images in a RecyclerView with an inflated header above it.
 * buildMaskItems wraps each drawable in its own map, and SettingsAdapter receives that list, taps
 * on its items and the header view. Taps go to MaskPositionListener for list items and
 * MaskClickListener for the header's hr view. The hp image and onClick close the screen through
 * ActivityFinisher. onCreate must inflate headerView before setupViews runs, because addHeaderView
 * passes that field straight to the adapter.
 */
package com.drarerix.camera.widgets.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tallevik.ActivityFinisher;
import org.tallevik.BaseActivity;
import org.tallevik.MaskClickListener;
import org.tallevik.MaskPositionListener;
import org.tallevik.SettingsAdapter;

public class MaskActivity extends BaseActivity implements View.OnClickListener {
    private SettingsAdapter adapter;
    private String[] titles;
    private RecyclerView recyclerView;
    private List<Map<String, Object>> items;
    public int selectedIndex;
    private AppConfig2 appPreferences;
    private LinearLayoutManager layoutManager;
    private View headerView;
    /**
     * There are 19 drawables, and their order fixes both the order of the list rows and the
     * position each row has.
     */
    private Integer[] maskDrawables = {R.drawable.p5, R.drawable.p7, R.drawable.p9, R.drawable.pa, R.drawable.pc, R.drawable.pe, R.drawable.pg, R.drawable.pi, R.drawable.pk, R.drawable.po, R.drawable.pq, R.drawable.ps, R.drawable.pu, R.drawable.pw, R.drawable.pz, R.drawable.q1, R.drawable.q3, R.drawable.q5, R.drawable.q7};

    /**
     * The getter and setter pair lets listener classes read and replace the preferences object,
     * and the setter returns the value it stored.
     */
    public static AppConfig2 getAppPreferences(MaskActivity maskActivity) {
        return maskActivity.appPreferences;
    }

    public static AppConfig2 setAppPreferences(MaskActivity maskActivity, AppConfig2 appPreferences) {
        maskActivity.appPreferences = appPreferences;
        return appPreferences;
    }

    /**
     * Only the header inflated in onCreate is attached; headerView must already be set or the
     * adapter receives null.
     */
    private void addHeaderView(RecyclerView recyclerView) {
        this.adapter.setHeaderView(this.headerView);
    }

    /**
     * Builds one single-entry map per drawable under the key "imageView". With 19 drawables the
     * result has 19 maps, and the first is {"imageView": R.drawable.p5}.
     */
    private List<Map<String, Object>> buildMaskItems() {
        List<Map<String, Object>> arrayList = new ArrayList<>();
        for (int i = 0; i < maskDrawables.length; i++) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("imageView", this.maskDrawables[i]);
            arrayList.add(hashMap);
        }
        return arrayList;
    }

    /**
     * Public, so it can be called from outside onCreate, but it needs adapter-ready fields:
     * headerView must exist before the final step.
     */
    public void setupViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.hq);
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.titles = getResources().getStringArray(R.array.a);
        ((ImageView) findViewById(R.id.hp)).setOnClickListener(this);
        this.items = buildMaskItems();
        this.adapter = new SettingsAdapter(this, this.items);
        // Item clicks go to MaskPositionListener, which receives this activity rather than the
        // clicked data.
        this.adapter.setOnItemClickListener(new MaskPositionListener(this));
        this.recyclerView.setAdapter(this.adapter);
        // The header is set on the adapter after it is attached to the RecyclerView, using the
        // view inflated in onCreate.
        addHeaderView(this.recyclerView);
    }

    @Override
    public void onClick(View view) {
        // Handles only the hp close image registered in setupViews, so it never checks which view
        // was clicked.
        ActivityFinisher.finishWithTransition(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ae);
        // header layout of the mask list
        this.headerView = LayoutInflater.from(this).inflate(2130968738, null);
        // fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The header's click listener is wired before setupViews hands headerView to the adapter.
        this.headerView.findViewById(R.id.hr).setOnClickListener(new MaskClickListener(this));
        setupViews();
    }
}
