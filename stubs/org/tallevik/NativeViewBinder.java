/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

import android.content.Context;

/**
 * Names the views of a native ad's layout.
 */
public class NativeViewBinder {
    public NativeViewBinder(Context context) {
    }

    /**
     * Each setter here ignores its id and only returns this, whereas a view binder keeps the ids
     * it is given to find the ad's views.
     */
    public NativeViewBinder setLayoutId(int id) {
        return this;
    }

    public NativeViewBinder setMainImageId(int id) {
        return this;
    }

    public NativeViewBinder setIconImageId(int id) {
        return this;
    }

    public NativeViewBinder setTitleId(int id) {
        return this;
    }

    public NativeViewBinder setTextId(int id) {
        return this;
    }

    public NativeViewBinder setCallToActionId(int id) {
        return this;
    }

    public NativeViewBinder setAdChoicesId(int id) {
        return this;
    }

    public NativeViewBinder setRatingId(int id) {
        return this;
    }

    public NativeViewBinder setSponsoredId(int id) {
        return this;
    }

    public NativeViewBinder setMediaViewId(int id) {
        return this;
    }
}
