/*
 * Draws a green rounded-square focus marker where the user taps and reports a square focus area to
 * an OnFocusListener. An ACTION_DOWN inside the vertical band between edgeMargin and bottomBound
 * starts a Rebound spring toward 1.2, whose listener receives the tap point. Static helpers expose
 * currentSize, path building and the hide task to outside code. Every touch first sends
 * onFocusEnd, and the view consumes all touches even when tap-to-focus is off.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import com.zeus.ads.util.DensityUtil;

import org.tallevik.CommonUtil;
import org.tallevik.HideFocusTask;
import org.tallevik.FocusSpringListener;
import org.tallevik.OnFocusListener;

public class FocusView extends View {
    private Paint paint;

    /**
     * onDraw draws the marker only while this is true; showFocusAt sets it and hideFocus clears
     * it.
     */
    private boolean focusing = false;
    private Path focusPath;
    /**
     * focusSize fixes the reported focus area; currentSize sets the drawn marker and may change
     * while the spring runs.
     */
    private int focusSize;//基础的focussize
    private int currentSize;//targetsize

    private SpringSystem springSystem;
    private Spring scaleSpring;
    /**
     * Taps count only when y is strictly between edgeMargin and bottomBound.
     */
    private int edgeMargin;
    private int bottomBound;

    private OnFocusListener focusListener;

    private Runnable hideTask=new HideFocusTask(this);

    private boolean enabled=true;

    public FocusView(Context context) {
        this(context,null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusView();
    }

    public static int getFocusSize(FocusView focusView){
        return focusView.focusSize;
    }

    /**
     * Reuses one Path to build a square of side currentSize centred on the point, with 10 px
     * corners. Example: currentSize 150 at (200,300) spans 125..275 by 225..375. A path must exist
     * before a draw with focusing true, because showFocusAt doesn't build one.
     */
    private Path buildFocusPath(int x,int y){
        int margin=currentSize/2;
        if(focusPath==null){
            focusPath=new Path();
        }
        focusPath.reset();
        RectF rectF=new RectF(x-margin,y-margin,x+margin,margin+y);
        focusPath.addRoundRect(rectF,10,10, Path.Direction.CW);
        return focusPath;
    }

    private void initFocusView(){
        // 75 dp in pixels, truncated by the cast; density 2.0 gives 150.
        this.focusSize= (int) (75*getContext().getResources().getDisplayMetrics().density);
        currentSize=focusSize;
        this.springSystem=SpringSystem.create();
        this.paint=new Paint();
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        edgeMargin = DensityUtil.dpToPxInt(30.0F, getContext());
        // Uses the full screen height, not this view's height. A 1920 px screen at density 3 gives
        // 1920 - 90 = 1830.
        bottomBound=CommonUtil.getScreenHeight(getContext())-DensityUtil.dpToPxInt(30.0F,getContext());
    }

    public static int setCurrentSize(FocusView focusView,int size){
        focusView.currentSize=size;
        return size;
    }

    public static Path buildFocusPathOf(FocusView focusView,int x,int y){
        return focusView.buildFocusPath(x,y);
    }

    public static Path setFocusPath(FocusView focusView,Path path){
        focusView.focusPath=path;
        return path;
    }

    public static Runnable getHideTask(FocusView focusView){
        return focusView.hideTask;
    }

    private void drawFocus(Canvas canvas){
        canvas.drawPath(focusPath,paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(focusing){
            drawFocus(canvas);
        }else {
            // Drawing transparent with the default blend leaves the canvas unchanged.
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    private void handleTouch(MotionEvent event){
        int downy = (int) event.getY();
        int downx = (int) event.getX();
        // Comparisons are strict, so y exactly at edgeMargin is ignored; x isn't checked.
        if (downy > edgeMargin && downy < bottomBound) {
            showFocusAt(downx, downy);
            notifyFocusAt((int)event.getX(),(int)event.getY());
        }
    }
    private void notifyFocusAt(int x,int y){
        if(focusListener!=null){
            // Uses focusSize, not currentSize, so the reported area stays fixed during the
            // animation. Example: 150 at (200,300) gives Rect(125,225,275,375).
            int margin=focusSize/2;
            Rect rect=new Rect(x-margin,y-margin,x+margin,margin+y);
            focusListener.onFocus(rect);
        }
    }
    private void notifyFocusEnd(){
        if(focusListener!=null){
            focusListener.onFocusEnd();
        }
    }
    public void hideFocus(){
        focusing=false;
        invalidate();
    }
    public void showFocusAt(int x,int y) {
        this.focusing=true;
        // Any running spring is destroyed first, so only the newest tap's spring drives the
        // marker.
        if(scaleSpring!=null){
            scaleSpring.destroy();
            scaleSpring=null;
        }
        scaleSpring=springSystem.createSpring();
        scaleSpring.addListener(new FocusSpringListener(this,x,y));
        scaleSpring.setEndValue(1.2f);
        // Cancels a pending hide so an earlier tap's hide doesn't cut short this marker; this
        // method doesn't schedule a hide itself.
        removeCallbacks(hideTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for every action, including MOVE and UP, and even when disabled.
        notifyFocusEnd();
        if(enabled){
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    handleTouch(event);
                    break;
            }
        }
        // Always consumes the event, so touches never pass to views beneath.
        return true;
    }

    /**
     * Turns tap-to-focus on or off.
     * @param enabled
     */
    public void setFocusEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnFocusChangeListener(OnFocusListener focusListener) {
        this.focusListener = focusListener;
    }
}
