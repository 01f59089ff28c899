/*
 * Maps a failed request's exception to a short message and shows it in a snackbar with the warning
 * colour.
 */
package com.fenvonia.extra.util;

import android.view.View;

import com.fenvonia.learningclanmsas.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Tells the member why a request failed.
 */
public class ThrowableUtil {

    public static void showSnackBar(Throwable e, View view) {
        String msg;
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败";
        } else if (e instanceof HttpException) {
            // For an HTTP error status from Retrofit, the code goes into the message, so a 500
            // reply shows 500 in brackets.
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else {
            // Every other exception, JSON parse failures included, gets the generic data message.
            msg = "数据异常";
        }
        SnackBarUtil.show(view, msg, R.color.colorWarning);
    }
}
