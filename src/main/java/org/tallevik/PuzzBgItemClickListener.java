/*
 * Sets the puzzle layout's background to the tapped background's thumbnail resource.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.beans.PuzzBackGround;
import com.drarerix.camera.fragment.PuzzFragment;

/**
 * A tapped background fills the puzzle behind its pieces; it shows in the gaps the border leaves.
 */
public class PuzzBgItemClickListener implements OnItemClickListener {
    final PuzzFragment fragment;

    public PuzzBgItemClickListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // The cast expects every item in this list to be a PuzzBackGround.
        fragment.puzzLayout.setBackgroundResource(((PuzzBackGround) item).getThumbnailImgResId());
    }
}
