/*
 * Stores the item's title on the view, sets the filter built by FilterFactory on the image view,
 * and shows the bottom bar for any real filter.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * A filter picked in the strip is previewed on the photo; any filter but "none" offers the apply
 * bar.
 */
public class FilterSelectedHandler implements OnFilterSelectListener {
    final EditPictureView view;

    public FilterSelectedHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onFilterSelected(FilterItem item) {
        EditPictureView.setFilterName(view, item.title);
        // FilterType.NULL yields a null filter, which takes the preview's filter off.
        view.mMagicImageView.setFilter(FilterFactory.createFilter(item.filter));
        if (item.filter != FilterType.NULL) {
            EditPictureView.showBottomBarOf(view);
        }
    }
}
