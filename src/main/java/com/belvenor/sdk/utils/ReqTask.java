/*
 * Sends one form POST per execute call on a fresh thread and reports back through the delegate on
 * the main thread. post builds the body from the map, writes it, and reads the whole reply as
 * UTF-8. It turns any IOException into "", so callers can tell failure from success only by the
 * reply text.
 */
package com.belvenor.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts the params as a form to the url off the main thread, and hands the reply text to the
 * delegate on the main thread. The values go as given; a failed request hands on "".
 */
public class ReqTask {

    private static final String TAG = "ReqTask";

    private final AsynTaskDelegate delegate;
    private final Map<String, String> params;
    private final String url;

    public ReqTask(AsynTaskDelegate delegate, Map<String, String> params, String url) {
        this.delegate = delegate;
        this.params = params;
        this.url = url;
    }

    public void execute() {
        // Each call starts its own thread, so calling execute twice sends the request twice.
        new Thread(() -> {
            String result = post();
            new Handler(Looper.getMainLooper()).post(() -> delegate.execute(result));
        }).start();
    }

    private String post() {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) body.append('&');
            // Keys and values are joined as given, so callers must encode them: {gid=7,
            // data=%7B%7D} becomes "gid=7&data=%7B%7D", in the map's iteration order.
            body.append(param.getKey()).append('=').append(param.getValue());
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Enabling output makes HttpURLConnection send a POST.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // An error status makes getInputStream throw, so that case also ends in "".
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
            }
            return reply.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "request failed: " + url, e);
            return "";
        }
    }
}
