/*
 * Applies a new URI to one slot, updating the photo view and the path list at the same index so
 * both stay in step.
 */
package org.tallevik;

import com.drarerix.camera.widgets.MyComplexLayout;

public class MyComplexLayoutUriListener implements UriChangeListener {

    final MyComplexLayout layout;

    public MyComplexLayoutUriListener(MyComplexLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onUriChanged(int index, String uri) {
        // The index must be valid in both photoViews and the path list.
        PhotoLayerView photoView = layout.photoViews.get(index);
        photoView.setUri(uri);
        MyComplexLayout.getPhotoPaths(layout).set(index, uri);
    }
}
