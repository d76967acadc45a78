/*
 * Takes the mode bar's choice and writes it into the fragment through StickerFragment's static
 * setter on every change, without comparing it with the current mode.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * A tool picked in the editor fragment's mode bar becomes the fragment's mode.
 */
public class PhotoActionBarItemClickListener implements FunctionModeListener {
    final StickerFragment fragment;

    public PhotoActionBarItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(FunctionMode selectedMode) {
        StickerFragment.setFunctionModeOf(fragment, selectedMode);
    }
}
