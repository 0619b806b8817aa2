package com.meldafen.business.view.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the image view of each banner page and shows one item of the banner's list in it.
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /**
     * path is the item of the list given to Banner.setImages.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
