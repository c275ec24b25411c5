/*
 * initData picks the route: TYPE_PHOTO goes straight to the camera, and any other type offers
 * photo, video or cancel in a dialog. A photo goes through ImageUtil.takePhoto, whose returned
 * path is kept in photoPath. A video uses its own ACTION_VIDEO_CAPTURE intent into a temporary
 * .mp4 kept in videoPath. onActivityResult checks that the file is non-empty, compresses photos on
 * a worker thread and passes the path to deliver, which either sets the result or opens
 * PublishMovementActivity, then finishes. Failures handled here end in cancel, which returns
 * RESULT_CANCELED.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.FileUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.util.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or records a video with the device's camera app (ACTION_IMAGE_CAPTURE /
 * ACTION_VIDEO_CAPTURE into a file of the app's cache). Started for a result, it returns the
 * file's path as "url" and its kind as "type" (1 photo, 2 video); started plainly, it opens
 * PublishMovementActivity with the file.
 */
public class TakePhotoOrVideoActivity extends BaseActivity {

    /**
     * Photos only.
     */
    public static final int TYPE_PHOTO = 1;
    /**
     * A photo or a video.
     */
    public static final int TYPE_PHOTO_OR_VIDEO = 2;

    /**
     * Values of the "type" result extra, which tell the caller what kind of file "url" points to.
     */
    public static final int RESULT_TYPE_PHOTO = 1;
    public static final int RESULT_TYPE_VIDEO = 2;

    /**
     * Request codes for the two captures; onActivityResult branches on them.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_VIDEO = 2;
    /**
     * Longest video, in seconds.
     */
    private static final int MAX_VIDEO_SECONDS = 15;

    private int type;
    /**
     * Decides in deliver whether the path is returned as a result or published.
     */
    private boolean forResult;
    private String photoPath;
    private String videoPath;

    /**
     * Shoots a photo or a video and then publishes it as a post.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TakePhotoOrVideoActivity.class);
        intent.putExtra("type", TYPE_PHOTO_OR_VIDEO);
        intent.putExtra("forResult", false);
        context.startActivity(intent);
    }

    /**
     * @param type TYPE_PHOTO or TYPE_PHOTO_OR_VIDEO
     */
    public static void startActivityForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, TakePhotoOrVideoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("forResult", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        type = getIntent().getIntExtra("type", TYPE_PHOTO_OR_VIDEO);
        // Defaults to true: without the extra, the path is returned as a result rather than
        // published.
        forResult = getIntent().getBooleanExtra("forResult", true);
    }

    @Override
    protected void init() {
        DataBindingUtil.setContentView(mActivity, R.layout.activity_take_photo_or_video);
    }

    @Override
    protected void initData() {
        if (type == TYPE_PHOTO) {
            takePhoto();
            return;
        }
        new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setTitle("选择")
                .setAdapter(new DialogListItemAdapter(mActivity, new String[]{"拍照", "录像", "取消"}), (dialog, which) -> {
                    // which is the row index in the array: 0 is photo, 1 is video, and 2 is
                    // cancel.
                    if (which == 0) {
                        takePhoto();
                    } else if (which == 1) {
                        shootVideo();
                    } else {
                        // The cancel row finishes the screen; a back press or an outside tap
                        // reaches the same cancel through setOnCancelListener.
                        dialog.dismiss();
                        cancel();
                    }
                })
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    private void takePhoto() {
        // ImageUtil closes this screen itself when no camera app or no file is available.
        photoPath = ImageUtil.takePhoto(mActivity, REQUEST_CODE_PHOTO, Bitmap.CompressFormat.JPEG);
    }

    private void shootVideo() {
        // The camera app creates the file at this temporary path; isFilled later checks that it
        // got content.
        videoPath = FileUtil.getTempPath(".mp4");
        File file = new File(videoPath);
        Uri uri = toUri(file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The limit is given in seconds, so this allows 15 s of video.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_VIDEO_SECONDS);
        // For MediaStore, 1 asks for high quality and 0 for low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.setClipData(ClipData.newRawUri("output", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_VIDEO);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可用的相机");
            cancel();
        }
    }

    private Uri toUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the temp path lies outside the
            // folders the provider exposes.
            return FileProvider.getUriForFile(mActivity, "com.valvovik.football.provider", file);
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code, so any non-OK result cancels, whichever capture it came
        // from.
        if (resultCode != RESULT_OK) {
            cancel();
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            if (!isFilled(photoPath)) {
                ToastUtil.show("拍照失败");
                cancel();
                return;
            }
            // Camera photos are large: a smaller upright copy is kept, as the album picker does.
            final String source = photoPath;
            // Compression runs on a new thread to keep the UI thread free; 75 is the JPEG quality,
            // and the result is posted back through runOnUiThread.
            new Thread(() -> {
                final String path = ImageUtil.compressImageToFile(source, Bitmap.CompressFormat.JPEG, 75);
                runOnUiThread(() -> deliver(path, RESULT_TYPE_PHOTO));
            }).start();
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            // Some camera apps ignore EXTRA_OUTPUT and hand back their own file instead.
            if (!isFilled(videoPath) && data != null && data.getData() != null) {
                // The returned uri is copied into videoPath only when the camera left that file
                // empty.
                copy(data.getData(), videoPath);
            }
            if (!isFilled(videoPath)) {
                ToastUtil.show("录像失败");
                cancel();
                return;
            }
            deliver(videoPath, RESULT_TYPE_VIDEO);
        }
    }

    private static boolean isFilled(String path) {
        // A null path counts as empty, and so does a missing file, since File.length returns 0 for
        // it.
        return path != null && new File(path).length() > 0;
    }

    private void copy(Uri uri, String path) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end; with an 8192-byte buffer it never returns 0 before that,
            // so the loop ends only at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure deletes the partial file, so the isFilled check after it fails.
            new File(path).delete();
        }
    }

    private void deliver(String path, int resultType) {
        // The compression thread can finish after the screen has closed; nothing is delivered
        // then.
        if (isFinishing()) {
            return;
        }
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra("url", path);
            intent.putExtra("type", resultType);
            setResult(RESULT_OK, intent);
        } else {
            // Opens the publish screen with the path and kind instead of setting a result.
            PublishMovementActivity.startActivity(mActivity, path, resultType, 1);
        }
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
