/*
 * Saves a picture from a URL to the device gallery. saveImage stores the context and URL in static
 * fields, shows a progress dialog and starts a thread running downloadTask. That task decodes the
 * stream into the static bitmap, writes it as a JPEG under DCIM/Camera and posts to resultHandler,
 * which dismisses the dialog and toasts the static message. Every call shares these static fields.
 */
package com.fenvonia.modulehomework.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.fenvonia.extra.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 保存图片到本地
 */
public class ImageSaver {


    private static String message = "失败";
    private static Context context;
    private static String imageUrl;
    private static Bitmap bitmap;
    private static ProgressDialog progressDialog;

    public static void saveImage(Context context, String imageUrl) {
        ImageSaver.context = context;
        ImageSaver.imageUrl = imageUrl;
        // The final true makes the dialog indeterminate; it stays up until resultHandler runs.
        progressDialog = ProgressDialog.show(ImageSaver.context, "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(downloadTask).start();
    }

    /**
     * 下载图片
     */
    private static Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (!TextUtils.isEmpty(imageUrl)) {
                    URL url = new URL(imageUrl);
                    InputStream in = url.openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                }
                saveBitmapToGallery(bitmap);
                message = "图片保存成功！";
            } catch (IOException e) {
                message = "图片保存失败！";
                Log.d("DownloadSaveImgUtil", "run: " + e.toString());
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after either catch, so the dialog is dismissed on success and on caught
            // failures alike.
            resultHandler.sendMessage(resultHandler.obtainMessage());
        }
    };

    /**
     * Handler() takes the looper of the thread that first initializes ImageSaver; the dialog and
     * toast calls need that to be the main thread.
     */
    private static Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            Log.d("DownloadSaveImgUtil", message);
            ToastUtil.showShortToast(message);
        }
    };

    /**
     * 保存bitmap到本地相册
     *
     * @param bitmap
     * @throws IOException
     */
    public static void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        // 创建相册目录
        File appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A random UUID name keeps each save from overwriting an earlier file.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        Log.d("DownloadSaveImgUtil", "saveFile: " + fileName + Environment.getExternalStorageDirectory().getPath());
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        // 获取文件输出流
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // Flushing and closing before the broadcast lets the scanner read the complete file.
        bos.flush();
        bos.close();
        //文件写入完毕 通知系统更新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        // Uses the static context set by saveImage, so calling this method directly needs
        // saveImage to have run first.
        context.sendBroadcast(intent);
    }


}
