/*
 * The corners are kept as a flat float array in layout coordinates. updateBounds derives rect,
 * size and shape from that array after construction and after every scale, so the three always
 * match the corners. shape is relative to rect, so it can be drawn at rect.left, rect.top, and
 * getRegion moves it back for hit tests.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;

import java.util.List;

/**
 * One piece of the puzzle: a polygon of the layout, the photo shown in it, and that photo's index
 * and path.
 */
public class PieceData {
    public Bitmap bitmap;
    /**
     * The polygon with the origin at the top-left of rect.
     */
    public Path shape;
    /**
     * rect's width and height.
     */
    public Point size;
    /**
     * The polygon's bounds in the layout.
     */
    public Rect rect;
    /**
     * An outline PuzzLayout fills under the piece; no layout of the configs has one, so it stays
     * null.
     */
    public Path path;
    public int index;
    private String url;
    /**
     * The corners as x, y pairs in the layout.
     */
    private final float[] points;

    /**
     * pointList holds the polygon's corners in the config's coordinates.
     */
    public PieceData(Bitmap bitmap, List<Point> pointList, String url) {
        this.bitmap = bitmap;
        this.url = url;
        this.points = new float[pointList.size() * 2];
        for (int i = 0; i < pointList.size(); i++) {
            points[i * 2] = pointList.get(i).x;
            points[i * 2 + 1] = pointList.get(i).y;
        }
        updateBounds();
    }

    private void updateBounds() {
        // The start values lie beyond any real coordinate, so the first corner sets all four
        // edges.
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        // Edges are rounded only here, and the corners stay floats. For example, (20,10), (80,10),
        // (50,60) give rect 20,10 to 80,60, size 60x50, and shape (0,0), (60,0), (30,50).
        rect = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        size = new Point(rect.width(), rect.height());
        shape = new Path();
        for (int i = 0; i < points.length; i += 2) {
            if (i == 0) {
                shape.moveTo(points[i] - rect.left, points[i + 1] - rect.top);
            } else {
                shape.lineTo(points[i] - rect.left, points[i + 1] - rect.top);
            }
        }
        // close joins the last corner to the first, so the list need not repeat it.
        shape.close();
    }

    /**
     * Scales the corners from the layout's origin; the bounds and shape follow.
     */
    public void scale(float scaleX, float scaleY) {
        // Scaling is from the layout origin, so the rect moves too: 0.5 applied to the example
        // above gives rect 10,5 to 40,30.
        for (int i = 0; i < points.length; i += 2) {
            points[i] *= scaleX;
            points[i + 1] *= scaleY;
        }
        updateBounds();
    }

    /**
     * The area of the layout the polygon covers, for hit tests.
     */
    public Region getRegion() {
        Path outline = new Path(shape);
        outline.offset(rect.left, rect.top);
        Region region = new Region();
        // The clip Region(rect) holds the area to the bounds, which the polygon already fits; a
        // new Region is made on each call.
        region.setPath(outline, new Region(rect));
        return region;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
