/*
 * Reads the bundled asset "qqq.bin" as text and returns it, after logging the list of assets at
 * the root. A newline is appended to each line read, so a file without a final newline comes back
 * with one. On an I/O error, the text gathered so far is returned, or an empty string if nothing
 * was read.
 */
package com.selviro.jpheadphones.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import me.jessyan.autosize.utils.LogUtils;

public class LcndUtil {

    public static String getBin(Context context) {
        String path = "";
        AssetManager assetManager = context.getResources().getAssets();
        try {
            String[] list = assetManager.list("");
            LogUtils.e("list:"+ JsonUtils.JsonAnalysis(list));
            try (InputStream inputStream = assetManager.open("qqq.bin");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                String line = "";
                while ((line = reader.readLine()) != null) {
                    line += "\n";
                    path += line;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}
