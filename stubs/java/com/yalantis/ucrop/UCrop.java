// Small stand-in for uCrop (com.yalantis.ucrop.UCrop): only the result side of a crop.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

/**
 * Request code and result reader of the crop screen.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;

    /** The cropped image's Uri from the crop screen's result. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }
}
