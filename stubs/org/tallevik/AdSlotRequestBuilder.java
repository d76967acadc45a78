/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

import android.content.Context;
import android.view.ViewGroup;

public class AdSlotRequestBuilder {
    public AdSlotRequestBuilder(Context context, String slotId) {
    }

    public AdSlotRequestBuilder setContainer(ViewGroup container) {
        return this;
    }

    public AdSlotRequestBuilder setViewBinder(NativeViewBinder binder) {
        return this;
    }

    public AdSlotRequestBuilder setSize(int width, int height) {
        return this;
    }

    public AdSlotRequest build() {
        return new AdSlotRequest();
    }
}
