/*
 * Stand-in for EasyHttp's com.hjq.http.config.IRequestHandler (library not served): turns the HTTP
 * response of a GET request into the listener's result type, and the failure into the exception the
 * listener gets. Both are called on a background thread.
 */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /**
     * Returns the result for the listener's type argument {@code type} (String for every call in the
     * app). Must throw for a response that is not successful (HTTP status outside 2xx). The caller
     * closes the response.
     */
    Object requestSucceed(LifecycleOwner owner, Response response, Type type) throws Exception;

    /** Returns the exception handed to onHttpFail (the given one or a wrapper). */
    Exception requestFail(LifecycleOwner owner, Exception e);
}
