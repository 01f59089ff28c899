/*
 * Builds one Retrofit client whose calls return RxJava Observables and whose JSON goes through
 * Gson, with 10 s to connect and 20 s to read. getInstance hands out a singleton and builds a new
 * one whenever the configured address differs from the current client's. Each new client starts
 * with an empty cookie list, so a stored session does not carry over. create turns an API
 * interface into a working implementation.
 */
package com.fenvonia.extra.http;

import android.content.Context;

import com.fenvonia.learningclanmsas.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on OkHttp, Gson and RxJava 1. The server's address is the setting "server.url"
 * (a system property), else the string resource server_url. The sign-in's session cookie is kept.
 */
public class HttpMethod {

    private static HttpMethod instance;
    private final Retrofit retrofit;

    private HttpMethod(Context context) {
        // The list lives in memory only and is shared by both jar methods. Both synchronize on the
        // jar, so saving a response never overlaps with loading a request.
        final List<Cookie> cookies = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        // A new cookie replaces every earlier one of the same name, whatever its
                        // domain or path. So a session cookie from a later sign-in removes the
                        // first, and the list holds at most one cookie per name.
                        for (Cookie cookie : list) {
                            for (int i = cookies.size() - 1; i >= 0; i--) {
                                if (cookies.get(i).name().equals(cookie.name())) {
                                    cookies.remove(i);
                                }
                            }
                            cookies.add(cookie);
                        }
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        // This returns a copy, so OkHttp never walks the list while a later
                        // response changes it.
                        return new ArrayList<>(cookies);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static String baseUrl(Context context) {
        // The system property wins over the resource whenever it is set.
        return System.getProperty("server.url", context.getString(R.string.server_url));
    }

    public static synchronized HttpMethod getInstance(Context context) {
        if (instance == null || !instance.retrofit.baseUrl().toString().equals(baseUrl(context))) {
            // The client is built from the application context, so the singleton never holds on to
            // the activity that first asked for it.
            instance = new HttpMethod(context.getApplicationContext());
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
