// Replacement for the Kalle HTTP client (com.yanzhenjie.kalle), which no registry serves, with
// the members that this app calls: a real GET over HttpURLConnection off the main thread.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class Kalle {
    private final String url;

    private Kalle(String url) {
        this.url = url;
    }

    public static Kalle get(String url) {
        return new Kalle(url);
    }

    /**
     * Runs the GET on a new thread. On the main thread the callback gets onStart, then onResponse
     * (the body as UTF-8 for a 2xx code, else an error text) or onException, then onEnd.
     */
    public void perform(final Callback<String, String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        new Thread(() -> {
            Runnable result;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                SimpleResponse<String, String> response;
                if (code / 100 == 2) {
                    try (InputStream in = connection.getInputStream()) {
                        response = new SimpleResponse<>(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
                    }
                } else {
                    response = new SimpleResponse<>(null, "HTTP " + code + " " + connection.getResponseMessage());
                }
                connection.disconnect();
                result = () -> callback.onResponse(response);
            } catch (IOException e) {
                result = () -> callback.onException(e);
            }
            final Runnable delivery = result;
            main.post(() -> {
                delivery.run();
                callback.onEnd();
            });
        }).start();
    }
}
