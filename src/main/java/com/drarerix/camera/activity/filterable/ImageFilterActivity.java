/*
 * Shows one bundled image in a filterable MagicImageView, scaled to fit inside the view without
 * cropping.
 */
package com.drarerix.camera.activity.filterable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seu.magicfilter.widget.MagicImageView;
import com.sherly.sweet.camera.R;

import org.tallevik.ScaleType;
import org.tallevik.ForwardingActivity;

public class ImageFilterActivity extends ForwardingActivity {

    @BindView(R.id.gw)
    com.seu.magicfilter.widget.MagicImageView mMagicImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        ButterKnife.bind(this);

        // Must come after bind, because the field is null until then. The view becomes the
        // ForwardingActivity delegate.
        setDelegate(mMagicImageView);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.a);
        mMagicImageView.setImage(bmp, ScaleType.CENTER_INSIDE);
    }
}
