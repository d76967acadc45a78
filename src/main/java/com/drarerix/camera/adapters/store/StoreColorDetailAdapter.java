/*
 * Lays out one colour pack as a vertical list. Position 0 is a header with the name, the
 * description and a row of round colour swatches, and each later position is a photo loaded with
 * Glide. setColorItem supplies the item and refreshes the whole list. View type 0 or 1 picks the
 * holder in onCreateViewHolder, and onBindViewHolder dispatches on the holder's class.
 */
package com.drarerix.camera.adapters.store;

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
import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;


public class StoreColorDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ColorItemBean colorItem;

    public StoreColorDetailAdapter(Context context) {
        this.context = context;
    }

    public void setColorItem(ColorItemBean colorItem) {
        this.colorItem = colorItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per photo: 3 photos give 4 rows, and no item gives 0. photos
        // must not be null once an item is set.
        return (colorItem == null ? 0 : colorItem.photos.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every other position uses the photo holder.
        return (position == 0 ? 0 : 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Binding picks by holder class. Photo rows pass the raw adapter position, header
        // included, to getColorImgUrl.
        if (holder instanceof HeaderVH) {
            ((HeaderVH) holder).bindColorItem(colorItem);
        } else if (holder instanceof ImageVH) {
            ((ImageVH) holder).bindImage(colorItem, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            // Inflated without a parent, so the layout parameters of the layout's root are not
            // applied by the RecyclerView.
            View header = LayoutInflater.from(context).inflate(R.layout.ec, null);
            return new HeaderVH(header);
        } else {
            View item = LayoutInflater.from(context).inflate(R.layout.ed, null);
            return new ImageVH(item);
        }
    }

    static class HeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.to)
        TextView mTvColorName;
        @BindView(R.id.tp)
        TextView mTvColorDescribe;
        @BindView(R.id.tq)
        LinearLayout mLlContainer;

        public HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindColorItem(ColorItemBean colorItem) {
            mTvColorName.setText(colorItem.name);
            mTvColorDescribe.setText(colorItem.describe);
            List<ColorItemBean.ColorBean> colors = colorItem.colors;
            // The 40dp swatch size and 8dp left margin are converted to pixels for this screen; at
            // density 2.0 they become 80 and 16 px.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, itemView.getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, itemView.getResources().getDisplayMetrics());
            if (colors != null) {
                // Each colour becomes one square circle view with a left margin, filled with a
                // solid drawable of that colour.
                for (ColorItemBean.ColorBean color : colors) {
                    CircleImageView circleView = new CircleImageView(itemView.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(margin, 0, 0, 0);
                    circleView.setLayoutParams(params);
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException on anything else, so a malformed colour string
                    // fails the bind.
                    int parsedColor = Color.parseColor(color.color);
                    circleView.setImageDrawable(new ColorDrawable(parsedColor));
                    mLlContainer.addView(circleView);
                }
            }
        }
    }

    static class ImageVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tr)
        RoundCornerImageView mCornerImageView;

        public ImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindImage(ColorItemBean colorItem, int position) {
            // The image is centre-cropped, cross-faded in and shows a placeholder while loading.
            // DiskCacheStrategy.RESULT caches the transformed image rather than the source.
            Glide.with(itemView.getContext())
                    .load(colorItem.getColorImgUrl(position))
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.sv)
                    .into(mCornerImageView);
        }
    }
}
