package com.meldafen.business.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system image picker for a result.
 */
public class PhotoPicker {

    private static final PhotoPicker INSTANCE = new PhotoPicker();

    public static PhotoPicker getInstance() {
        return INSTANCE;
    }

    public void open(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
