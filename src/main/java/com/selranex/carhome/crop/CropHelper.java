package com.selranex.carhome.crop;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

/**
 * Starts uCrop; the result comes back under UCrop.REQUEST_CROP.
 */
public class CropHelper {

    public static void startCrop(Activity activity, Uri source, Uri destination) {
        UCrop.of(source, destination).start(activity);
    }
}
