/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

import android.app.Dialog;
import android.content.Context;

public class AdDialog extends Dialog {
    public AdDialog(Context context) {
        super(context);
    }
}
