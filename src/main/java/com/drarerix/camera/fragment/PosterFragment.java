/*
 * Shows poster templates in a horizontal RecyclerView and the selected template in a
 * MyComplexLayout, with a PosterPresenter that loads templates and hands them back through
 * showTemplates. onActivityCreated registers the fragment on the event bus, links the layout to
 * it, builds the views and presenter, then starts a load, and onResume loads again while
 * needsRefresh is set. showTemplates keeps only templates whose photo count equals the number of
 * selected photos and which have a template uri, and selects either the one matching
 * selectedPuzzId or the first one. A photo returned by another activity replaces the entry at
 * pendingPhotoIndex and is reported to the UriChangeListener. Static helpers expose selectedIndex,
 * pendingPhotoIndex, the adapter and computeScale outside the class.
 */
package com.drarerix.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PosterTempleteItem;
import com.drarerix.camera.widgets.MyComplexLayout;

import java.util.ArrayList;
import java.util.List;

import org.tallevik.EventBusUtils;
import org.tallevik.PosterAdapter;
import org.tallevik.PuzzleInfo;
import org.tallevik.PosterTemplateClickListener;
import org.tallevik.PosterReselectClickListener;
import org.tallevik.UriChangeListener;
import org.tallevik.PosterPresenter;
import org.tallevik.PosterTemplateView;

public class PosterFragment extends Fragment implements PosterTemplateView {

    //UI
    @BindView(R.id.ot)
    public MyComplexLayout mComplexLayout;
    @BindView(R.id.os)
    RecyclerView mRecyclerView;
    private View rootView;
    private Unbinder unbinder;

    //Model
    private List<PosterTempleteItem> templates;
    private PosterPresenter presenter;
    private PosterAdapter adapter;

    //Data
    private int selectedIndex = 1;
    public ArrayList<String> selectedPhotos;
    private int selectedPuzzId;
    /**
     * -1 means no photo is waiting to be replaced, and onActivityResult ignores results while it
     * holds -1.
     */
    private int pendingPhotoIndex = -1;

    //Events
    private UriChangeListener callback;
    /**
     * Set through setNeedsRefresh, read in onResume and cleared in onStop.
     */
    private boolean needsRefresh = false;
    private View headerView;

    /**
     * Returns the stored value, so the call can be used inside an expression.
     */
    public static int setPendingPhotoIndex(PosterFragment fragment, int pendingPhotoIndex) {
        fragment.pendingPhotoIndex = pendingPhotoIndex;
        return pendingPhotoIndex;
    }

    public static PosterAdapter getAdapter(PosterFragment fragment) {
        return fragment.adapter;
    }

    public static float computeScale(PosterFragment fragment, PuzzleInfo info) {
        return fragment.computeScale(info);
    }

    public static int getSelectedIndex(PosterFragment fragment) {
        return fragment.selectedIndex;
    }

    public static int setSelectedIndex(PosterFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    private void initPresenter() {
        this.presenter = new PosterPresenter();
        this.presenter.attachView(this);
    }

    /**
     * Fits the puzzle into a 308 by 462 dp box while keeping its aspect ratio, by taking the
     * smaller of the two ratios; for example, at density 1 a 616 by 462 puzzle gives sw 0.5 and sh
     * 1.0, so the scale is 0.5.
     */
    private float computeScale(PuzzleInfo info) {

        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 308f,
                this.getResources().getDisplayMetrics());
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 462f,
                this.getResources().getDisplayMetrics());

        float sw = width / info.width;
        float sh = height / info.height;

        return Math.min(sh, sw);
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL,
                false);

        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PosterAdapter(getContext());
        adapter.setClickListener(new PosterTemplateClickListener(this));
        mRecyclerView.setAdapter(adapter);

        // Inflated with no parent, so the same header view can be handed to the adapter again on
        // every showTemplates call.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.eo, null);
        mRecyclerView.setHasFixedSize(true);
        mComplexLayout.setOnReselectButtonClickListener(new PosterReselectClickListener(this));
    }

    public int getSelectedPuzzId() {
        return selectedPuzzId;
    }

    public void setSelectedPuzzId(int selectedPuzzId) {
        this.selectedPuzzId = selectedPuzzId;
    }

    @Override
    public void showTemplates(List<PosterTempleteItem> data) {
        // Clearing the adapter and re-adding the header before each refill keeps repeated loads
        // from piling up entries.
        adapter.clear();
        adapter.setHeaderView(headerView);

        List<PosterTempleteItem> posters = new ArrayList<>();
        for (PosterTempleteItem item : data) {
            // When selectedPhotos is null, no template passes this test, so posters holds only the
            // null entry and nothing is bound.
            if (selectedPhotos != null && item.getPuzzInfo().photoAmount == selectedPhotos.size() &&
                    item.getTempletUri() != null) {
                posters.add(item);
            }
        }
        // The null entry at index 0 shifts real templates to start at 1. The loops below skip it
        // by their null check or by starting at index 1.
        posters.add(0, null);
        adapter.addAll(posters);
        this.templates = posters;

        // A non-zero selectedPuzzId selects the template whose redId matches it. If none matches,
        // nothing is bound and selectedIndex keeps its old value.
        if (selectedPuzzId != 0) {
            // A size above 1 means at least one real template follows the null entry.
            if (posters.size() > 1) {
                for (int i = 0; i < posters.size (); i++) {
                    PosterTempleteItem item = posters.get(i);
                    if (item != null && item.getPuzzInfo() != null && item
                            .getPuzzInfo().redId == selectedPuzzId) {
                        item.setSelected(true);
                        selectedIndex = i;
                        PuzzleInfo info = item.getPuzzInfo();
                        float scale = computeScale(info);
                        mComplexLayout.bindPoster(info, scale, selectedPhotos);
                        break;
                    }
                }
            }
        } else {
            // With no earlier choice, the first real template at index 1 is selected and bound.
            if (posters.size() > 1) {
                PosterTempleteItem item = posters.get(1);
                item.setSelected(true);
                selectedIndex = 1;

                PuzzleInfo info = item.getPuzzInfo();
                float scale = computeScale(info);
                mComplexLayout.bindPoster(info, scale, selectedPhotos);
            }
        }

        // Needed after setSelected so the list redraws the selection state.
        adapter.notifyDataSetChanged();
    }

    public void setCallback(UriChangeListener callback) {
        this.callback = callback;
    }

    /**
     * The presenter's reset and empty callbacks cause no change here.
     */
    @Override
    public void onDataReset() {

    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtils.register(this);
        mComplexLayout.setPosterFragment(this);

        // setupViews runs before the presenter is created and asked to load, so adapter,
        // headerView and the reselect listener already exist when showTemplates is called back.
        setupViews();
        initPresenter();
        presenter.loadTemplates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            String path = data.getStringExtra("photo");
            // The result has to carry a "photo" extra, a pending index must be set, and that index
            // must lie inside selectedPhotos.
            if (pendingPhotoIndex != -1 && path != null && selectedPhotos.size() >
                    pendingPhotoIndex) {
                selectedPhotos.set(pendingPhotoIndex, path);

                // Passes the replaced index and the new path to whoever registered through
                // setCallback.
                if (callback != null) {
                    callback.onUriChanged(pendingPhotoIndex, path);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Views are bound to rootView here. onDestroyView unbinds them and detaches the presenter
        // that onActivityCreated attached for this view.
        rootView = inflater.inflate(R.layout.cu, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Read on resume: a new intent that marks the refresh comes after onStart.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // Reloading goes back through showTemplates, which rebuilds the list and reapplies the
            // selection.
            presenter.loadTemplates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag here stops one refresh request from triggering a reload on every later
        // resume.
        this.needsRefresh = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
