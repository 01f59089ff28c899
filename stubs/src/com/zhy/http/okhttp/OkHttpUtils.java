/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry here serves: the calls the app
 * makes, a GET run on OkHttp whose answer a FileCallBack writes to a file, with the callbacks on the
 * main thread as the library delivers them, and cancelling the requests of a tag.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpUtils instance;
    /** Every request runs on a client built from this one, so that they share its dispatcher. */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /** Cancels the queued and running requests built with this tag; their callbacks get onError. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).tag(tag).build());
        }
    }

    public static class RequestCall {
        private final Request request;
        private long readTimeOut = 10000;
        private long connTimeOut = 10000;

        RequestCall(Request request) {
            this.request = request;
        }

        public RequestCall readTimeOut(long readTimeOut) {
            this.readTimeOut = readTimeOut;
            return this;
        }

        public RequestCall connTimeOut(long connTimeOut) {
            this.connTimeOut = connTimeOut;
            return this;
        }

        public void execute(final FileCallBack callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            OkHttpClient client = getInstance().client.newBuilder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connTimeOut, TimeUnit.MILLISECONDS)
                    .build();
            // onBefore runs on the caller's thread here, where the library posts it to the main
            // thread; the library's onAfter, called after either result, has no counterpart in
            // this stub.
            callback.onBefore(request, 0);
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The library first reports a cancelled call as an error before looking at
                        // the answer; this stub checks only the status code.
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed with code " + response.code());
                        }
                        File file = callback.saveFile(response, main);
                        main.post(() -> callback.onResponse(file, 0));
                    } catch (IOException e) {
                        main.post(() -> callback.onError(call, e, 0));
                    }
                }
            });
        }
    }
}
