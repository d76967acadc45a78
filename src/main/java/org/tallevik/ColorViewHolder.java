/*
 * Binds one color group to a row: its name, a thumbnail shown only for groups not yet in the saved
 * set, and up to six circular swatches. Swatch taps come back through onClick. There they are
 * mapped to an index and passed to the listener installed by the adapter.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.drarerix.camera.beans.store.ColorItemBean.ColorBean;
import com.zeus.ads.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * All six swatches share this holder as their click handler, and onClick tells them apart by
     * view id.
     */
    public ColorViewHolder(ColorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        nameLabel = view.findViewById(R.id.t_);
        container = view.findViewById(R.id.t9);
        thumbnail = view.findViewById(R.id.t3);
        firstSwatch = view.findViewById(R.id.ta);
        secondSwatch = view.findViewById(R.id.tb);
        thirdSwatch = view.findViewById(R.id.tc);
        fourthSwatch = view.findViewById(R.id.td);
        fifthSwatch = view.findViewById(R.id.te);
        sixthSwatch = view.findViewById(R.id.tf);

        firstSwatch.setOnClickListener(this);
        secondSwatch.setOnClickListener(this);
        thirdSwatch.setOnClickListener(this);
        fourthSwatch.setOnClickListener(this);
        fifthSwatch.setOnClickListener(this);
        sixthSwatch.setOnClickListener(this);
    }

    /**
     * Returns null for an index past the end, so a group with fewer than six colors fills only its
     * leading swatches.
     */
    private ColorBean getSwatchColor(List<ColorBean> colors, int index) {
        if (colors.size() <= index) {
            return null;
        }

        return colors.get(index);
    }

    /**
     * Hides the swatch when it is not shown or has no color, and this resets recycled rows.
     * Color.parseColor throws IllegalArgumentException for an unparseable string. A selected color
     * gets a border of 3 passed through DensityUtil.dpToPxInt; other colors get no border.
     */
    private void bindSwatch(CircleImageView swatch, ColorBean swatchColor, boolean show) {
        if (swatch == null) {
            return;
        }

        if (!show || swatchColor == null) {
            swatch.setVisibility(View.GONE);
            return;
        }

        swatch.setVisibility(View.VISIBLE);
        swatch.setImageDrawable(new ColorDrawable(Color.parseColor(swatchColor.color)));
        swatch.setBorderWidth(swatchColor.isSelected() ? DensityUtil.dpToPxInt(3, this.adapter.colorView.getContext()) : 0);
    }

    /**
     * The tap is ignored when there is no listener, no group, or the index is past the list. For
     * example, with 4 colors, position 4 fails because size 4 < 5.
     */
    public void onSwatchClicked(int position, CircleImageView circleImageView) {
        if (listener == null || colorItem == null || colorItem.colors == null || colorItem.colors.size() < position + 1) {
            return;
        }

        ColorBean color = colorItem.colors.get(position);

        // The type is always COLOR and the second color is -1.
        listener.onColorSelected(GraffitiColorType.COLOR, Color.parseColor(color.color), -1, position);

        // Sets the flag only for groups in the saved set, without rebinding the row, so the border
        // shows when the row is next bound.
        if (AppPrefs.getInstance().getColors().contains(colorItem.getId())) {
            colorItem.colors.get(position).setSelected(true);
        }
    }

    /**
     * Every bind sets the thumbnail, name and all six swatches, so nothing is left over from the
     * group a recycled holder showed before.
     */
    public void bind(ColorItemBean colorItem) {
        this.colorItem = colorItem;

        int visibility = View.VISIBLE;
        // Groups already in the saved set hide the thumbnail; all others show it.
        if (AppPrefs.getInstance().getColors().contains(Integer.valueOf(colorItem.id))) {
            visibility = View.GONE;
        }

        thumbnail.setVisibility(visibility);

        List<ColorBean> colors = colorItem.colors;

        // With no colors, the row shows the group's name and no swatches.
        if (colors == null) {
            colors = Collections.emptyList();
        }

        nameLabel.setText(colorItem.getName());

        // For 3 colors, the first three swatches show and the fourth to sixth are set GONE. Colors
        // beyond the sixth are not displayed.
        int swatchCount = colors.size();

        bindSwatch(firstSwatch, getSwatchColor(colors, 0), swatchCount >= 1);
        bindSwatch(secondSwatch, getSwatchColor(colors, 1), swatchCount >= 2);
        bindSwatch(thirdSwatch, getSwatchColor(colors, 2), swatchCount >= 3);
        bindSwatch(fourthSwatch, getSwatchColor(colors, 3), swatchCount >= 4);
        bindSwatch(fifthSwatch, getSwatchColor(colors, 4), swatchCount >= 5);
        bindSwatch(sixthSwatch, getSwatchColor(colors, 5), swatchCount >= 6);
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    private TextView nameLabel;

    private CircleImageView firstSwatch;
    private CircleImageView secondSwatch;
    private CircleImageView thirdSwatch;
    private CircleImageView fourthSwatch;
    private CircleImageView fifthSwatch;
    private CircleImageView sixthSwatch;
    ImageView thumbnail;
    private RelativeLayout container;
    /**
     * Gives bindSwatch a context for converting the border width.
     */
    final ColorAdapter adapter;
    /**
     * Last group bound, which onSwatchClicked reads to resolve a tapped index.
     */
    private ColorItemBean colorItem;
    private ColorSelectListener listener;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ta:
                onSwatchClicked(0, this.firstSwatch);
                break;
            case R.id.tb:
                onSwatchClicked(1, this.secondSwatch);
                break;
            case R.id.tc:
                onSwatchClicked(2, this.thirdSwatch);
                break;
            case R.id.td:
                onSwatchClicked(3, this.fourthSwatch);
                break;
            case R.id.te:
                onSwatchClicked(4, this.fifthSwatch);
                break;
            case R.id.tf:
                onSwatchClicked(5, this.sixthSwatch);
                break;
            default:
                break;
        }
    }
}
