/*
 * A pair of Points, kept by reference rather than copied.
 */
package org.tallevik;

import android.graphics.Point;

public class TwoPoints {
    public Point pointA;
    public Point pointB;

    public TwoPoints(Point point, Point point2) {
        this.pointA = point;
        this.pointB = point2;
    }
}
