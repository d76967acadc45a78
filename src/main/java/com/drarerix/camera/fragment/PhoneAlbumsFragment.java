/*
 * Lists the phone's albums in a three-column grid. The host sets the public albums field before
 * the fragment resumes. Each onResume copies the albums into the adapter, replacing any earlier
 * contents. The adapter is built in onViewCreated, so it exists when onResume runs, and item
 * clicks go to AlbumItemClickListener, which receives this fragment.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PhoneAlbumItem;

import java.util.ArrayList;
import java.util.List;

import org.tallevik.EventBusUtils;
import org.tallevik.PhotoItemAdapter;
import org.tallevik.AlbumItemClickListener;

public class PhoneAlbumsFragment extends Fragment {

    @BindView(R.id.p0)
    RecyclerView mRecyclerview;
    private View rootView;
    Unbinder unbinder;
    /**
     * null is allowed and leaves the grid untouched on resume.
     */
    public ArrayList<PhoneAlbumItem> albums;
    private PhotoItemAdapter adapter;
    public String albumName;

    /**
     * 配置 adapter 给 recyclerview
     */
    private void setupRecyclerView() {
        // PhonePhotosFragment passes true to the same adapter where this fragment passes false.
        adapter = new PhotoItemAdapter(getContext(), false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setHasFixedSize(true);
        adapter.setClickListener(new AlbumItemClickListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ej, null);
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
        // The fragment registers with the event bus on every resume.
        EventBusUtils.register(this);

        if (albums != null) {
            for (PhoneAlbumItem album : albums) {
                album.getUri();
                album.getName();
                album.getPhotoUriList();
            }
            // The albums are widened to a List<Object> for the adapter. clear, addAll and
            // notifyDataSetChanged then redraw the whole grid.
            List<Object> mPhotoList = new ArrayList<>();
            for (PhoneAlbumItem album : albums) {
                mPhotoList.add(album);
            }
            adapter.clear();
            adapter.addAll(mPhotoList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupRecyclerView();
    }
}
