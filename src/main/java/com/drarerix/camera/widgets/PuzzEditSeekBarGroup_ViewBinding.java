/*
 * Binds PuzzEditSeekBarGroup's two seek bars in ButterKnife's pattern. The constructor looks up
 * each bar by id in the source view and assigns it to the target's field; the lookup fails if a
 * view is missing or has the wrong type. unbind clears both fields.
 */
package com.drarerix.camera.widgets;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class PuzzEditSeekBarGroup_ViewBinding implements Unbinder {
    private PuzzEditSeekBarGroup target;

    public PuzzEditSeekBarGroup_ViewBinding(PuzzEditSeekBarGroup target, View source) {
        this.target = target;
        target.seekBarPuzzBorder = Utils.findRequiredViewAsType(source, R.id.a0f, "field 'seekBarPuzzBorder'", SeekBar.class);
        target.seekBarPuzzCorner = Utils.findRequiredViewAsType(source, R.id.a0g, "field 'seekBarPuzzCorner'", SeekBar.class);
    }

    @Override
    public void unbind() {
        PuzzEditSeekBarGroup target = this.target;
        // unbind works once. A second call throws because target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.seekBarPuzzBorder = null;
        target.seekBarPuzzCorner = null;
    }
}
