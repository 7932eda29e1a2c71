/*
 * Minimal asynchronous GET helper. One static OkHttpClient runs every call, and the result reaches
 * the caller's OkHttpCallback either as a body string or as an exception.
 */
package com.torvato.module_lzqcreation.utils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    /**
     * Shared by all requests, so they reuse one connection pool and one dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface OkHttpCallback {
        void onSuccess(String response);

        void onFailure(Exception e);
    }

    /** GETs the url off the main thread; the callback runs on OkHttp's thread. */
    public static void doGetRequest(String url, OkHttpCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response on success, on an HTTP error and on a
                // read failure.
                try (Response r = response) {
                    // A non-2xx status such as 404 goes to onFailure as an IOException with the
                    // message HTTP 404.
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    callback.onSuccess(r.body().string());
                } catch (IOException e) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
