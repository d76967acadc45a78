/*
 * Lists every colour pack from the app config in a vertical RecyclerView under a titled toolbar.
 * Back presses and item clicks go to separate listener objects built with this activity, and
 * opening the screen logs an analytics event.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.adapters.ColorListAdapter;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.widgets.StateView;

import org.tallevik.Analytics;
import org.tallevik.BaseActivity;
import org.tallevik.ColorListBackListener;
import org.tallevik.ColorItemClickListener;

public class StoreColorListActivity extends BaseActivity {

    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.in)
    TextView mTvToolbarName;

    @BindView(R.id.io)
    StateView mStateView;
    @BindView(R.id.ip)
    RecyclerView mColorRecyclerview;

    private ColorListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreColorListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ao);
        ButterKnife.bind(this);

        mIvBack.setOnClickListener(new ColorListBackListener(this));
        mTvToolbarName.setText(getString(R.string.hx));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mColorRecyclerview.setLayoutManager(layoutManager);
        adapter = new ColorListAdapter(this);
        // The adapter is cleared before the config list is added, so it holds only that list's
        // items.
        adapter.clear();
        adapter.addAll(AppConfig.getConfig(this).getColorItemBeanList());
        mColorRecyclerview.setAdapter(adapter);
        // The click listener is attached after the adapter is on the view. Like the back listener,
        // it receives this activity to act on.
        adapter.setClickListener(new ColorItemClickListener(this));

        Analytics.getInstance().logEvent("store_color_list", "");
    }
}
