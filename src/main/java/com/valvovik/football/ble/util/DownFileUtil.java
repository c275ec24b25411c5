package com.valvovik.football.ble.util;

import android.content.Context;
import android.util.Log;

import com.example.skn.framework.base.BaseApplication;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads a firmware image for the band's over-the-air upgrade. Runs on its own thread, and the
 * listener is called on that thread.
 */
public class DownFileUtil {

    private static final String TAG = "ble.DownFileUtil";

    /**
     * Fetches url into the app's "firmware" folder as "firmware_<version>.bin". onFinish gets the
     * file's path; any HTTP or IO failure goes to onFailure and leaves no file behind.
     */
    public void downloadFile(final String url, final String version, final DownloadFileListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                File target = null;
                File part = null;
                try {
                    Context context = BaseApplication.getApp();
                    File dir = context.getExternalFilesDir("firmware");
                    if (dir == null) {
                        dir = new File(context.getFilesDir(), "firmware");
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    target = new File(dir, "firmware_" + version + ".bin");
                    part = new File(dir, target.getName() + ".part");

                    Response<ResponseBody> response = HttpUtil.getDefault(UrlService.class).downBinfile(url).execute();
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        if (body != null) {
                            body.close();
                        }
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    writeBody(body, part, listener);
                    if (target.exists() && !target.delete()) {
                        throw new IOException("cannot replace " + target);
                    }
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

    private static void writeBody(ResponseBody body, File file, DownloadFileListener listener) throws IOException {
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
