/*
 * Stand-in for the Airoha logger's file printer (com.airoha.liblogger.printer.FilePrinter): init makes the
 * log folder ("folder_name") under the app's external files directory.
 */
package com.airoha.liblogger.printer;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class FilePrinter {
    private final Context context;

    public FilePrinter(Context context) {
        this.context = context;
    }

    /** True when the log folder exists afterwards. */
    public boolean init(HashMap<String, String> params) {
        File base = context.getExternalFilesDir(null);
        String name = params == null ? null : params.get("folder_name");
        if (base == null || name == null || name.isEmpty()) {
            return false;
        }
        File folder = new File(base, name);
        return folder.isDirectory() || folder.mkdirs();
    }
}
