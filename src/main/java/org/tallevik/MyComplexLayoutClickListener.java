/*
 * On click, reports the layout's current selected index to its reselect listener, if one is set.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.MyComplexLayout;

public class MyComplexLayoutClickListener implements View.OnClickListener{
    final MyComplexLayout layout;

    public MyComplexLayoutClickListener(MyComplexLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        // The index is read at click time, so it is whatever MyComplexLayoutSelectionHandler last
        // stored on a long press.
        if (MyComplexLayout.getReselectListener(layout) != null)
            MyComplexLayout.getReselectListener(layout).onIndexChanged(MyComplexLayout.getSelectedIndex(layout));
    }
}
