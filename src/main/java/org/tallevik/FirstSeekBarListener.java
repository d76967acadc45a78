/*
 * Forwards the first seek bar's progress to the group's PuzzProgressListener as onFirstProgress.
 * This happens whether the change came from the user or from code, and touch start and stop are
 * ignored.
 */
package org.tallevik;

import android.widget.SeekBar;

import com.drarerix.camera.widgets.PuzzEditSeekBarGroup;

public class FirstSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PuzzEditSeekBarGroup seekBarGroup;

    public FirstSeekBarListener(PuzzEditSeekBarGroup seekBarGroup) {
        this.seekBarGroup = seekBarGroup;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The listener is fetched again on each change. Changes made while none is set are
        // dropped, not queued.
        if (PuzzEditSeekBarGroup.getListener(seekBarGroup) != null)
            PuzzEditSeekBarGroup.getListener(seekBarGroup).onFirstProgress(progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
