package com.drarerix.camera.beans;

import android.app.Activity;
import android.content.Intent;

import com.sherly.sweet.camera.R;

/**
 * Shares the app through the system's share chooser.
 */
public class Share {
    public void shareMorePlatform(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_share_text, activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
    }
}
