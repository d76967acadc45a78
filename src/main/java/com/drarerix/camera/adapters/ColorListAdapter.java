/*
 * Shows a list of named color groups, one row per group, with the group name and a horizontal
 * strip of rounded square swatches built from the item's color strings. Rows are made by inflating
 * a layout into a ColorItemVH. bindItem hands each item to the holder's bindColors, which rebuilds
 * the swatch strip on every bind.
 */
package com.drarerix.camera.adapters;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

import java.util.List;

import org.tallevik.DimenUtil;
import org.tallevik.ItemAdapter;

public class ColorListAdapter extends ItemAdapter<ColorItemBean, ColorListAdapter.ColorItemVH> {


    public ColorListAdapter(Context context) {
        super(context);
    }

    public ColorItemVH createHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.el, null);
        return new ColorItemVH(convertView);
    }

    @Override
    protected void bindItem(ColorItemVH holder, ColorItemBean item) {
        holder.bindColors(item);
    }

    @Override
    public ColorItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both creation paths go through createHolder.
        return createHolder(parent, viewType);
    }

    static class ColorItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.u2)
        TextView mTvColorName;
        @BindView(R.id.u3)
        LinearLayout mLlColorListContainer;

        public ColorItemVH(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row. It must run before bindColors uses
            // them.
            ButterKnife.bind(this, itemView);
        }


        public void bindColors(ColorItemBean item) {


            mTvColorName.setText(item.name);

            List<ColorItemBean.ColorBean> colorList = item.colors;
            // 40 dp and 8 dp are converted to pixels and truncated. At density 2.0 a swatch is 80
            // px square with a 16 px left margin.
            int rcSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, itemView.getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, itemView.getResources().getDisplayMetrics());
            // A null colors list leaves the row with only its name. A recycled row drops the
            // swatches of the item it showed before.
            mLlColorListContainer.removeAllViews();
            if (colorList != null) {
                for (ColorItemBean.ColorBean color : colorList) {
                    RoundCornerImageView imageView = new RoundCornerImageView(itemView.getContext());
                    imageView.setRadius(DimenUtil.dpToPx(3f));
                    imageView.setType(0);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rcSize, rcSize);
                    // Only a left margin is set, so each swatch is spaced from the one before it
                    // and from the row start.
                    lp.setMargins(margin, 0, 0, 0);
                    imageView.setLayoutParams(lp);
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB and some color names, and throws
                    // IllegalArgumentException otherwise, which stops binding this row part way.
                    int colorValue = Color.parseColor(color.color);
                    imageView.setImageDrawable(new ColorDrawable(colorValue));
                    mLlColorListContainer.addView(imageView);
                }
            }
        }
    }
}
