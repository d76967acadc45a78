/*
 * Groups three Points. The references are kept as passed, so later changes to those Point objects
 * also appear here.
 */
package org.tallevik;

import android.graphics.Point;

public class ThreePoints {
    public Point pointA;
    public Point pointB;
    public Point pointC;

    public ThreePoints(Point a, Point b, Point c) {
        this.pointA = a;
        this.pointB = b;
        this.pointC = c;
    }
}
