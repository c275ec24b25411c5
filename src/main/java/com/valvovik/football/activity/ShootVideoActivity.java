/*
 * Runs a single capture. initData resolves the target file, creates its folder and starts the
 * camera with a content or file uri. onActivityResult checks the file, copies from a uri the
 * camera hands back if needed, and finishWith ends the screen with the measured duration.
 * captureStarted is saved in onSaveInstanceState and restored before super.onCreate, so a rebuild
 * while the camera is open does not start a second capture. Each outcome handled here goes through
 * finishWith, so the caller gets a "duration" extra, which is 0 on cancel.
 */
package com.valvovik.football.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍摄视频 through the device's camera app (MediaStore.ACTION_VIDEO_CAPTURE). The video is written
 * to the path the caller gives; on success the result is RESULT_OK with the video's length in
 * milliseconds under "duration". maxDuration is the longest video in milliseconds.
 */
public class ShootVideoActivity extends BaseActivity {

    private static final int REQUEST_CODE_CAPTURE = 1;
    /**
     * A FileProvider must be registered under this authority; otherwise getUriForFile throws and
     * toUri falls back to a file uri.
     */
    private static final String AUTHORITY = "com.valvovik.football.provider";

    private String videoPath;
    private int maxDuration;
    /**
     * Kept across a re-creation of this screen, so the camera is not opened a second time.
     */
    private boolean captureStarted;

    public static void start(BaseActivity activity, String videoPath, int maxDuration, int requestCode) {
        Intent intent = new Intent(activity, ShootVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("maxDuration", maxDuration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is in place before anything the base onCreate
        // runs.
        captureStarted = savedInstanceState != null && savedInstanceState.getBoolean("captureStarted");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("captureStarted", captureStarted);
    }

    @Override
    protected void initVar() {
        videoPath = getIntent().getStringExtra("videoPath");
        // A value of 0 or less means no limit, and the limit extra is then left out.
        maxDuration = getIntent().getIntExtra("maxDuration", 0);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        if (captureStarted) {
            return;
        }
        // With no path there is nothing to write into, so the screen cancels at once with duration
        // 0.
        if (TextUtils.isEmpty(videoPath)) {
            finishWith(RESULT_CANCELED, 0);
            return;
        }
        File file = new File(videoPath);
        File dir = file.getParentFile();
        // Creates missing parent folders so the camera app can write the file.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Uri uri = toUri(file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grant flags cover an intent's data and ClipData uris but not its extras, so the output
        // uri is also set as ClipData to let the camera app write to it.
        intent.setClipData(ClipData.newRawUri("output", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Example: maxDuration 15500 gives 15 seconds; 400 gives 0 by integer division, which is
        // raised to 1.
        if (maxDuration > 0) {
            // The camera app takes the limit in whole seconds.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, maxDuration / 1000));
        }
        try {
            // Set before the start call so that a rebuild while the camera is in front sees it; if
            // no camera app exists, the screen finishes anyway.
            captureStarted = true;
            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可用的相机");
            finishWith(RESULT_CANCELED, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored and leave the screen open.
        if (requestCode != REQUEST_CODE_CAPTURE) {
            return;
        }
        // Any non-OK result, a back-out from the camera included, cancels with duration 0.
        if (resultCode != RESULT_OK) {
            finishWith(RESULT_CANCELED, 0);
            return;
        }
        File file = new File(videoPath);
        // Some camera apps ignore EXTRA_OUTPUT and hand back their own uri; copy it over.
        if ((!file.exists() || file.length() == 0) && data != null && data.getData() != null) {
            copy(data.getData(), file);
        }
        // After the copy attempt, a file that is still missing or empty counts as a failure.
        if (!file.exists() || file.length() == 0) {
            ToastUtil.show("视频拍摄失败");
            finishWith(RESULT_CANCELED, 0);
            return;
        }
        finishWith(RESULT_OK, readDuration(file));
    }

    private void finishWith(int resultCode, long duration) {
        // The duration goes in on cancel too, so a caller reading it on RESULT_CANCELED gets 0.
        Intent intent = new Intent();
        intent.putExtra("duration", duration);
        setResult(resultCode, intent);
        finish();
    }

    private Uri toUri(File file) {
        // From Android N on, file uris passed to other apps are refused, so a content uri is used;
        // a path the provider does not cover falls back to a file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(mActivity, AUTHORITY, file);
            } catch (IllegalArgumentException e) {
                // The file lies outside the provider's paths.
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * Streams the returned content into the target in 8 KB chunks. A read, write or permission
     * error deletes the partial file, so the check in onActivityResult sees a failure. A null
     * stream leaves the target untouched.
     */
    private void copy(Uri from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(from);
            if (in == null) {
                return;
            }
            // The output is opened only once the input exists, so a null stream creates no empty
            // file.
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            to.delete();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * The video's length in milliseconds, 0 when it cannot be read.
     */
    private long readDuration(File file) {
        // The metadata value is a millisecond string. A non-numeric value makes parseLong throw,
        // and that gives 0 through the RuntimeException catch.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release runs on every path; its exceptions are swallowed so that they cannot
                // replace the returned duration.
                retriever.release();
            } catch (RuntimeException | IOException e) {
                // nothing to release
            }
        }
    }

    /**
     * Null is skipped and close errors are ignored, so closing never replaces the outcome of the
     * copy.
     */
    private void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
