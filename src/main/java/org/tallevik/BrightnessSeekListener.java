/*
 * Every progress change, whether from the user or from code, goes to AdjustView.applyBrightness
 * and updates the label. Touch start and stop are ignored.
 */
package org.tallevik;

import android.widget.SeekBar;

import com.drarerix.camera.widgets.AdjustView;

/**
 * Brightness slider: previews the picture at each position and shows the shift from neutral
 * (127), e.g. 200 shows 73.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final AdjustView adjustView;

    public BrightnessSeekListener(AdjustView adjustView) {
        this.adjustView = adjustView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AdjustView.applyBrightness(adjustView, progress);
        // The label is progress minus 127, so 0 shows -127 and 127 shows 0.
        adjustView.mTvBrightness.setText(String.valueOf(progress - 127));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
