/*
 * Uploads one local file as a multipart form and hands the server's returned string back together
 * with the type the instance was built with. Path, type and callback are fixed at construction, so
 * an upload of a different file needs a new instance.
 */
package com.valvovik.football.util;

import android.app.Activity;
import android.util.Log;

import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUpLoadUtil {
    private static final String TAG = "ImageUpLoadUtil";
    private String fileUrl;//要上传的文件
    private int fileType;//上传的类型
    private OnUploadResult onUploadResult;

    public ImageUpLoadUtil(String url, int type, OnUploadResult uploadResult) {
        this.fileUrl = url;
        this.fileType = type;
        this.onUploadResult = uploadResult;
    }

    public void uploadFile(Activity content) {
        // An empty path sends nothing, and neither callback fires.
        if (!StringUtil.isEmpty(fileUrl)) {
            File file = new File(fileUrl);
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            MultipartBody requestBody = new MultipartBody.Builder()
                    .addFormDataPart("fileType", fileType + "")
                    .addFormDataPart("file", file.getName(), requestFile)
                    .build();
            HttpUtil.getDefault(UrlService.class)
                    .uploadFile(requestBody)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<String>(content, true) {
                        @Override
                        public void onSuccess(String bean) {
                            Log.d(TAG, "uploadFile" + bean);
                            // onUploadResult is called without a null check, so it must be
                            // supplied.
                            onUploadResult.result(bean, fileType);
                        }

                        @Override
                        public void onFailure(String code, String error) {
                            onUploadResult.failure();
                        }
                    });
        }
    }

    public interface OnUploadResult {
        void result(String url, int type);

        void failure();
    }
}
