/*
 * Supplies the rows of the color-group list. Each row is a ColorViewHolder whose thumbnail image
 * depends on the owning picker's mode. The holder is bound to one ColorItemBean and given a fresh
 * per-position listener. The whole data list is replaced through setColors, which redraws every
 * row.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.drarerix.camera.beans.store.ColorItemBean.ColorBean;

import java.util.List;

class ColorAdapter extends RecyclerView.Adapter {
    public ColorAdapter(ColorPickerView colorView, Context context) {
        this.colorView = colorView;
        this.context = context;
    }

    public Context context;

    /**
     * Called from onCreateViewHolder, so each holder picks its thumbnail once, when it is created,
     * and keeps it through recycling.
     */
    public ColorViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.e9, parent, false);
        ColorViewHolder holder = new ColorViewHolder(this, view);

        // Pickers built from XML never set mode, so it stays null and those rows get s2.
        int res = (colorView.mode == FunctionMode.MODE_FUNCTION_GRAFFITI) ? R.drawable.s0 : R.drawable.s2;
        holder.thumbnail.setImageResource(res);
        return holder;
    }

    /**
     * Holds the caller's list by reference and rebinds all rows; null is accepted and shows an
     * empty list.
     */
    public void setColors(List<ColorItemBean> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    /**
     * A new listener is made on every bind because a recycled holder can land on a different
     * position.
     */
    public void bindItemHolder(ColorViewHolder holder, int position) {
        holder.bind(colors.get(position));
        holder.setListener(new ColorRowSelectListener(this, position));
    }

    public void setOnColorClickListener(ColorSelectListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setColors or when no config exists, yields zero rows.
        return colors == null ? 0 : colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ColorViewHolder instances.
        bindItemHolder((ColorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Owning picker; holders read its mode at creation and its context for border sizing.
     */
    final ColorPickerView colorView;

    ColorSelectListener clickListener;

    List<ColorItemBean> colors;

    ColorBean selectedColor;
}
