/*
 * Lists the font-size choices built by FontSizePicker. Each row is bound to one GraffitiFontSize
 * and gets a click listener for its position. That listener updates the selection shared through
 * selectedSize.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.GraffitiFontSize;

import java.util.List;

class FontSizeAdapter extends RecyclerView.Adapter {

    /**
     * The list is held as given and must be non-null, since getItemCount reads its size.
     */
    public FontSizeAdapter(FontSizePicker picker, Context context, List sizes) {
        this.picker = picker;
        this.context = context;
        this.sizes = sizes;
    }

    public FontSizeViewHolder createItemHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.e_, parent, false);
        return new FontSizeViewHolder(this, view);
    }

    /**
     * A new listener per bind keeps the click tied to the position currently shown by a recycled
     * row.
     */
    public void bindItemHolder(FontSizeViewHolder holder, int position) {
        holder.bind(sizes.get(position), position);
        holder.itemView.setOnClickListener(new FontSizeClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((FontSizeViewHolder) holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

  final FontSizePicker picker;

  /**
   * The size chosen last; FontSizeClickListener clears its flag before marking a new one.
   */
  GraffitiFontSize selectedSize;

  List<GraffitiFontSize> sizes;
  private Context context;
  private int selectedIndex = -1;
}
