/*
 * Every progress change goes to AdjustView.applyChannelScale and updates the label beside it.
 * Touch start and stop do nothing.
 */
package org.tallevik;

import android.widget.SeekBar;

import com.drarerix.camera.widgets.AdjustView;

/**
 * Contrast slider: previews the picture at each position and shows the shift from neutral (127),
 * e.g. 0 shows -127.
 */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    final AdjustView adjustView;

    public ContrastSeekListener(AdjustView adjustView) {
        this.adjustView = adjustView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AdjustView.applyChannelScale(adjustView, progress);
        // Progress 127 shows 0; values below 127 show negative numbers.
        adjustView.mTvContrast.setText(String.valueOf(progress - 127));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
