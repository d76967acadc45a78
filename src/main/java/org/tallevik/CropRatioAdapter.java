/*
 * Reads its items from the static PhotoCropActivity.getCropRatioItems on every call instead of
 * keeping a copy, so the selection flags live on the shared item objects. Each RatioHolder is its
 * own click listener and passes its adapter position to select. select rewrites every isSelected
 * flag, redraws all cells and then tells the listener.
 */
package org.tallevik;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.sherly.sweet.camera.R;

import java.util.List;

/**
 * The crop ratios of PhotoCropActivity.getCropRatioItems, one cell each (icon and name). A tap
 * makes that ratio the only selected one and tells the listener.
 */
public class CropRatioAdapter extends RecyclerView.Adapter<CropRatioAdapter.RatioHolder> {
    final PhotoCropActivity activity;
    private final Context context;
    private OnItemClickListener<CropRatioItem> listener;

    public CropRatioAdapter(PhotoCropActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private List<CropRatioItem> items() {
        return PhotoCropActivity.getCropRatioItems();
    }

    public void setOnItemClickListener(OnItemClickListener<CropRatioItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @Override
    public RatioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioHolder(LayoutInflater.from(context).inflate(R.layout.crop_ratio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RatioHolder holder, int position) {
        CropRatioItem item = items().get(position);
        holder.icon.setImageResource(item.src);
        holder.name.setText(item.ratio);
        holder.itemView.setSelected(item.isSelected);
    }

    void select(int position) {
        // getAdapterPosition returns NO_POSITION (-1) for a cell that is being removed or laid out
        // again; such clicks are ignored.
        if (position < 0) {
            return;
        }
        List<CropRatioItem> items = items();
        for (int i = 0; i < items.size(); i++) {
            // Every other flag is cleared, so exactly one stays set; a tap at 2 of 4 leaves false,
            // false, true, false.
            items.get(i).isSelected = i == position;
        }
        // The whole list is redrawn because the previously selected cell changed too.
        notifyDataSetChanged();
        if (listener != null) {
            // Called after the redraw is requested; tapping an already selected cell still calls
            // it.
            listener.onItemClick(this, items.get(position), position);
        }
    }

    class RatioHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView name;

        RatioHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.crop_ratio_icon);
            name = itemView.findViewById(R.id.crop_ratio_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it stays correct after items move.
            select(getAdapterPosition());
        }
    }
}
