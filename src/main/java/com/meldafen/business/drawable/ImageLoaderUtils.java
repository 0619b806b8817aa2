/*
 * Wraps Glide so screens can load URLs and drawable resources into ImageViews. The overloads that
 * take options pass the request through apply(), which turns an ImageOptions into a placeholder,
 * an error image, a size and a chain of bitmap transformations before into() or preload() starts
 * it. The plain overloads skip apply(), so they use Glide's defaults.
 */
package com.meldafen.business.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads images into views with Glide, applying ImageOptions.
 */
public class ImageLoaderUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, ImageOptions options) {
        // options must not be null, because apply() reads its fields directly.
        apply(context, Glide.with(context).load(url), options).into(imageView);
    }

    /**
     * Glide decodes an animated GIF by itself and plays it in the view.
     */
    public static void loadGif(Context context, ImageView imageView, String url, ImageOptions options) {
        loadImage(context, imageView, url, options);
    }

    public static void loadResource(Context context, ImageView imageView, int drawableRes) {
        Glide.with(context).load(drawableRes).into(imageView);
    }

    /**
     * Decodes the drawable into Glide's cache, so showing it later is quick.
     */
    public static void preload(Context context, int drawableRes, ImageOptions options) {
        // Nothing is shown; the request only fills Glide's cache, so a later load with the same
        // options can be served from it.
        apply(context, Glide.with(context).load(drawableRes), options).preload();
    }

    private static <T> DrawableRequestBuilder<T> apply(Context context, DrawableRequestBuilder<T> request, ImageOptions options) {
        // Zero means unset for both resource ids, so resource 0 can never be used as a placeholder
        // or error image.
        if (options.placeholder != 0) {
            request.placeholder(options.placeholder);
        }
        if (options.error != 0) {
            request.error(options.error);
        }
        // Both sides must be positive; a size with either side 0 or negative is ignored, and Glide
        // sizes the image to the view.
        if (options.width > 0 && options.height > 0) {
            request.override(options.width, options.height);
        }
        // A circle is cut from the centre square, so it is cropped first.
        List<BitmapTransformation> transformations = new ArrayList<>();
        // centerCrop and circle each ask for a crop, but setting both still adds only one
        // CenterCrop.
        if (options.centerCrop || options.circle) {
            transformations.add(new CenterCrop(context));
        }
        if (options.circle || options.cornerRadius > 0) {
            // cornerRadius is in dp and the shader works in pixels, so it is scaled by density: 8
            // dp on a density-3 screen gives a 24 px radius. A circle ignores this value in
            // transform().
            float radius = options.cornerRadius * context.getResources().getDisplayMetrics().density;
            transformations.add(new RoundedCorners(context, options.circle, radius));
        }
        if (!transformations.isEmpty()) {
            // All transformations go in one call so they run in list order.
            request.transform(transformations.toArray(new BitmapTransformation[0]));
        }
        return request;
    }

    /**
     * Clips the bitmap to rounded corners, or to a circle (half the shorter side as radius).
     */
    private static class RoundedCorners extends BitmapTransformation {

        private final boolean circle;
        private final float radius;

        RoundedCorners(Context context, boolean circle, float radius) {
            super(context);
            this.circle = circle;
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            // The output keeps the source's full size and uses ARGB_8888, so the clipped-off
            // corners can stay transparent.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // A circle uses half the shorter side: on a 200x120 bitmap r is 60, so the ends become
            // half circles; only a square bitmap gives a full circle.
            float r = circle ? Math.min(width, height) / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, and both circle and radius are in it, so a 24
            // px corner and a 36 px corner are cached apart.
            return "RoundedCorners(" + circle + "," + radius + ")";
        }
    }
}
