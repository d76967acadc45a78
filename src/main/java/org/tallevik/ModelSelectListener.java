/*
 * Keeps single selection among puzzle models in a PuzzSelectHorizentationGroup: clears the
 * previous model's flag, flags the clicked PuzzModelBean, forwards to the group's outer listener
 * when set, then stores the item and rebinds the adapter.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.beans.PuzzModelBean;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

public class ModelSelectListener implements OnItemClickListener {
    final PuzzSelectHorizentationGroup group;

    public ModelSelectListener(PuzzSelectHorizentationGroup group) {
        this.group = group;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        if (PuzzSelectHorizentationGroup.getSelectedModel(group) != null) {
            PuzzSelectHorizentationGroup.getSelectedModel(group).setSelected(false);
        }
        ((PuzzModelBean) item).setSelected(true);

        if (PuzzSelectHorizentationGroup.getItemClickListener(group) != null) {
            PuzzSelectHorizentationGroup.getItemClickListener(group).onItemClick(adapter, item, position);
        }

        // Stored only after forwarding, so the outer listener still sees the previous model
        // through getSelectedModel; a non-PuzzModelBean item makes the casts throw.
        PuzzSelectHorizentationGroup.setSelectedModel(group, (PuzzModelBean) item);
        PuzzSelectHorizentationGroup.getAdapter(group).notifyDataSetChanged();
    }
}
