package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.GraffitiFontSize;

/**
 * Binds one font-size row. The indicator's height is set to the size value in pixels, and the
 * thumbnail background reflects whether the size is selected.
 */
class FontSizeViewHolder extends RecyclerView.ViewHolder {
    public FontSizeViewHolder(FontSizeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        label = itemView.findViewById(R.id.th);
        indicator = itemView.findViewById(R.id.ti);
        thumbnail = itemView.findViewById(R.id.tg);
    }

    public void bind(GraffitiFontSize size, int position) {

        // The cast requires the indicator to sit inside a RelativeLayout; otherwise
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) indicator.getLayoutParams();
        // From getData the indicator heights are 3, 18 and 33 pixels.
        layoutParams.height = size.getFontSize();
        indicator.setLayoutParams(layoutParams);

        // cy marks the selected size and cz the others; the background is reset on each bind for
        // recycled rows.
        int background = size.isSelected() ? R.drawable.cy : R.drawable.cz;
        thumbnail.setBackgroundResource(background);

        label.setText(size.getFontName());

    }

    private TextView label;
    private View indicator;
    private ImageView thumbnail;

    final FontSizeAdapter adapter;
}
