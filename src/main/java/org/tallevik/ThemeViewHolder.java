/*
 * Holds a theme row's image and title views, looked up once when created, and fills them from a
 * ThemeItem.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

class ThemeViewHolder extends RecyclerView.ViewHolder {
    final ThemeAdapter adapter;
    private ImageView imageView;
    private TextView titleView;

    public ThemeViewHolder(final ThemeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.pw);
        this.titleView = itemView.findViewById(R.id.px);
    }

    public void bind(ThemeItem item) {
        this.imageView.setImageResource(item.imageRes);
        // The text is an int, so setText reads it as a string resource id, not as a number to
        // display.
        this.titleView.setText(item.text);
    }
}
