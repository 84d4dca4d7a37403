package com.selviro.jpheadphones.util.http;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns EasyHttp responses into listener results: the body text for String listeners, Gson for any
 * other type. A status outside 2xx becomes an IOException that reaches onHttpFail.
 */
public class RequestHandler implements IRequestHandler {

    private final Gson mGson = new Gson();

    /**
     * The application is accepted for EasyConfig's setup call; parsing does not need it.
     */
    public RequestHandler(Application application) {
    }

    @Override
    public Object requestSucceed(LifecycleOwner owner, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (String.class.equals(type)) {
            return text;
        }
        return mGson.fromJson(text, type);
    }

    @Override
    public Exception requestFail(LifecycleOwner owner, Exception e) {
        return e;
    }
}
