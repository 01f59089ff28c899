/*
 * Downloads an image from a URL, saves it as a JPEG in the camera folder on external storage and
 * asks the media scanner to index it. saveImage records the context and URL in static fields,
 * shows a progress dialog and starts a worker thread. The worker decodes and writes the image,
 * sets the static result message and posts to a handler, which dismisses the dialog and shows the
 * message as a toast. All of this state is static and shared between calls.
 */
package com.fenvonia.moduleregulation.widget;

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

public class SaveImageUtil {
    private static Context context;
    private static String imageUrl;
    private static Bitmap bitmap;
    /**
     * Each run assigns it, on success or on any caught exception, before posting to the handler,
     * so the toast shows that run's message and not this initial value.
     */
    private static String resultMsg = "失败";
    private static ProgressDialog progressDialog;

    /**
     * Stores the arguments in static fields that the worker reads, then shows an indeterminate
     * progress dialog. The result handler dismisses that dialog. While a save is running, a
     * further call is ignored, so that it cannot overwrite the running save's fields.
     */
    public static void saveImage(Context aContext, String aImageUrl) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        context = aContext;
        imageUrl = aImageUrl;
        progressDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(saveRunnable).start();
    }

    private static Runnable saveRunnable = new Runnable(){
        @Override
        public void run() {
            try {
                // 获取二进制数据
                if (!TextUtils.isEmpty(imageUrl)) {
                    URL url = new URL(imageUrl);
                    //可以设置超时时间
                    InputStream inputStream = url.openStream();
                    // decodeStream returns null for data it cannot decode, which likewise ends in
                    // the failure message.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }

                saveToGallery(bitmap);
                resultMsg = "图片保存成功！";
            } catch (IOException e) {
                resultMsg = "图片保存失败！";
                Log.d("DownloadSaveImgUtil", "run: " + e.toString());
                e.printStackTrace();
            } catch (Exception e) {
                resultMsg = "图片保存失败！";
                e.printStackTrace();
            }
            // Posted after every caught outcome, so the progress dialog is dismissed on failure as
            // well as on success.
            resultHandler.sendMessage(resultHandler.obtainMessage());
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class, so
     * handleMessage runs on that thread rather than on the worker.
     */
    private static Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            Log.d("DownloadSaveImgUtil", resultMsg);
            ToastUtil.showShortToast(resultMsg);
        }
    };

    /**
     * 保存图片到图库中
     * @param bitmap
     * @throws IOException
     */
    public static void saveToGallery(Bitmap bitmap) throws IOException {
        //检测是否有存储图片的文件夹
        File appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
        // mkdirs also creates any missing parent folders.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        //给新保存的图片自定义名字并加上后缀（虽然后缀必须）
        String fileName = UUID.randomUUID().toString() + ".jpg";
        Log.d("DownloadSaveImgUtil", "saveFile: " + fileName + Environment.getExternalStorageDirectory().getPath() );
        //新建文件
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);

        //保存图片
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));

        // Quality 100 asks the encoder for the least compression it can give; JPEG is still a
        // lossy format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();

        //在相册里面刷新图像
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        // Relies on the static context stored by saveImage, so calling this method before any
        // saveImage fails on a null context.
        context.sendBroadcast(intent);
    }
}
