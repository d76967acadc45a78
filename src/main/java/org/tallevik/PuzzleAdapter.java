/*
 * ItemAdapter for puzzle screens. A viewType fixed at construction picks one row kind for the
 * whole list: 0 gives puzzle-model rows and 1 gives background rows. The viewType argument passed
 * to onCreateViewHolder is not used.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PuzzBackGround;
import com.drarerix.camera.beans.PuzzModelBean;

public class PuzzleAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
    private final Context context2;
    private final int viewType;

    public PuzzleAdapter(Context context, int viewType) {
        super(context);
        this.context2 = context;
        this.viewType = viewType;
    }


    @Override
    protected void bindItem(RecyclerView.ViewHolder vh, Object item) {

        // The item is cast to match the holder, so the list's items must be PuzzBackGround objects
        // for background rows and PuzzModelBean objects for model rows.
        if (vh instanceof PuzzBackgroundViewHolder) {
            ((PuzzBackgroundViewHolder) vh).bind(((PuzzBackGround) item));
        }
        if (vh instanceof PuzzModelViewHolder) {
            ((PuzzModelViewHolder) vh).bind(((PuzzModelBean) item));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder baseViewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Decided by the field set in the constructor, so every row in one adapter uses the same
        // layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.er,
                    null);
            baseViewHolder = new PuzzModelViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.eq,
                    null);
            baseViewHolder = new PuzzBackgroundViewHolder(view);
        }
        return baseViewHolder;
    }
}
