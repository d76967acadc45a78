/*
 * Returns the straight-line distance between the first two pointers of a touch event, or 0 when
 * the event is null or has only one pointer.
 */
package org.tallevik;

import android.view.MotionEvent;

public class PinchUtils {
    public static float getPointerDistance(MotionEvent event) {
        float pointerDistance = 0.0f;

        if (event != null && event.getPointerCount() > 1) {
            double horizontalDistance = event.getX(0) - event.getX(1);
            double verticalDistance = event.getY(0) - event.getY(1);
            pointerDistance = (float) Math.sqrt(horizontalDistance * horizontalDistance + verticalDistance * verticalDistance);

        }
        return pointerDistance;
    }
}
