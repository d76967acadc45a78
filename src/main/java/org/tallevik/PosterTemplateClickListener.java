/*
 * Handles taps in the poster template strip. It clears the old selection, marks the tapped
 * template and stores its position, then binds the template to the collage layout. The fragment's
 * adapter, selected index and layout are shared with this listener through the fragment's static
 * accessors and fields.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.PosterTempleteItem;
import com.drarerix.camera.fragment.PosterFragment;

/**
 * A tapped template in the poster strip becomes the selected one and is laid out with the photos.
 */
public class PosterTemplateClickListener implements OnItemClickListener {
    final PosterFragment fragment;

    public PosterTemplateClickListener(PosterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The header slot carries no template: it opens the store's posters for the collage's photos.
     */
    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // Only the header slot passes a null item.
        if (item == null) {
            StorePosterDetailListActivity.startWithPhotos(fragment.getContext(), fragment.selectedPhotos);
            return;
        }
        PosterAdapter posterAdapter = PosterFragment.getAdapter(fragment);
        PosterTempleteItem previous = posterAdapter.getItem(PosterFragment.getSelectedIndex(fragment));
        // getItem may give null, for example when the stored index is the header or nothing was
        // selected yet.
        if (previous != null) {
            previous.setSelected(false);
        }
        PosterTempleteItem template = (PosterTempleteItem) item;
        template.setSelected(true);
        PosterFragment.setSelectedIndex(fragment, position);

        PuzzleInfo info = template.getPuzzInfo();
        // redId is narrowed to int here.
        fragment.setSelectedPuzzId((int) info.redId);
        fragment.mComplexLayout.bindPoster(info, PosterFragment.computeScale(fragment, info), fragment.selectedPhotos);
        // A full refresh redraws both the deselected and the newly selected item.
        posterAdapter.notifyDataSetChanged();
    }
}
