package com.valvovik.football.util;

/**
 * Callbacks for one file download. onFinish receives the full path of the saved file.
 */
public interface DownloadFileListener {
    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载完成
     * @param fileFullPath
     */
    void onFinish(String fileFullPath);

    /**
     * 下载进度变化
     * @param downloadedSize
     * @param totalSize
     * @param currentProgress
     */
    void onProgressChange(long downloadedSize, long totalSize, int currentProgress);

    /**
     * 下载失败
     * @param errorCode
     */
    void onFailure(Throwable errorCode);

}
