/*
 * Shows the store's fonts in a three-column grid. onCreate reads the StartFrom extra, builds the
 * grid and adapter, then attaches the presenter and asks it for the font list. The presenter
 * reports back through the StoreView callbacks, which switch the StateView among loading, content
 * and error, or fill the adapter from the JSON reply. onDestroy detaches the presenter so that no
 * callback reaches a finished page.
 */
package com.drarerix.camera.adapters.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.tallevik.Analytics;
import org.tallevik.BaseActivity;
import org.tallevik.FontGridItemDecoration;
import org.tallevik.FontItemClickListener;
import org.tallevik.FontListAdapter;
import org.tallevik.FontListBackListener;
import org.tallevik.StorePresenter;
import org.tallevik.StoreView;
import org.tallevik.ViewState;

/**
 * Three-column grid of the store's fonts; a tap opens the font's detail page. Opened from the store
 * home (start) or from the editor's font panel for a result (request code 16 from the camera, 17
 * otherwise), which the detail page reads back through getStartFrom.
 */
public class StoreFontListActivity extends BaseActivity implements StoreView {

    private StateView mStateView;
    private FontListAdapter adapter;
    /**
     * Created with the activity, attached in onCreate before loadData and detached in onDestroy.
     */
    private StorePresenter presenter = new StorePresenter();
    /**
     * The request code the list was opened with, 0 from the store home.
     */
    private int startFrom;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreFontListActivity.class));
    }

    /**
     * Needs an Activity to hear the result; with any other context nothing opens.
     */
    public static void startForResult(Context context, int requestCode) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, StoreFontListActivity.class);
            // onCreate stores this extra in startFrom; for example, requestCode 16 makes
            // getStartFrom return 16.
            intent.putExtra("StartFrom", requestCode);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Takes the activity as an argument instead of being an instance method, and gives 0 when the
     * page was opened through start.
     */
    public static int getStartFrom(StoreFontListActivity activity) {
        return activity.startFrom;
    }

    @Override
    public void onLoadSuccess(String response) {
        // The reply must be a JSON array of store items. The TypeToken keeps the element type, so
        // Gson builds StoreItemBean objects instead of maps; malformed JSON makes Gson throw here.
        List<StoreItemBean> fonts = new Gson().fromJson(response, new TypeToken<List<StoreItemBean>>() {}.getType());
        adapter.setItems(fonts);
    }

    @Override
    public void onLoadError(String error) {
        // The error text is not shown; only the state view changes.
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void showLoading() {
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ar);
        // Defaults to 0 when the page is opened through start, which sets no extra.
        startFrom = getIntent().getIntExtra("StartFrom", 0);
        mStateView = findViewById(R.id.io);
        findViewById(R.id.gh).setOnClickListener(new FontListBackListener(this));
        ((TextView) findViewById(R.id.in)).setText(getString(R.string.i2));

        RecyclerView recyclerView = findViewById(R.id.iq);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new FontGridItemDecoration(this, 0));
        adapter = new FontListAdapter(this);
        adapter.setClickListener(new FontItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // This must come before loadData, so the presenter has a view to report to.
        presenter.attachView(this);
        presenter.loadData("https://api.store.example/api/fontlist");
        Analytics.getInstance().logEvent("store_font_list", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
