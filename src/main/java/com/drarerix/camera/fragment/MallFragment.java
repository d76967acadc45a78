/*
 * Shows the store home page as a three-column staggered grid whose adapter receives banners, six
 * fixed theme tiles and recommended items. onViewCreated attaches the presenter, fills the grid
 * with the local tiles and empty banner and recommended lists, then asks the presenter to load the
 * store endpoint. The presenter reports back through the StoreView methods. On success the JSON is
 * parsed with Gson and the adapter is refilled; on error an error state with a retry listener is
 * shown.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.adapters.store.MyStaggerGrildLayoutManger;
import com.drarerix.camera.beans.store.StoreHomeBean;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.List;

import org.tallevik.ThemeItem;
import org.tallevik.StoreHomeAdapter;
import org.tallevik.BaseFragment;
import org.tallevik.RetryClickListener;
import org.tallevik.StorePresenter;
import org.tallevik.StoreView;
import org.tallevik.Logger;
import org.tallevik.ViewState;
import com.google.gson.Gson;

public class MallFragment extends BaseFragment implements StoreView {
    private View rootView;

    Unbinder unbinder;
    @BindView(R.id.io)
    StateView mStateView;
    @BindView(R.id.or)
    RecyclerView mRecyclerView;

    private StoreHomeAdapter adapter;

    /**
     * One presenter per fragment. It is attached in onViewCreated and detached in onDestroyView,
     * so it can be reattached when the view is rebuilt.
     */
    private StorePresenter presenter = new StorePresenter();
    /**
     * Kept as a field so that onLoadSuccess can pass the same theme tiles alongside the server
     * data.
     */
    private List<ThemeItem> items = new ArrayList<>();

    /**
     * Static accessor that gives outside code the presenter of a given fragment.
     */
    public static StorePresenter getPresenter(MallFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cs, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        adapter = new StoreHomeAdapter(getContext());
        MyStaggerGrildLayoutManger manager = new MyStaggerGrildLayoutManger(getContext(),3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // A view made again, e.g. on return from the back stack, lists the six tiles once.
        items.clear();
        items.add(new ThemeItem(R.drawable.t2, R.string.i4));
        items.add(new ThemeItem(R.drawable.th, R.string.ic));
        items.add(new ThemeItem(R.drawable.sn, R.string.hw));
        items.add(new ThemeItem(R.drawable.te, R.string.ia));
        items.add(new ThemeItem(R.drawable.t1, R.string.i2));
        items.add(new ThemeItem(R.drawable.sr, R.string.hx));
        // Banners and recommended items start as empty lists, so the tiles render before any
        // response arrives.
        adapter.updateData(new ArrayList<>(),items, new ArrayList<>());

        presenter.loadData("https://api.camstore.example/api/store");

    }

    @Override
    public void onLoadSuccess(String response) {
        mStateView.setState(ViewState.CONTENT);
        Logger.log("DEV_https://api.camstore.example/api/poster/ response " + response);
        // Gson maps the whole response onto StoreHomeBean. Banners and recommended items come from
        // the response, while the theme tiles stay local.
        StoreHomeBean homeBean = new Gson().fromJson(response, StoreHomeBean.class);
        adapter.updateData(homeBean.getBanners(),items, homeBean.getRecommended());
    }

    @Override
    public void onLoadError(String errorMsg) {
        mStateView.setState(ViewState.ERROR);
        // The listener is set on the state view itself, so a tap anywhere on it triggers the
        // retry.
        mStateView.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);

        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        mStateView.setState(ViewState.LOADING);
    }
}
