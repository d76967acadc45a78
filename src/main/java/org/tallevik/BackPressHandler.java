/*
 * The time of the last press that did not exit is kept in a static field shared by all callers. A
 * press less than 2000 ms after it calls onFinish; any other press records its time and shows the
 * toast.
 */
package org.tallevik;

import android.widget.Toast;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;

/**
 * Leaving the home screen takes a second back press within two seconds of the first.
 */
public class BackPressHandler {
    private static long lastPress;

    public static boolean shouldHandle() {
        return true;
    }

    public static void handle(FinishCallback callback) {
        long now = System.currentTimeMillis();
        if (now - lastPress < 2000) {
            callback.onFinish();
        } else {
            lastPress = now;
            Toast.makeText(AppConfig2.getContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
        }
    }

    public static void release() {
        // After this, now - 0 is far above 2000, so the next press counts as a first press.
        lastPress = 0;
    }
}
