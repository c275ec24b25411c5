/*
 * Downloads a URL through the shared Retrofit service on a new background thread and streams the
 * body into a ".part" file next to the target, then renames it to the final name. The listener
 * gets start, progress, finish and failure calls from that worker thread, so any UI work in them
 * must be posted to the main thread. If any step fails, the partial file is deleted.
 */
package com.valvovik.football.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Saves a picture or video from a URL into the public Pictures or Movies folder ("football"
 * sub-folder). Runs on its own thread, and the listener is called on that thread.
 */
public class DownFileUtil {

    private static final String TAG = "DownFileUtil";
    /**
     * Any type other than 2 is handled as a picture: Pictures folder, ".jpg" default and "IMG_"
     * prefix.
     */
    private static final int TYPE_VIDEO = 2;

    /**
     * type 1: picture, type 2: video. onFinish gets the saved file's path; any HTTP or IO failure
     * goes to onFailure and leaves no file behind.
     */
    public void downloadFile(final int type, final String url, final DownloadFileListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                // Declared outside the try so that the catch can delete it; it stays null when the
                // failure comes before the target is named, such as when the folder cannot be
                // made.
                File part = null;
                try {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(
                            type == TYPE_VIDEO ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), "football");
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    File target = new File(dir, fileName(type, url));
                    // The body goes into the ".part" name first, so the final name only appears
                    // once the whole body is written.
                    part = new File(dir, target.getName() + ".part");

                    // execute() blocks until the response arrives, which is why this work runs on
                    // its own thread.
                    Response<ResponseBody> response = HttpUtil.getDefault(UrlService.class).downImagefile(url).execute();
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // An error body is closed here because writeBody, which closes it
                        // otherwise, is never reached.
                        if (body != null) {
                            body.close();
                        }
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    writeBody(body, part, listener);
                    // renameTo reports failure by returning false instead of throwing, so it is
                    // turned into an IOException to reach the cleanup below.
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot rename " + part);
                    }
                    listener.onFinish(target.getAbsolutePath());
                } catch (Exception e) {
                    Log.e(TAG, "download " + url, e);
                    if (part != null && part.exists()) {
                        part.delete();
                    }
                    listener.onFailure(e);
                }
            }
        }).start();
    }

    /**
     * A new name each time, keeping the URL's file extension (".jpg" or ".mp4" when it has none).
     */
    private static String fileName(int type, String url) {
        String ext = type == TYPE_VIDEO ? ".mp4" : ".jpg";
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        // Only 1 to 4 characters after the dot count as an extension: "clip." or "file.backup"
        // keep the default.
        if (dot >= 0 && last.length() - dot <= 5 && last.length() - dot > 1) {
            ext = last.substring(dot);
        }
        return (type == TYPE_VIDEO ? "VID_" : "IMG_") + System.currentTimeMillis() + ext;
    }

    private static void writeBody(ResponseBody body, File file, DownloadFileListener listener) throws IOException {
        // contentLength() is -1 when the length is unknown; then percent stays 0 and
        // onProgressChange fires once, after the first chunk.
        long total = body.contentLength();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // For example, total 200000 and done 8192 gives 819200 / 200000 = 4. The listener
                // only fires when the whole percent changes, so a known length gives at most 101
                // calls.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgressChange(done, total, percent);
                }
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            body.close();
        }
    }
}
