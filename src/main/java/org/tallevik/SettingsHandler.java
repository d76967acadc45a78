/*
 * Reacts to message what 0, which CacheClearTask sends after a clear: it shows the bh toast and
 * refreshes the detail text with the current cache size. Other message codes are ignored.
 */
package org.tallevik;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SettingsHandler extends Handler {

    final SettingsActivity activity;

    public SettingsHandler(SettingsActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        default:
            return;

        case 0:
            Toast.makeText(activity, R.string.bh, Toast.LENGTH_SHORT).show();
            try
            {
                SettingsActivity.getDetailText(activity).setText(CacheUtils.getCacheSize(activity));
            }
            catch (Exception exception)
            {
                // If reading the size fails, the old text stays in place after the toast has
                // already shown.
                exception.printStackTrace();
            }
            return;
        }
    }
}
