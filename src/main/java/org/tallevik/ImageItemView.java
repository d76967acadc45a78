/*
 * A RelativeLayout item that inflates its own layout and exposes the image, the delete icon and
 * the delete area through getters. Every constructor chains to the three-argument one, so initView
 * runs exactly once.
 */
package org.tallevik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.RoundCornerImageView;

public class ImageItemView extends RelativeLayout {
    private ImageView ivDelete;
    private RoundCornerImageView imageView;
    private RelativeLayout rlDelete;
    public ImageItemView(Context context) {
        this(context, null);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below search this view's own subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.gf, this);

        ivDelete = view.findViewById(R.id.a01);
        imageView = view.findViewById(R.id.zz);
        rlDelete= view.findViewById(R.id.a00);

    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getIvDelete() {
        return ivDelete;
    }

    public RelativeLayout getRlDelete() {
        return rlDelete;
    }
}
