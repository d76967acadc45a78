/*
 * Loads MagicImageView.getImage(view) into a texture through OverlayUtils.loadTexture and stores
 * the returned id as the view's textureId.
 */
package org.tallevik;

import com.seu.magicfilter.widget.MagicImageView;

public class ImageOpenTask implements Runnable{
    final MagicImageView view;

    public ImageOpenTask(MagicImageView magicImageView) {
        view = magicImageView;
    }

    @Override
    public void run() {
        view.textureId = OverlayUtils.loadTexture(MagicImageView.getImage(view), -1);
    }
}
