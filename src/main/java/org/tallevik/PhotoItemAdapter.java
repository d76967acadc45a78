/*
 * ItemAdapter for photos whose row style is fixed at construction. largeStyle creates
 * PhonePhotoViewHolder rows, otherwise AlbumItemHolder rows, whatever the requested viewType.
 * bindItem chooses the bind call by the holder's class.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;

public class PhotoItemAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
    private boolean largeStyle;

    public PhotoItemAdapter(Context context, boolean largeStyle) {
        super(context);
        this.largeStyle = largeStyle;
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder vh, Object item) {
        // Two separate instanceof checks rather than else-if. A holder of any other class is left
        // unbound.
        if (vh instanceof PhonePhotoViewHolder) {
            ((PhonePhotoViewHolder) vh).bind(item);
        }
        if (vh instanceof AlbumItemHolder) {
            ((AlbumItemHolder) vh).bind(item);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (largeStyle) {
            return new PhonePhotoViewHolder(inflater.inflate(R.layout.em,
                    null));
        } else {
            View view = inflater.inflate(R.layout.ek,
                    null);

            return new AlbumItemHolder(view);
        }
    }
}
