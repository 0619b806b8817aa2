/*
 * Plain settings object that ImageLoaderUtils.apply() reads field by field; its fields are
 * package-private, so code in other packages sets them only through ImageOptionsBuilder.
 */
package com.meldafen.business.drawable;

/**
 * How ImageLoaderUtils shows an image: corner radius or circle, target size, center crop, and the
 * drawables shown while loading and on failure. Built with ImageOptionsBuilder.
 */
public class ImageOptions {

    /**
     * Corner radius in dp; 0 keeps square corners.
     */
    int cornerRadius;
    /**
     * circle wins over cornerRadius when both are set.
     */
    boolean circle;
    int width;
    int height;
    boolean centerCrop;
    /**
     * placeholder and error are drawable resource ids; 0 means none.
     */
    int placeholder;
    int error;

    public static class ImageOptionsBuilder {

        /**
         * The builder fills one instance in place and build() hands back that same object, so
         * calling a setter after build() changes options that were already built.
         */
        private final ImageOptions options = new ImageOptions();

        public ImageOptionsBuilder setCornerRadius(int radius) {
            options.cornerRadius = radius;
            return this;
        }

        public ImageOptionsBuilder setCircle() {
            options.circle = true;
            return this;
        }

        /**
         * Loads the image at this size in pixels instead of the view's size.
         */
        public ImageOptionsBuilder setSize(int width, int height) {
            options.width = width;
            options.height = height;
            return this;
        }

        public ImageOptionsBuilder setCenterCrop() {
            options.centerCrop = true;
            return this;
        }

        public ImageOptionsBuilder setPlaceholder(int drawableRes) {
            options.placeholder = drawableRes;
            return this;
        }

        public ImageOptionsBuilder error(int drawableRes) {
            options.error = drawableRes;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
