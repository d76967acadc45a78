/*
 * Shows one album's photos in a three-column grid and marks the ones already selected in the host
 * activity. The album field must be set before the fragment resumes. onResume reads the album's
 * URI list. When the host is a PhotoSelectActivity, it gives the activity the album name and a
 * PhotoSelectCallback, then rebuilds the grid from the activity's selected paths. Item clicks go
 * to PhotoItemClickListener.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.beans.PhonePhotoItem;

import java.util.ArrayList;
import java.util.List;

import org.tallevik.EventBusUtils;
import org.tallevik.PhotoItemAdapter;
import org.tallevik.PhotoSelectCallback;
import org.tallevik.PhotoItemClickListener;
import org.tallevik.PhotoSelectListener;

public class PhonePhotosFragment extends Fragment {

    @BindView(R.id.p0)
    RecyclerView mRecyclerview;
    private View rootView;
    Unbinder unbinder;

    public PhoneAlbumItem album;
    private PhotoItemAdapter adapter;
    /**
     * Filled in onResume and read by refreshSelection, so refreshSelection cannot run before the
     * first resume.
     */
    private List<String> photoUris;

    public String albumName;

    /**
     * Set only when the host is a PhotoSelectActivity, and exposed through the static accessor
     * below.
     */
    private PhotoSelectActivity activity;
    private PhotoSelectListener photoSelectListener;


    public static PhotoSelectActivity getPhotoSelectActivity(PhonePhotosFragment photosFragment) {
        return photosFragment.activity;
    }


    public static PhotoSelectListener getPhotoSelectListener(PhonePhotosFragment photosFragment) {
        return photosFragment.photoSelectListener;
    }



    /**
     * 配置 adapter 给 recyclerview
     */
    private void setupRecyclerView() {
        adapter = new PhotoItemAdapter(getContext(),true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setHasFixedSize(true);
        adapter.setClickListener(new PhotoItemClickListener(this));

    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }


    /**
     * Compares every URI with every selected path, so the cost is the product of the two list
     * sizes. For URIs [a, b, c] and selection [c], only the third item is marked. A null or empty
     * selection leaves every item unmarked. Items follow the order of photoUris, and matching uses
     * equals, so paths must match exactly.
     */
    public void refreshSelection(List<String> selectedPhotoUris) {
        List<Object> mPhotoList = new ArrayList<>();
        for (int i = 0; i < photoUris.size(); i++) {
            PhonePhotoItem photoItem = new PhonePhotoItem();
            photoItem.mPhotouri = photoUris.get(i);
            if (selectedPhotoUris != null && selectedPhotoUris.size() > 0) {
                for (int j = 0; j < selectedPhotoUris.size(); j++) {
                    if (selectedPhotoUris.get(j).equals(photoUris.get(i))) {
                        photoItem.mIsSelect = true;
                        // One match is enough to mark the item, so the inner search stops here.
                        break;
                    }
                }
            }
            mPhotoList.add(photoItem);
        }
        // Every call replaces the whole adapter contents.
        adapter.clear();
        adapter.addAll(mPhotoList);
        adapter.notifyDataSetChanged();
    }

    public void setPhotoSelectListener(PhotoSelectListener photoSelectListener) {
        this.photoSelectListener = photoSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cw, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusUtils.register(this);

        // Re-read on each resume, so changes to the album's list are picked up.
        photoUris = album.getPhotoUriList();

        FragmentActivity host = getActivity();
        if (host instanceof PhotoSelectActivity) {
            activity = (PhotoSelectActivity) host;
            activity.setAlbumName(album.getName());
            activity.setCallback(new PhotoSelectCallback(this));
        }

        // This line sits outside the instanceof block and casts the host directly, so a
        // PhotoSelectActivity host is required here.
        refreshSelection(((PhotoSelectActivity) host).getSelectedPaths());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupRecyclerView();
    }
}
