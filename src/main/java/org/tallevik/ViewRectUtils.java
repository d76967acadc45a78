package org.tallevik;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Per-thread scratch objects let getDescendantRect run without allocating, and keep threads from
 * sharing one mutable Matrix or RectF.
 */
class ViewRectUtils {

    // Ensure each thread has its own temporary objects.
    private static final ThreadLocal<Matrix> matrixPool = new ThreadLocal<Matrix>();
    private static final ThreadLocal<RectF> rectPool = new ThreadLocal<RectF>();


    /**
     * Maps a rect given in the child's coordinates into the coordinates of the given parent.
     */
    public static void getDescendantRect(ViewGroup parent, View child, Rect out) {

        Matrix m = matrixPool.get();
        if (m == null) {
            m = new Matrix();
            matrixPool.set(m);
        } else {
            // A reused matrix still holds the previous call's transform, so it must be cleared
            // before concatenating.
            m.reset();
        }

        concatParentMatrix(parent, child, m);

        RectF f = rectPool.get();
        if (f == null) {
            f = new RectF();
            rectPool.set(f);
        }

        // No reset is needed for the rect because set overwrites all four edges.
        f.set(out);
        m.mapRect(f); // Map the Rectangle (left, top, right, bottom) using Matrix m

        // Adding 0.5 before the int cast rounds non-negative edges to nearest, e.g. 10.5 gives 11
        // and 10.4 gives 10. Negative edges truncate toward zero, e.g. -2.7 gives -2.
        out.set(
            (int) (f.left + 0.5F),
            (int) (f.top + 0.5F),
            (int) (f.right + 0.5F),
            (int) (f.bottom + 0.5F)
        );
    }

    // Collects the translations and transforms from view up to destParent into m.
    static void concatParentMatrix(ViewParent destParent, View view, Matrix m) {

        ViewParent p = view.getParent();
        // The walk stops at destParent or at a non-View parent. destParent's own scroll is never
        // applied.
        if (p instanceof View && p != destParent) {
            View vp = (View)p;
            concatParentMatrix(destParent, vp, m);
            // Child positions are measured in the parent's scrolled content, so the parent's
            // scroll offset is removed.
            m.preTranslate(-(vp).getScrollX(), -(vp).getScrollY());
        }

        m.preTranslate(view.getLeft(), view.getTop());

        final Matrix m2 = view.getMatrix();

        // Skips a needless concatenation for views with no rotation, scale or translation.
        if (!m2.isIdentity()) {
            m.preConcat(m2);
        }
    }

}
