/*
 * Presenter that sends one Volley StringRequest per loadData call, through the queue obtained from
 * RequestManagerProvider. Both callbacks check the view field again when the answer comes back.
 * Because of that check, a detach between the request and the answer stops delivery without the
 * request itself being touched.
 */
package org.tallevik;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.sherly.sweet.camera.AppConfig2;

/**
 * Loads one store URL through the app's request queue and reports to the attached StoreView; a
 * view detached before the answer arrives hears nothing.
 */
public class StorePresenter {
    private StoreView view;

    public void attachView(StoreView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadData(String url) {
        if (view != null) {
            view.showLoading();
        }
        // A StringRequest built with only a URL uses GET.
        RequestManagerProvider.get(AppConfig2.getContext()).getRequestManager().add(new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The content is shown before the response string is handed over.
                        if (view != null) {
                            view.showContent();
                            view.onLoadSuccess(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (view != null) {
                            // On failure only onLoadError runs, so the view must leave its loading
                            // state itself. String.valueOf passes the error's toString, or "null".
                            view.onLoadError(String.valueOf(error));
                        }
                    }
                }));
    }
}
