/*
 * Handles the picker's local broadcasts: it saves the received item id in the user's color set and
 * then rebuilds the picker's list.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ColorUpdateReceiver extends BroadcastReceiver{

    ColorUpdateReceiver(ColorPickerView colorView) {
        this.colorView = colorView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only ACTION_TYPE_DEIT_COLOR passes this test; any other action, including
        // action_update_view, does nothing here.
        if (!"action_update_view".equals(intent.getAction()) && "ACTION_TYPE_DEIT_COLOR".equals(intent.getAction())) {
            // When the extra is missing, the id defaults to 0 and 0 is what gets saved.
            int id = intent.getIntExtra("download_item_id", 0);

            AppPrefs.getInstance().addColor(id);
            // Refreshing reorders the list, so the newly saved group moves into the owned section.
            if (colorView.adapter != null) {
                colorView.refreshColors();
            }
        }
    }

    final ColorPickerView colorView;
}
