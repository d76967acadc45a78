/*
 * Holds a border seek bar and a corner seek bar, inflated from a layout and bound with
 * ButterKnife. Each bar gets its own listener object bound to this group, and getListener exposes
 * the PuzzProgressListener registered through setOnSeekBarChangeListener.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;

import org.tallevik.FirstSeekBarListener;
import org.tallevik.SecondSeekBarListener;
import org.tallevik.PuzzProgressListener;

public class PuzzEditSeekBarGroup extends FrameLayout {
    @BindView(R.id.a0f)
    public SeekBar seekBarPuzzBorder;
    @BindView(R.id.a0g)
    public SeekBar seekBarPuzzCorner;

    private PuzzProgressListener listener;

    public PuzzEditSeekBarGroup(Context context) {
        this(context, null);
    }

    public PuzzEditSeekBarGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzEditSeekBarGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public static PuzzProgressListener getListener(PuzzEditSeekBarGroup group) {
        return group.listener;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.gi, this);
        // Binding must come after inflation so the two SeekBar fields can be found; the listener
        // setup below needs those fields filled.
        ButterKnife.bind(this);

        this.seekBarPuzzBorder.setOnSeekBarChangeListener(new FirstSeekBarListener(this));
        this.seekBarPuzzCorner.setOnSeekBarChangeListener(new SecondSeekBarListener(this));
    }

    /**
     * Progress of the border bar, or 0 when that bar is not bound.
     */
    public int getcurrentBorderValue() {
        if (this.seekBarPuzzBorder != null) {
            return this.seekBarPuzzBorder.getProgress();
        }
        return 0;
    }

    /**
     * A null listener is ignored, so any earlier listener stays in place.
     */
    public void setOnSeekBarChangeListener(PuzzProgressListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }
}
