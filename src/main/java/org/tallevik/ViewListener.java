/*
 * Callback for a selection change, reported both as an index and as the selected View.
 */
package org.tallevik;

import android.view.View;

public interface ViewListener {

    void onIndexSelected(int position);
    void onViewSelected(View currentView);
}
