/*
 * Request callback that shows the activity's loading view while a request is in progress. When
 * loading ends it hides the view with GONE, after the base class has handled the end.
 */
package org.tallevik;

import android.view.View;

import com.gqj.cz.CameraActivity;

public class LoadCallbackAdapter extends RequestCallback<RequestResponse> {
    final CameraActivity activity;

    public LoadCallbackAdapter(CameraActivity cameraActivity) {
        super();
        this.activity = cameraActivity;
    }

    @Override
    public void showLoading(RequestResponse action) {
        CameraActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadEnd(RequestResponse action, int status, String tags, Object content) {
        super.onLoadEnd(action, status, tags, content);
        CameraActivity.getLoadingView(activity).setVisibility(View.GONE);
    }
}
