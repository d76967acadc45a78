/*
 * Starts ImageFilterActivity and reads the image held by its MagicImageView, R.id.gw. The image
 * must be 96 by 96 pixels, so a missing or wrongly sized bundled picture fails the test.
 */
package com.drarerix.camera.activity.filterable;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.seu.magicfilter.widget.MagicImageView;
import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterActivityTest {

    @Test
    public void showsTheBundledPicture() {
        ImageFilterActivity activity = Robolectric.buildActivity(ImageFilterActivity.class).setup().get();
        Bitmap shown = MagicImageView.getImage((MagicImageView) activity.findViewById(R.id.gw));
        assertEquals(96, shown.getWidth());
        assertEquals(96, shown.getHeight());
    }
}
