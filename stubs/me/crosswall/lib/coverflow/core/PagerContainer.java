/* Stands in for crosswall's coverflow PagerContainer (me.crosswall.lib.coverflow.core, not served): a frame round a narrower ViewPager that shows the pages beside the current one, lets them be swiped from anywhere in the frame, and reports taps on pages (a tapped side page also becomes current). */
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import org.tallevik.PositionClickListener;

public class PagerContainer extends FrameLayout {
    private ViewPager pager;
    private PositionClickListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tapping;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    /**
     * The pager is the first ViewPager among the children.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && pager == null; i++) {
            if (getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) getChildAt(i);
                pager.setClipChildren(false);
            }
        }
    }

    public void setPageItemClickListener(PositionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tapping = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    tapping = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    onTap(ev.getX());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tapping = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Touches beside the pager are handed to it, so the side pages can be swiped too.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pager == null) {
            return super.onTouchEvent(ev);
        }
        ev.offsetLocation(-pager.getLeft(), -pager.getTop());
        boolean handled = pager.dispatchTouchEvent(ev);
        ev.offsetLocation(pager.getLeft(), pager.getTop());
        return handled;
    }

    /**
     * Pages sit one pager width plus the page margin apart in the pager's scroll coordinates.
     */
    private void onTap(float x) {
        if (pager == null || pager.getAdapter() == null || pager.getWidth() == 0) {
            return;
        }
        float inPager = x - pager.getLeft() + pager.getScrollX();
        int step = pager.getWidth() + pager.getPageMargin();
        int position = (int) Math.floor(inPager / step);
        if (position < 0 || position >= pager.getAdapter().getCount()) {
            return;
        }
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (inPager >= child.getLeft() && inPager < child.getRight()) {
                page = child;
            }
        }
        if (position != pager.getCurrentItem()) {
            pager.setCurrentItem(position, true);
        }
        if (listener != null) {
            listener.onItemClick(page, position);
        }
    }
}
