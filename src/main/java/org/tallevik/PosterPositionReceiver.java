package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.SimplePosterActivity;

public class PosterPositionReceiver extends BroadcastReceiver {
    final SimplePosterActivity activity;

    public PosterPositionReceiver(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry extras. A missing "position" key gives 0, and that is stored as
        // watermarkIndex.
        activity.watermarkIndex = intent.getExtras().getInt("position");
    }
}
