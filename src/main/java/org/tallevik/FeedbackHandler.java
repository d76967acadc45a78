/*
 * Sends feedback and fetches configuration through the shared Volley queue of NetworkBaseHandler.
 * Feedback is POSTed to a URL read from the app config, with the base parameters appended after
 * "?". A config fetch is a GET that expects path to already contain a query, because the base
 * parameters are joined with "&".
 */
package org.tallevik;

import android.content.Context;

import com.android.volley.Request;

import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.AppEntity;

public class FeedbackHandler extends NetworkBaseHandler {

    public FeedbackHandler(Context context) {
        super(context);
    }

    public void sendFeedback(final AppEntity.Feedback feedback, ResponseCallback<String> callback) {
        String url = appendBaseParams(AppConfig.getConfig(context).getProtocolUrl().getFeedback());
        ProtocolRequest<String> protocolRequest = new ProtocolRequest<>(context,
                Request.Method.POST, feedback, url, String.class, true, ProtocolType.DERIPTYPUBAPI,
                callback);
        sendRequest(protocolRequest.build());
    }

    public void fetchConfig(String path, ResponseCallback<String> callback) {
        // path must already hold a query string. For example, "cfg?a=1" becomes
        // "cfg?a=1&lang=...".
        String url = path + "&" + getBaseParams();
        ProtocolRequest<String> protocolRequest = new ProtocolRequest<>(context,
                Request.Method.GET, null, url, String.class, ProtocolType.DERIPTYCONFIG,
                callback);
        sendRequest(protocolRequest.build());
    }
}
