/*
 * Full-screen pager over a list of image URLs from the launch intent, opened at a chosen index,
 * with a page counter, tap-to-close and a download button. initVar reads the extras and the
 * starting URL, and init depends on them when it builds the pager, which keeps currentUrl in step
 * with the selected page. downLoadImage saves currentUrl, then shows a toast through handler and
 * asks the media scanner to index the saved file.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.ImageViewAdapter;
import com.valvovik.football.databinding.ActivityImageViewBinding;
import com.valvovik.football.util.DownFileUtil;
import com.valvovik.football.util.DownloadFileListener;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * use:多图查看
 */

public class ImageViewActivity extends BaseActivity {

    /**
     * The URLs are copied into an ArrayList because putStringArrayListExtra takes only that type;
     * context must be an Activity, since it is cast to set the fade transition.
     */
    public static void startActivity(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        ArrayList<String> imageUrls = new ArrayList<>();
        for (String str : urls) {
            imageUrls.add(str);
        }
        intent.putStringArrayListExtra("urls", imageUrls);
        intent.putExtra("position", position);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean isScreenOrientationPortrait() {
        return false;
    }

    private ActivityImageViewBinding binding;
    private ArrayList<String> urls;
    /**
     * Index the viewer opened at; it is not updated on page changes, so the drag scale is on only
     * for that first page.
     */
    private int currentPos = 0;
    private ImageViewAdapter adapter;
    private String currentUrl;

    @Override
    protected void initVar() {
        urls = getIntent().getStringArrayListExtra("urls");
        currentPos = getIntent().getIntExtra("position", 0);
        // urls must be present and position within range, or this lookup throws.
        currentUrl = urls.get(currentPos);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_image_view);

        // The counter is one-based: index 0 of 5 images shows "1/5".
        binding.tvIndicator.setText((currentPos + 1) + "/" + urls.size());

        //详情图片详情
        adapter = new ImageViewAdapter(mActivity, urls);
        adapter.setOnImageClickListener(new ImageViewAdapter.onImageClickListener() {
            @Override
            public void onImageClick() {
                onBackPressed();
            }
        });
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentUrl follows the selected page so the download button saves the image on
                // screen.
                currentUrl = urls.get(position);
                binding.tvIndicator.setText((position + 1) + "/" + urls.size());
                binding.dragLayout.setDragScale(currentPos == position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the pager at the requested image.
        binding.viewPager.setCurrentItem(currentPos);

        binding.imgDownload.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                downLoadImage();
            }
        });

    }

    /**
     * Downloads currentUrl; progress, start and failure are ignored, and on finish a success toast
     * is posted and the file is passed to the media scanner.
     */
    private void downLoadImage() {
        DownFileUtil downFileUtil = new DownFileUtil();
        downFileUtil.downloadFile(1, currentUrl, new DownloadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgressChange(long currentLength, long totalLength, int currentProgress) {


            }

            @Override
            public void onFinish(String localPath) {
                // The toast goes through handler instead of being shown in the download callback
                // directly.
                handler.sendEmptyMessage(1);
                scanFileAsync(localPath);
            }

            @Override
            public void onFailure(Throwable t) {

            }

        });
    }

    /**
     * Created during activity construction, so it runs messages on the main thread; only what 1
     * shows a toast, and any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtil.show("保存成功");
                    break;
            }
        }
    };

    public void scanFileAsync(String filePath) {
        // Broadcasts the saved file's URI so the media scanner adds it to the gallery.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        sendBroadcast(scanIntent);

    }


    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same fade used when opening, including when closed by tapping an image.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
