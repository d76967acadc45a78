/*
 * Checks that headers given to HttpsRequestBuilder travel with the Volley request it queues on
 * RequestManager's secondary queue, by catching that request at the moment it is queued.
 */
package com.zeus.ads.net.request;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.zeus.ads.util.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpsRequestBuilderTest {

    @Test
    public void headersSetOnTheBuilderGoWithTheRequest() throws Exception {
        final List<Request<?>> queued = new ArrayList<>();
        // Only REQUEST_QUEUED events are kept, so the request is caught as soon as it is added,
        // with no need for any reply from the URL.
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            }
        };
        RequestManager.getSecondaryQueue().addRequestEventListener(listener);
        HttpsRequestBuilder.create().setUrl("http://127.0.0.1:1/").setRawBody("a=1")
                .setHeaders(Collections.singletonMap("X-Token", "t1"))
                .sendFormRequest(RuntimeEnvironment.getApplication());
        // The listener is removed right after the send so that later requests on the shared queue
        // are not collected. This works only because the request is queued during sendFormRequest
        // itself.
        RequestManager.getSecondaryQueue().removeRequestEventListener(listener);

        // getHeaders on the queued request must return the header set on the builder.
        assertEquals("t1", queued.get(0).getHeaders().get("X-Token"));
    }
}
