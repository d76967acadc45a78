package org.tallevik;

import android.graphics.Rect;

import com.drarerix.camera.widgets.MyComplexLayout;

public class MyComplexLayoutSelectionHandler implements OnViewLongClickListener{
    final MyComplexLayout layout;
    final PhotoLayerView item;

    public MyComplexLayoutSelectionHandler(MyComplexLayout layout, PhotoLayerView item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public void onLongClick(Rect bounds, String uri, boolean isEditable) {
        MyComplexLayout.setButtonBounds(layout, bounds);
        // Removing first and then re-adding puts both views at the end of the child list, so they
        // draw above the photos and are never added twice; the button comes last, above its
        // backdrop, as in the layer list.
        if (layout.indexOfChild(layout.reselectButton) != -1) {
            layout.removeView(layout.reselectButton);
            layout.removeView(layout.backgroundView);
            MyComplexLayout.getLayerViews(layout).remove(layout.reselectButton);
            MyComplexLayout.getLayerViews(layout).remove(layout.backgroundView);

        }
        layout.addView(layout.backgroundView);
        layout.addView(layout.reselectButton);
        MyComplexLayout.getLayerViews(layout).add(layout.backgroundView);
        MyComplexLayout.getLayerViews(layout).add(layout.reselectButton);

        if (layout.photoViews != null) {
            // This is -1 when item is not in photoViews.
            int index = layout.photoViews.indexOf(item);
            MyComplexLayout.setSelectedIndex(layout, index);
        }

        // Tapping the same area again toggles the reselect button off on every second tap
        if (layout.contentBounds != null && layout.contentBounds.equals(bounds)) {
            // Counts repeat presses on equal bounds (Rect compares by coordinates). The first
            // press shows the buttons, the second hides them (count 0), the third shows them (1),
            // and the fourth hides them (2).
            if (!layout.rectIndexMap.containsKey(bounds)) {
                layout.rectIndexMap.put(bounds, 0);
            } else {
                int index = layout.rectIndexMap.get(bounds);
                layout.rectIndexMap.put(bounds, ++index);
            }

            if (layout.rectIndexMap.get(bounds) % 2 == 0 && layout.indexOfChild(layout.reselectButton) != -1) {
                layout.removeView(layout.reselectButton);
                MyComplexLayout.getLayerViews(layout).remove(layout.reselectButton);
                layout.removeView(layout.backgroundView);
                MyComplexLayout.getLayerViews(layout).remove(layout.backgroundView);
            }
        } else {
            // Any other bounds resets all counts, so the toggle starts over.
            layout.rectIndexMap.clear();
        }

        layout.contentBounds = bounds;
    }
}
