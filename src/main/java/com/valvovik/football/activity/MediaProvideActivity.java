/*
 * Acts as a relay activity. The static start methods pack a mode and options into intent extras,
 * initVar reads them back and launches the camera, the video recorder or a media chooser, and
 * onActivityResult routes each returned request code to processing. Single images may be cropped,
 * then compressed and/or stamped with the current date on an AsyncTask; multiple images may be
 * compressed; videos pass through with their durations. Each outcome ends in finish, either with
 * an OK result carrying "path" or "paths" (plus "duration" or "durations" for video) or with no
 * result set. Originals replaced by processed copies collect in tempPaths and go to
 * ImageUtil.deleteTempFileNextStart in onDestroy.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.util.FileUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.util.ImageUtil;
import com.valvovik.football.util.Media;
import com.valvovik.football.util.MediaType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 图片视频提供
 */
public class MediaProvideActivity extends BaseActivity {
    /**
     * 相机选取
     */
    public static final int TAKE_PICTURE = 1;
    /**
     * 视频拍摄
     */
    public static final int SHOOT_VIDEO = 2;
    /**
     * 多图选取
     */
    public static final int CHOOSE_PICTURE_MULTI = 3;
    /**
     * 单图选取
     */
    public static final int CHOOSE_PICTURE_SINGLE = 4;
    /**
     * 多视频选取
     */
    public static final int CHOOSE_VIDEO_MULTI = 5;
    /**
     * 单视频选取
     */
    public static final int CHOOSE_VIDEO_SINGLE = 6;

    /**
     * Mode constant taken from the "mode" extra; it is 0 when the extra is missing, which matches
     * no branch in initVar, so nothing gets launched.
     */
    private int mode;
    /**
     * Upper bound handed to the multi choosers; falls back to 1 when the caller puts no
     * "maxCount".
     */
    private int maxCount;
    /**
     * When true, picked or captured images are run through ImageUtil compression with 75 passed
     * and the new file's path is returned instead of the original.
     */
    private boolean scale;
    /**
     * scaleWidth and scaleHeight are only passed to ImageUtil.cropImage; both default to 1 when
     * the extra is absent, as with every starter that takes no size.
     */
    private int scaleWidth;
    private int scaleHeight;
    /**
     * Only read in image modes; ImageUtil.DEFAULT_FORMAT replaces it when the starter put none.
     */
    private Bitmap.CompressFormat compressFormat;
    /**
     * Only read for TAKE_PICTURE and CHOOSE_PICTURE_SINGLE; it stays false for multi choice, so
     * multi picks are never cropped.
     */
    private boolean crop;
    /**
     * Only read for TAKE_PICTURE, so images picked from a chooser never get the date watermark.
     */
    private boolean drawTime;
    /**
     * Holds the camera target set by takePhoto, then a chooser's path, then the crop output path
     * from cropImage; onActivityResult reads it back for request codes 0 and 6.
     */
    private String photoPath;
    /**
     * Recording target reserved before ShootVideoActivity starts and returned for request code 3.
     */
    private String videoPath;
    /**
     * Originals that were replaced by a cropped or processed file, queued for deletion when the
     * activity is destroyed.
     */
    private List<String> tempPaths = new ArrayList<>();

    /**
     * 拍照
     *
     * @param activity
     * @param requestCode
     * @param crop
     * @param scale
     * @param scaleWidth
     * @param scaleHeight
     * @param drawTime
     * @param compressFormat
     */
    public static void startTakePicture(Activity activity, int requestCode, boolean crop, boolean scale, int scaleWidth, int scaleHeight, boolean drawTime, Bitmap.CompressFormat compressFormat) {
        // Every starter keys its extras with the same literal names initVar reads; renaming one
        // side silently falls back to the defaults.
        Intent intent = new Intent(activity, MediaProvideActivity.class);
        intent.putExtra("scale", scale);
        intent.putExtra("crop", crop);
        intent.putExtra("drawTime", drawTime);
        intent.putExtra("mode", TAKE_PICTURE);
        intent.putExtra("scaleWidth", scaleWidth);
        intent.putExtra("scaleHeight", scaleHeight);
        intent.putExtra("compressFormat", compressFormat);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts no scaleWidth or scaleHeight, so initVar uses 1 for both.
     */
    public static void startTakePicture(Activity activity, int requestCode, boolean crop, boolean scale, boolean drawTime, Bitmap.CompressFormat compressFormat) {
        Intent intent = new Intent(activity, MediaProvideActivity.class);
        intent.putExtra("scale", scale);
        intent.putExtra("crop", crop);
        intent.putExtra("drawTime", drawTime);
        intent.putExtra("mode", TAKE_PICTURE);
        intent.putExtra("compressFormat", compressFormat);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startTakePicture(Fragment fragment, int requestCode, boolean crop, boolean scale, boolean drawTime, Bitmap.CompressFormat compressFormat) {
        // Launching through the fragment delivers the result to the fragment's onActivityResult
        // rather than the host activity's.
        Intent intent = new Intent(fragment.getActivity(), MediaProvideActivity.class);
        intent.putExtra("scale", scale);
        intent.putExtra("crop", crop);
        intent.putExtra("drawTime", drawTime);
        intent.putExtra("mode", TAKE_PICTURE);
        intent.putExtra("compressFormat", compressFormat);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 图片单选
     *
     * @param activity
     * @param requestCode
     * @param crop
     * @param scale
     * @param scaleWidth
     * @param scaleHeight
     */
    public static void startImageSingleChoose(Activity activity, int requestCode, boolean crop, boolean scale, int scaleWidth, int scaleHeight) {
        // crop is read for this mode but drawTime is not, so a picked image is never watermarked.
        Intent intent = new Intent(activity, MediaProvideActivity.class);
        intent.putExtra("scale", scale);
        intent.putExtra("crop", crop);
        intent.putExtra("scaleWidth", scaleWidth);
        intent.putExtra("scaleHeight", scaleHeight);
        intent.putExtra("mode", CHOOSE_PICTURE_SINGLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startImageSingleChoose(Activity activity, int requestCode, boolean crop, boolean scale) {
        Intent intent = new Intent(activity, MediaProvideActivity.class);
        intent.putExtra("scale", scale);
        intent.putExtra("crop", crop);
        intent.putExtra("mode", CHOOSE_PICTURE_SINGLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startImageSingleChoose(Fragment fragment, int requestCode, boolean crop, boolean scale) {
        Intent intent = new Intent(fragment.getActivity(), MediaProvideActivity.class);
        intent.putExtra("scale", scale);
        intent.putExtra("crop", crop);
        intent.putExtra("mode", CHOOSE_PICTURE_SINGLE);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 图片多选
     *
     * @param activity
     * @param requestCode
     * @param scale
     * @param maxCount
     */
    public static void startImageMultiChoose(BaseActivity activity, int requestCode, boolean scale, int maxCount) {
        // Puts no "rightText", so the multi chooser receives null for it when started from here.
        Intent intent = new Intent(activity, MediaProvideActivity.class);
        intent.putExtra("scale", scale);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("mode", CHOOSE_PICTURE_MULTI);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startImageMultiChoose(Fragment fragment, int requestCode, boolean scale, int maxCount) {
        Intent intent = new Intent(fragment.getActivity(), MediaProvideActivity.class);
        intent.putExtra("scale", scale);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("mode", CHOOSE_PICTURE_MULTI);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 视频拍摄
     *
     * @param context
     * @param duration
     * @param requestCode
     */
    public static void startShootVideo(BaseActivity context, int duration, int requestCode) {
        // "maxDuration" is forwarded unchanged to ShootVideoActivity; only when it is absent does
        // initVar fall back to 6000.
        Intent intent = new Intent(context, MediaProvideActivity.class);
        intent.putExtra("mode", SHOOT_VIDEO);
        intent.putExtra("maxDuration", duration);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startShootVideo(Fragment fragment, int duration, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), MediaProvideActivity.class);
        intent.putExtra("mode", SHOOT_VIDEO);
        intent.putExtra("maxDuration", duration);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 视频多选
     *
     * @param context
     * @param requestCode
     * @param maxCount
     */
    public static void startVideoMultiChoose(BaseActivity context, int requestCode, int maxCount) {
        // Videos are never scaled or cropped; only the count limit travels with the mode.
        Intent intent = new Intent(context, MediaProvideActivity.class);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("mode", CHOOSE_VIDEO_MULTI);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startVideoMultiChoose(BaseFragment fragment, int requestCode, int maxCount) {
        Intent intent = new Intent(fragment.getActivity(), MediaProvideActivity.class);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("mode", CHOOSE_VIDEO_MULTI);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 视频单选
     *
     * @param context
     * @param requestCode
     */
    public static void startVideoSingleChoose(BaseActivity context, int requestCode) {
        // Carries only the mode; the single video chooser answers with request code 4.
        Intent intent = new Intent(context, MediaProvideActivity.class);
        intent.putExtra("mode", CHOOSE_VIDEO_SINGLE);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startVideoSingleChoose(BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), MediaProvideActivity.class);
        intent.putExtra("mode", CHOOSE_VIDEO_SINGLE);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Dispatches on mode; the request codes given to the launched screens (0 camera, 1 single
     * image, 2 multi image, 3 recording, 4 single video, 5 multi video) must match the branches in
     * onActivityResult.
     */
    @Override
    public void initVar() {
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == TAKE_PICTURE || mode == CHOOSE_PICTURE_MULTI || mode == CHOOSE_PICTURE_SINGLE) {
            scale = getIntent().getBooleanExtra("scale", false);
            scaleWidth = getIntent().getIntExtra("scaleWidth", 1);
            scaleHeight = getIntent().getIntExtra("scaleHeight", 1);
            compressFormat = (Bitmap.CompressFormat) getIntent().getSerializableExtra("compressFormat");
            if (compressFormat == null) {
                compressFormat = ImageUtil.DEFAULT_FORMAT;
            }
            if (mode == TAKE_PICTURE) {
                crop = getIntent().getBooleanExtra("crop", false);
                drawTime = getIntent().getBooleanExtra("drawTime", false);
                // takePhoto is only called once both permissions are held; otherwise request 100
                // defers the launch to onPermissionsGranted, or onPermissionsDenied finishes.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    photoPath = ImageUtil.takePhoto(this, 0, compressFormat);
                } else {
                    EasyPermissions.requestPermissions(this, "请同意以下手机访问权限，否则无法拍照或选择图片", 100, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else if (mode == CHOOSE_PICTURE_MULTI) {
                maxCount = getIntent().getIntExtra("maxCount", 1);
                // "rightText" is read from this activity's own intent; none of the starters here
                // put it.
                MediaChooseActivity.startMultiChooser(this, MediaType.IMAGE, 2, 160, maxCount, getIntent().getStringExtra("rightText"));
            } else {
                crop = getIntent().getBooleanExtra("crop", false);
                MediaChooseActivity.startSingleChooser(this, MediaType.IMAGE, 1, 160);
            }
        } else if (mode == SHOOT_VIDEO || mode == CHOOSE_VIDEO_MULTI || mode == CHOOSE_VIDEO_SINGLE) {
            if (mode == SHOOT_VIDEO) {
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA)) {
                    // The path is reserved before recording so onActivityResult can return it for
                    // code 3 without reading a path from the recorder's data.
                    videoPath = FileUtil.getTempPath(".mp4");
                    ShootVideoActivity.start(mActivity, videoPath, getIntent().getIntExtra("maxDuration", 60 * 100), 3);
                } else {
                    // Request code 101 must match the check in onPermissionsGranted.
                    EasyPermissions.requestPermissions(this, "请同意相机权限，否则无法拍摄视频", 101, Manifest.permission.CAMERA);
                }
            } else if (mode == CHOOSE_VIDEO_MULTI) {
                maxCount = getIntent().getIntExtra("maxCount", 1);
                MediaChooseActivity.startMultiChooser(this, MediaType.VIDEO, 5, 160, maxCount, getIntent().getStringExtra("rightText"));
            } else {
                MediaChooseActivity.startSingleChooser(this, MediaType.VIDEO, 4, 160);
            }
        }
    }

    @Override
    public void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult", "requestCode---------" + requestCode);
        Log.e("onActivityResult", "resultCode---------" + resultCode);
        // Any non-OK result, such as backing out of the camera or chooser, finishes without
        // setResult, so the caller sees RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            // The camera returns no path, so the target stored by takePhoto is used.
            if (requestCode == 0) {
                doWithChoose(photoPath);
            } else if (requestCode == 1) {
                // The single chooser returns a Media under "media"; its getData value becomes the
                // path and may go on to cropping.
                Media media = (Media) data.getSerializableExtra("media");
                photoPath = media.getData();
                doWithChoose(photoPath);
            } else if (requestCode == 2) {
                List<Media> medias = (List<Media>) data.getSerializableExtra("medias");
                // A missing or empty list ends with no result set.
                if (medias != null && medias.size() > 0) {
                    ArrayList<String> photoPaths = new ArrayList<>();
                    for (Media media : medias) {
                        photoPaths.add(media.getData());
                    }
                    doWithChooses(photoPaths);
                } else {
                    finish();
                }
            } else if (requestCode == 6) {
                // cropImage already stored its output path in photoPath, so the cropped file goes
                // straight to processing; crop is not checked again here, which keeps it from
                // being cropped twice.
                doWithImage(photoPath);
            } else if (requestCode == 3) {
                // Duration comes from the recorder's data and is 0 when it sends none.
                resultVideo(videoPath, data.getLongExtra("duration", 0));
            } else if (requestCode == 4) {
                Media media = (Media) data.getSerializableExtra("media");
                resultVideo(media.getData(), media.getDuration());
            } else if (requestCode == 5) {
                List<Media> medias = (List<Media>) data.getSerializableExtra("medias");
                if (medias != null && medias.size() > 0) {
                    ArrayList<String> videoPaths = new ArrayList<>();
                    long[] videoDurations = new long[medias.size()];
                    for (Media media : medias) {
                        videoPaths.add(media.getData());
                        // The index is taken after add, so it tracks the same position: the first
                        // media makes size 1 and writes durations[0], the third writes
                        // durations[2].
                        videoDurations[videoPaths.size() - 1] = media.getDuration();
                    }
                    resultVideo(videoPaths, videoDurations);
                } else {
                    finish();
                }
            } else {
                // Unknown request codes also end without a result.
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Uses the same "path" key as the image result, plus "duration" as a long.
     */
    private void resultVideo(String path, long duration) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("duration", duration);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The two extras are parallel: durations[i] belongs to paths.get(i).
     */
    private void resultVideo(ArrayList<String> paths, long[] durations) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("durations", durations);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 选择后处理
    private void doWithChoose(String path) {
        // Cropping runs in another screen; its result returns as request code 6, which bypasses
        // this check and goes to doWithImage.
        if (crop) {
            startCrop(mActivity, path);
        } else {
            doWithImage(path);
        }
    }

    // 多选后处理
    private void doWithChooses(ArrayList<String> photoPaths) {
        // A null or empty list does nothing here; onActivityResult already finishes for that case.
        if (photoPaths != null && photoPaths.size() > 0) {
            if (scale) {
                new ImagesTask() {
                    @Override
                    protected ArrayList<String> doInBackground(ArrayList<String>... params) {
                        ArrayList<String> paths = new ArrayList<String>();
                        // Runs off the main thread; paths whose file is missing are dropped, so
                        // the returned list can be shorter than the input, e.g. 3 picks with 1
                        // missing file give 2 paths.
                        for (String path : params[0]) {
                            File file = new File(path);
                            if (file.exists()) {
                                // Each existing original is queued for deletion because its
                                // compressed copy is returned in its place.
                                tempPaths.add(path);
                                paths.add(ImageUtil.compressImageToFile(path, compressFormat, 75));
                            }
                        }
                        return paths;
                    }
                }.execute(photoPaths);
            } else {
                // Unscaled picks are returned exactly as the chooser gave them, without the
                // existence check.
                result(photoPaths);
            }
        }
    }

    // 开启图片裁剪
    private void startCrop(Context context, String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                Uri uri;
                // From Android N on, file URIs cannot be handed to other apps, so a content URI is
                // built through FileProvider; this authority must match the provider declared for
                // the app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, "com.valvovik.football.provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                // cropImage returns its output path, which replaces photoPath so request code 6
                // processes the cropped file; the uncropped source is then queued for deletion.
                photoPath = ImageUtil.cropImage(this, uri, 6, scaleWidth, scaleHeight, compressFormat);
                tempPaths.add(file.getAbsolutePath());
            }
        } else {
            // An empty path ends here with a toast and no result.
            ToastUtil.show("获取图片失败");
            finish();
        }
    }

    // 单选后处理
    private void doWithImage(String path) {
        // Four outcomes: scale with date compresses and watermarks, scale alone compresses, date
        // alone watermarks, and neither returns the path as it is; each processing branch queues
        // the source in tempPaths because a new file is returned instead.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                if (scale) {
                    if (drawTime) {
                        tempPaths.add(path);
                        new ImageTask() {
                            @Override
                            protected String doInBackground(String... params) {
                                return ImageUtil.compressImageWithWatermarkToFile(params[0], compressFormat, 75, getWatermarkString());
                            }
                        }.execute(path);
                    } else {
                        tempPaths.add(path);
                        new ImageTask() {
                            @Override
                            protected String doInBackground(String... params) {
                                return ImageUtil.compressImageToFile(params[0], compressFormat, 75);
                            }
                        }.execute(path);
                    }
                } else {
                    if (drawTime) {
                        tempPaths.add(path);
                        new ImageTask() {
                            @Override
                            protected String doInBackground(String... params) {
                                return ImageUtil.drawWatermarkImage(params[0], compressFormat, 75, getWatermarkString());
                            }
                        }.execute(path);
                    } else {
                        result(path);
                    }
                }
            } else {
                // A missing file and an empty path both end with a toast and no result set.
                Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Watermark text is today's date in year-month-day form, taken from the device clock in the
     * default time zone.
     */
    private String getWatermarkString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    // 图片处理
    private abstract class ImageTask extends AsyncTask<String, String, String> {
        /**
         * Subclasses supply only doInBackground; onPostExecute runs on the main thread and passes
         * the produced path to result, which also finishes.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            result(s);
        }
    }

    // 图片处理
    private abstract class ImagesTask extends AsyncTask<ArrayList<String>, String, ArrayList<String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Same flow for lists: the processed list goes to result even when it is empty because
         * every file was missing.
         */
        @Override
        protected void onPostExecute(ArrayList<String> paths) {
            super.onPostExecute(paths);
            result(paths);
        }
    }

    /**
     * Finishes right away, so nothing after a call to it should expect the activity to stay open.
     */
    private void result(String path) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void result(ArrayList<String> paths) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Deletion is handed to ImageUtil.deleteTempFileNextStart rather than done here; the list
     * holds sources of cropping, compression and watermarking.
     */
    @Override
    protected void onDestroy() {
        ImageUtil.deleteTempFileNextStart(tempPaths);
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Code 100 is the photo permission request and 101 the video one. Re-launching the
        // camera for 100 stores the new target in photoPath for request code 0.
        if (requestCode == 100) {
            photoPath = ImageUtil.takePhoto(this, 0, compressFormat);
        } else if (requestCode == 101) {
            videoPath = FileUtil.getTempPath(".mp4");
            // Uses the same 6000 fallback and request code 3 as initVar, so the recording result
            // is handled identically.
            ShootVideoActivity.start(mActivity, videoPath, getIntent().getIntExtra("maxDuration", 60 * 100), 3);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Any denial, for photo or video, shows this camera message and finishes without
        // setResult, so the caller gets RESULT_CANCELED.
        Toast.makeText(this, "没有授予拍照权限 相机无法启动", Toast.LENGTH_SHORT).show();
        finish();
    }
}
