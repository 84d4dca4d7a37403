/*
 * Stand-in for EasyHttp's com.hjq.http.listener.OnDownloadListener (library not served). Every callback
 * runs on the main thread; progress is a percentage.
 */
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onDownloadProgressChange(File file, int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail(File file, Exception e);
}
