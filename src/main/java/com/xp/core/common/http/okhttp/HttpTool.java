/*
 * Sends form or multipart POST requests through one shared OkHttp client and hands each JSON reply
 * to a ResultListener on the main thread. httpLoad and httpLoadFiles only build the body and pass
 * it to post. post calls state with true on the caller's thread and then queues the call. Success
 * and failure both go through the main-thread handler, where state with false is called before
 * success or fail. Every callback gets id 0 and a null tag, and a body that is not a JSON object
 * is sent to fail the same way as a network error.
 */
package com.xp.core.common.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OkHttp 请求：参数以表单 POST，带文件时以 multipart POST；应答的 JSON 在主线程交给
 * ResultListener（先 state(true)，结束时 state(false)，再 success 或 fail）
 */
public class HttpTool {

    /**
     * Static, so every HttpTool shares one client and its connection pool. A connect may take at
     * most 15 s, and each read at most 30 s.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Bound to the main looper so that listener callbacks can touch views, since OkHttp runs its
     * Callback on its own threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void httpLoad(String url, Map<String, String> params, ResultListener listener) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A key with a null value is left out of the body, e.g. {a=1, b=null} sends only a=1.
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        post(url, builder.build(), listener);
    }

    public void httpLoadFiles(String url, Map<String, String> params, Map<String, File> files, ResultListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            // Each file becomes an octet-stream part named by its map key, with the file's own
            // name as the filename; OkHttp reads the file from disk while it writes the request.
            builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        post(url, builder.build(), listener);
    }

    private void post(String url, RequestBody body, final ResultListener listener) {
        // Runs before enqueue on the calling thread, so a caller on the main thread sees the
        // loading state at once.
        listener.state(0, true, null);
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                fail(call, e, listener);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // string() reads the whole body into memory. Text that is not a JSON object
                    // throws here, and the catch below sends it to fail.
                    final JSONObject jsonObject = new JSONObject(response.body().string());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.state(0, false, null);
                            listener.success(0, call, response, jsonObject, null);
                        }
                    });
                } catch (Exception e) {
                    fail(call, e, listener);
                }
            }
        });
    }

    /**
     * Shared by the network-failure and parse-failure paths, so both end the loading state before
     * fail is called.
     */
    private void fail(final Call call, final Exception e, final ResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.state(0, false, null);
                listener.fail(0, call, e, null);
            }
        });
    }
}
