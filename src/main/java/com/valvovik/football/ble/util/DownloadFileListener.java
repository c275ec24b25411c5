/*
 * Callbacks reporting one download's start, byte progress, saved file path or error.
 */
package com.valvovik.football.ble.util;

public interface DownloadFileListener {
    void onStart();
    void onProgressChange(long hasDownLoadBytes, long totalBytes,int progress);
    void onFinish(String filePath);
    void onFailure(Throwable e);
}
