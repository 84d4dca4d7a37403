/*
 * Stand-in for EasyHttp's com.hjq.http.EasyConfig (library not served): the global settings that
 * into() installs for every later EasyHttp request.
 */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sInstance;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private int mRetryCount;
    private boolean mLogEnabled;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** The installed settings; before into() a plain client, no server or handler and no retries. */
    public static EasyConfig getInstance() {
        EasyConfig config = sInstance;
        // EasyHttp throws IllegalStateException here when into() was never called; this stub
        // builds a config around a new OkHttpClient instead.
        if (config == null) {
            synchronized (EasyConfig.class) {
                if (sInstance == null) {
                    sInstance = new EasyConfig(new OkHttpClient());
                }
                config = sInstance;
            }
        }
        return config;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        mRetryCount = Math.max(0, count);
        return this;
    }

    public void into() {
        // EasyHttp's into() throws when the server or handler is null; this stub installs the
        // config unchecked.
        sInstance = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }
}
