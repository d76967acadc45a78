/*
 * Pages through the activity's poster list. Each page inflates a poster layout, adds it to the
 * container, and has Glide load the poster's normal image into it. The inflated view itself is the
 * page key, so destroyItem removes exactly the view that instantiateItem added.
 */
package org.tallevik;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;

public class PosterPagerAdapter extends PagerAdapter {

    final StorePosterUseDetailActivity activity;

    /**
     * Only the public constructor is reachable from outside. It takes a receiver, but only the
     * activity is stored.
     */
    private PosterPagerAdapter(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    public PosterPagerAdapter(StorePosterUseDetailActivity activity, UseDetailReceiver receiver) {
        this(activity);
    }

    @Override
    public int getCount() {
        // The page count is read live from activity.posters, so the adapter must be notified when
        // that list changes.
        return activity.posters.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This works because instantiateItem returns the page view itself as its key object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with no parent and then added by hand. Layout params from the
        // item's root are therefore not applied against the container.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_poster_pager, null);

        container.addView(view);
        final ImageView imageView = view.findViewById(R.id.iv_poster);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images are center-cropped, the transformed result is cached on disk, and the placeholder
        // shows until loading finishes.
        Glide.with(view.getContext())
                .load(activity.posters.get(position).getNormalImageUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.poster_placeholder)
                .into(imageView);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
