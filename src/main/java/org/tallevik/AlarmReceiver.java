/*
 * Broadcast receiver that only logs each alarm's action under the tag AlarmReceiver; a null action
 * prints as "null".
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the alarms AlarmScheduler sets.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("AlarmReceiver", String.valueOf(intent.getAction()));
    }
}
