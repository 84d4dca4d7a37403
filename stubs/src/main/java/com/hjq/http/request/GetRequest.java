/*
 * Stand-in for EasyHttp's com.hjq.http.request.GetRequest (library not served): a GET of server + api
 * through the EasyConfig client. The response goes through the configured IRequestHandler, and the
 * listener hears start, success or fail, and end on the main thread.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GetRequest {

    private final LifecycleOwner mOwner;
    private String mServer;
    private String mApi = "";

    public GetRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public GetRequest server(String host) {
        mServer = host;
        return this;
    }

    public GetRequest api(String api) {
        mApi = api == null ? "" : api;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer defaultServer = config.getServer();
        String host = mServer != null ? mServer : defaultServer != null ? defaultServer.getHost() : "";
        String url = mApi.startsWith("http://") || mApi.startsWith("https://") ? mApi : host + mApi;
        Type type = resultType(listener);

        Call call;
        try {
            call = config.getClient().newCall(new Request.Builder().url(Calls.redirect(url)).get().build());
        } catch (RuntimeException e) {
            Calls.post(mOwner, () -> {
                callback.onHttpFail(e);
                callback.onHttpEnd(null);
            });
            return;
        }
        Calls.log("GET " + call.request().url());
        Calls.post(mOwner, () -> callback.onHttpStart(call));
        Calls.runInBackground(() -> {
            IRequestHandler handler = config.getHandler();
            Object result = null;
            Exception error = null;
            try (Response response = Calls.execute(call, config.getRetryCount())) {
                result = handler != null ? handler.requestSucceed(mOwner, response, type)
                        : bodyText(response, type);
            } catch (Exception e) {
                Exception handled = handler != null ? handler.requestFail(mOwner, e) : null;
                error = handled != null ? handled : e;
            }
            Object success = result;
            Exception failure = error;
            Calls.post(mOwner, () -> {
                if (failure == null) {
                    callback.onHttpSuccess(success);
                } else {
                    callback.onHttpFail(failure);
                }
                callback.onHttpEnd(call);
            });
        });
    }

    /** What the response becomes when no IRequestHandler is installed: the body of a 2xx as text. */
    private static Object bodyText(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + response.request().url());
        }
        if (type != String.class && type != Object.class) {
            throw new IllegalStateException("No IRequestHandler installed to parse " + type);
        }
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }

    /** The T of the listener's OnHttpListener<T> (an anonymous class keeps it), else String. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    Type argument = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (argument instanceof Class || argument instanceof ParameterizedType) {
                        return argument;
                    }
                }
            }
        }
        return String.class;
    }
}
