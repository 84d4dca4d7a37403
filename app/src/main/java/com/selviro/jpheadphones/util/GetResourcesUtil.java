/*
 * Looks up a string resource by id, returning an empty string when context is null.
 */
package com.selviro.jpheadphones.util;

import android.content.Context;

public class GetResourcesUtil {
    public static String getString(Context context, int id) {
        if (null != context) {
            return context.getResources().getString(id);
        }
        return "";
    }
}
