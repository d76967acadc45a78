/*
 * Keeps single selection among puzzle backgrounds in a PuzzSelectHorizentationGroup: clears the
 * old selection's flag, flags the clicked item, forwards the click to the group's outer listener
 * if set, then stores the item as selected and rebinds the list.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.beans.PuzzBackGround;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

public class BackgroundSelectListener implements OnItemClickListener {
    final PuzzSelectHorizentationGroup group;

    public BackgroundSelectListener(PuzzSelectHorizentationGroup group) {
        this.group = group;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        if (PuzzSelectHorizentationGroup.getSelectedBackground(group) != null) {
            PuzzSelectHorizentationGroup.getSelectedBackground(group).setSelected(false);
        }
        ((PuzzBackGround) item).setSelected(true);

        // During this call the group still reports the previous background as selected, though its
        // flag is already cleared; the item must be a PuzzBackGround or the casts throw.
        if (PuzzSelectHorizentationGroup.getItemClickListener(group) != null) {
            PuzzSelectHorizentationGroup.getItemClickListener(group).onItemClick(adapter, item, position);
        }

        PuzzSelectHorizentationGroup.setSelectedBackground(group, (PuzzBackGround) item);
        PuzzSelectHorizentationGroup.getAdapter(group).notifyDataSetChanged();
    }
}
