/*
 * Wraps one shared Gson instance to turn objects into JSON text and to parse JSON strings or trees
 * back into typed objects. Malformed input reaches the caller as Gson's JsonSyntaxException.
 */
package com.selviro.jpheadphones.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {
    private static Gson mGson = new Gson();

    public static synchronized <T extends Object> String serialize(T t) {
        String output = mGson.toJson(t);
        return output;
    }

    public static <T extends Object> T deserialize(String str, Class<T> t)
            throws JsonSyntaxException {

        return mGson.fromJson(str, t);
    }

    public static <T extends Object> T deserialize(JsonObject json, Class<T> t)
            throws JsonSyntaxException {
        return mGson.fromJson(json, t);
    }

    /**
     * The Type overload serves generic targets, such as a list of DTOs, which a Class cannot
     * express.
     */
    public static <T extends Object> T deserialize(String str, Type t)
            throws JsonSyntaxException {
        return mGson.fromJson(str, t);
    }

    /**
     * Builds a fresh Gson on each call; the other utilities use it to format objects and arrays
     * for log output.
     */
    public static String JsonAnalysis(Object biDto) {
        String logStr = new Gson().toJson(biDto);
        return logStr;
    }
}
