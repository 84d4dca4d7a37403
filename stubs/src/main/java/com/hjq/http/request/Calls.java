/*
 * Part of the EasyHttp stand-in (library not served): what GetRequest and DownloadRequest share. The
 * network work runs on a small background pool; callbacks go to the main thread and are dropped once
 * the owner is destroyed. The system property firmware.server (e.g. http://127.0.0.1:8123) sends
 * every request to that server instead, keeping only the URL's path and query.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

final class Calls {

    static final String REDIRECT_PROPERTY = "firmware.server";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    private Calls() {
    }

    /** The URL to fetch: unchanged, or with scheme, host and port taken from firmware.server. */
    static String redirect(String url) {
        String target = System.getProperty(REDIRECT_PROPERTY);
        if (target == null || target.isEmpty() || url == null) {
            return url;
        }
        HttpUrl from = HttpUrl.parse(url);
        HttpUrl to = HttpUrl.parse(target);
        if (from == null || to == null) {
            return url;
        }
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /** Executes the call, and a clone of it up to retryCount more times after an I/O failure. */
    static Response execute(Call call, int retryCount) throws IOException {
        for (int attempt = 0; ; attempt++) {
            Call current = attempt == 0 ? call : call.clone();
            try {
                return current.execute();
            } catch (IOException e) {
                log("attempt " + (attempt + 1) + " failed: " + e);
                if (attempt >= retryCount || call.isCanceled()) {
                    throw e;
                }
            }
        }
    }

    static void runInBackground(Runnable work) {
        EXECUTOR.execute(work);
    }

    /** Runs the callback on the main thread unless the owner is destroyed by then. */
    static void post(LifecycleOwner owner, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.run();
            }
        });
    }

    static void log(String message) {
        if (EasyConfig.getInstance().isLogEnabled()) {
            Log.d("EasyHttp", message);
        }
    }
}
