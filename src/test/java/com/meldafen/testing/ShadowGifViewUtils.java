/*
 * Both shadowed helpers return false at once, without touching the view or the native decoder.
 * isInAndroidSdk = false lets Robolectric shadow a class from a library rather than from the SDK.
 */
package com.meldafen.testing;

import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GIF decoder is a native library built for Android ABIs only: on the host, GifImageView
 * falls back to a plain ImageView.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        // All arguments are ignored, including the resource id.
        return false;
    }

    @Implementation
    protected static boolean setGifImageUri(ImageView imageView, Uri uri) {
        return false;
    }
}
