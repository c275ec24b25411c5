package com.valvovik.football.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.example.skn.framework.base.BaseApplication;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.SpUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera, crop, compression and watermark helpers for picked images. Every file made here is
 * written to TEMP_PATH, which the media list skips.
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";
    private static final String AUTHORITY = "com.valvovik.football.provider";
    private static final String KEY_TEMP_FILES = "image_temp_files";
    /**
     * Longest side of a compressed image, in px.
     */
    private static final int MAX_SIDE = 1280;

    public static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG;

    /**
     * Folder (with trailing separator) for the photos, crops and compressed copies made here:
     * the app's own external files folder, or its cache folder when there is no external storage.
     */
    public static final String TEMP_PATH = tempDir();

    private static String tempDir() {
        Context context = BaseApplication.getApp();
        File dir = null;
        if (context != null) {
            File external = context.getExternalFilesDir(null);
            dir = external != null ? new File(external, "temp") : new File(context.getCacheDir(), "temp");
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "football/temp");
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Opens the camera to take a photo into a new file under TEMP_PATH and returns that file's
     * path; the result arrives in the activity's onActivityResult with requestCode.
     */
    public static String takePhoto(Activity activity, int requestCode, Bitmap.CompressFormat format) {
        File file = newTempFile(format);
        if (file == null) {
            Toast.makeText(activity, "无法创建图片文件", Toast.LENGTH_SHORT).show();
            activity.finish();
            return null;
        }
        Uri uri = toUri(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri("output", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相机", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        return file.getAbsolutePath();
    }

    /**
     * Opens the system crop screen on uri with the given aspect ratio; the crop is written to a
     * new file under TEMP_PATH, whose path is returned.
     */
    public static String cropImage(Activity activity, Uri uri, int requestCode, int aspectX, int aspectY,
            Bitmap.CompressFormat format) {
        File file = newTempFile(format);
        if (file == null) {
            Toast.makeText(activity, "无法创建图片文件", Toast.LENGTH_SHORT).show();
            activity.finish();
            return null;
        }
        Uri output = toUri(activity, file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", format.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The crop app reads the source and writes the output through granted URIs.
        ClipData clipData = ClipData.newRawUri("source", uri);
        clipData.addItem(new ClipData.Item(output));
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的图片裁剪程序", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        return file.getAbsolutePath();
    }

    /**
     * Scales the image down to at most 1280 px on its longest side, turns it upright and writes
     * it to a new file under TEMP_PATH. Returns the new path, or the source path when it cannot
     * be decoded or written.
     */
    public static String compressImageToFile(String path, Bitmap.CompressFormat format, int quality) {
        Bitmap bitmap = decodeUpright(path, MAX_SIDE);
        return saveOrKeep(bitmap, path, format, quality);
    }

    /**
     * As compressImageToFile, with the watermark text drawn in the bottom right corner.
     */
    public static String compressImageWithWatermarkToFile(String path, Bitmap.CompressFormat format, int quality,
            String watermark) {
        Bitmap bitmap = decodeUpright(path, MAX_SIDE);
        if (bitmap != null) {
            bitmap = drawWatermark(bitmap, watermark);
        }
        return saveOrKeep(bitmap, path, format, quality);
    }

    /**
     * Draws the watermark text on the full-size image (turned upright) and writes it to a new
     * file under TEMP_PATH. Returns the new path, or the source path on failure.
     */
    public static String drawWatermarkImage(String path, Bitmap.CompressFormat format, int quality, String watermark) {
        Bitmap bitmap = decodeUpright(path, 0);
        if (bitmap != null) {
            bitmap = drawWatermark(bitmap, watermark);
        }
        return saveOrKeep(bitmap, path, format, quality);
    }

    /**
     * Deletes the files handed over by the previous call, then keeps these paths to be deleted
     * by the next call. Only files under TEMP_PATH are ever deleted, so a picked original from
     * the gallery is never removed.
     */
    public static void deleteTempFileNextStart(List<String> paths) {
        List<String> previous = null;
        String saved = SpUtil.getStringData(KEY_TEMP_FILES);
        if (!TextUtils.isEmpty(saved)) {
            previous = JsonUtil.fromArray(saved, String.class);
        }
        if (previous != null) {
            for (String p : previous) {
                if (isTempFile(p)) {
                    File file = new File(p);
                    if (file.exists() && !file.delete()) {
                        Log.w(TAG, "could not delete " + p);
                    }
                }
            }
        }
        List<String> next = new ArrayList<>();
        if (paths != null) {
            for (String p : paths) {
                if (isTempFile(p) && !next.contains(p)) {
                    next.add(p);
                }
            }
        }
        SpUtil.setData(KEY_TEMP_FILES, JsonUtil.toJson(next));
    }

    /**
     * The file's bytes as Base64 (no line breaks), or null when it cannot be read.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e(TAG, "imageToBase64: " + path, e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static boolean isTempFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            return new File(path).getCanonicalPath().startsWith(new File(TEMP_PATH).getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static File newTempFile(Bitmap.CompressFormat format) {
        File dir = new File(TEMP_PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String ext = format == Bitmap.CompressFormat.PNG ? ".png"
                : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ext);
    }

    private static Uri toUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, AUTHORITY, file);
            } catch (IllegalArgumentException e) {
                // The file lies outside the provider's paths.
                Log.w(TAG, "no content uri for " + file, e);
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * Decodes the image, scaled down by powers of two until its longest side is at most maxSide
     * (0: full size), and turns it as its EXIF orientation says. Null when it cannot be decoded.
     */
    private static Bitmap decodeUpright(String path, int maxSide) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        if (maxSide > 0) {
            int longest = Math.max(options.outWidth, options.outHeight);
            while (longest / (sampleSize * 2) >= maxSide) {
                sampleSize *= 2;
            }
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (maxSide > 0 && Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSide) {
            float ratio = maxSide * 1f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        int degree = readDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        return bitmap;
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap drawWatermark(Bitmap source, String text) {
        if (TextUtils.isEmpty(text)) {
            return source;
        }
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null) {
            return source;
        }
        if (bitmap != source) {
            source.recycle();
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 20f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float margin = paint.getTextSize() / 2;
        float x = bitmap.getWidth() - paint.measureText(text) - margin;
        float y = bitmap.getHeight() - margin;
        canvas.drawText(text, Math.max(margin, x), y, paint);
        return bitmap;
    }

    private static String saveOrKeep(Bitmap bitmap, String sourcePath, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return sourcePath;
        }
        File file = newTempFile(format);
        if (file == null) {
            bitmap.recycle();
            return sourcePath;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, quality, out)) {
                return sourcePath;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save: " + file, e);
            return sourcePath;
        } finally {
            closeQuietly(out);
            bitmap.recycle();
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
