package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.ColorItemBean;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;


/**
 * Header row: pack name, description, and one round swatch per entry in colors.
 */
class StoreColorDetailAdapter$HeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.to)
        TextView mTvColorName;
        @BindView(R.id.tp)
        TextView mTvColorDescribe;
        @BindView(R.id.tq)
        LinearLayout mLlContainer;

        public StoreColorDetailAdapter$HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindColorItem(ColorItemBean colorItem) {
            mTvColorName.setText(colorItem.name);
            mTvColorDescribe.setText(colorItem.describe);
            List<ColorItemBean.ColorBean> colors = colorItem.colors;
            // 40dp and 8dp converted to pixels and truncated. At density 2.0 that gives 80px and
            // 16px.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, itemView.getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, itemView.getResources().getDisplayMetrics());
            // A null color list leaves the container as it is.
            if (colors != null) {
                for (ColorItemBean.ColorBean color : colors) {
                    CircleImageView circleView = new CircleImageView(itemView.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    // Only a left margin is set, so the first swatch is also indented by 8dp.
                    params.setMargins(margin, 0, 0, 0);
                    circleView.setLayoutParams(params);
                    // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name. Any other
                    // string throws IllegalArgumentException and stops the loop.
                    int parsedColor = Color.parseColor(color.color);
                    circleView.setImageDrawable(new ColorDrawable(parsedColor));
                    mLlContainer.addView(circleView);
                }
            }
        }
    }
