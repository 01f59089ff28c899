/*
 * Opens a stored file in another app: the path is wrapped in a content URI, and the type is
 * guessed from the extension.
 */
package com.fenvonia.extra.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.fenvonia.extra.LCApplication;

import java.io.File;

/**
 * Files on the phone.
 */
public class FileUtil {

    /** Hands the file to an app that views its kind, through the app's FileProvider. */
    public static void openFile(String path) {
        Context context = LCApplication.getInstance();
        // The authority is the package name plus .fileprovider and must match the app's declared
        // provider. A path outside the provider's configured folders makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // NEW_TASK is needed because the application context has no task of its own; the read
        // grant lets the viewing app open the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
