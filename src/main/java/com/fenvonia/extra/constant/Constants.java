package com.fenvonia.extra.constant;

import android.os.Environment;

/**
 * The app's fixed values.
 */
public class Constants {

    /** Where downloaded files go (the phone's Download folder), with the trailing separator. */
    public static final String DOWNLOAD_DIR =
            Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/";
}
