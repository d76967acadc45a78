/*
 * Inflates R.layout.g7 into itself and gives the icon and label touch listeners a reference to
 * this view. It reroutes touches itself: dispatchTouchEvent forwards only ACTION_UP, to whichever
 * of the icon or label lies under the point. Every other event is claimed without reaching the
 * children.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

import org.tallevik.BottomClickListener;
import org.tallevik.FunctionMode;
import org.tallevik.IconTouchListener;
import org.tallevik.LabelTouchListener;

public class AdjustBottomView extends RelativeLayout{

    private ImageView iconView;
    private RelativeLayout controlLayout;
    private TextView labelView;

    public BottomClickListener listener = null;

    public AdjustBottomView(Context context) {
        this(context, null);
    }
    public AdjustBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.g7, this);
        iconView = (ImageView) view.findViewById(R.id.zi);
        labelView = (TextView) view.findViewById(R.id.uk);
        controlLayout = (RelativeLayout) view.findViewById(R.id.zh);

        iconView.setOnTouchListener(new IconTouchListener(this));
        labelView.setOnTouchListener(new LabelTouchListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Starting at true reports ACTION_DOWN and MOVE as handled, which keeps this view the
        // touch target so the later ACTION_UP arrives here.
        boolean result = true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // The point is in this view's coordinates, while getLeft/Top/Right/Bottom are
                // relative to each child's parent, so the test lines up only for views placed in
                // this layout's own frame. A point on neither view still returns true without
                // forwarding. Region excludes the right and bottom edges.
                int x = (int) event.getX();
                int y = (int) event.getY();
                Region iconRegion = new Region(iconView.getLeft(), iconView.getTop(), iconView.getRight(), iconView.getBottom());
                if(iconRegion.contains(x, y)){
                    // The icon receives the UP event with no DOWN before it, and its result
                    // becomes this view's result.
                    result = iconView.dispatchTouchEvent(event);
                } else {
                    Region labelRegion = new Region(labelView.getLeft(), labelView.getTop(), labelView.getRight(), labelView.getBottom());
                    if(labelRegion.contains(x, y)){
                        result = labelView.dispatchTouchEvent(event);
                    }
                }
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    public void setFunctionType(FunctionMode functionMode) {
    }

    public void setOnBottomClickListener(BottomClickListener listener) {
        this.listener = listener;
    }
}
