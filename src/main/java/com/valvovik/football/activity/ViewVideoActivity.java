/*
 * Plays one video on its own screen. The static launcher puts the video URL, first-frame image URL
 * and date into intent extras. initVar reads them back into fields, and init uses those fields, so
 * initVar must run first. init sets the toolbar title to the date, loads the player and its
 * thumbnail, hides the player's back button and starts playback. Back presses and pausing are
 * handed to Jzvd.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityViewVideoBinding;

/**
 * 播放视频
 */
public class ViewVideoActivity extends BaseActivity {

    private ActivityViewVideoBinding binding;
    private String sourceUrl;
    private String firstFrameUrl;
    private String date;

    /**
     * 播放视频
     *
     * @param context
     * @param sourceUrl       视频url
     * @param firstFrameUrl   首帧url
     * @param date
     */
    public static void startActivity(Context context, String sourceUrl, String firstFrameUrl, String date) {
        // The extra keys must match those read in initVar, or the fields come back null.
        Intent intent = new Intent(context, ViewVideoActivity.class);
        intent.putExtra("sourceUrl", sourceUrl);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        sourceUrl = getIntent().getStringExtra("sourceUrl");
        firstFrameUrl = getIntent().getStringExtra("firstFrameUrl");
        date = getIntent().getStringExtra("date");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_video);
        ToolBarUtil.getInstance(this)
                .setTitle(date)
                .build();

        // The title is left empty because the toolbar already shows the date.
        JZDataSource jzDataSource = new JZDataSource(sourceUrl , "");
        binding.videoPlayer.setUp(jzDataSource, 0);

        Glide.with(mActivity)
                .load(firstFrameUrl)
                .into(binding.videoPlayer.thumbImageView);

        //去掉返回按钮
        binding.videoPlayer.backButton.setVisibility(View.GONE);

        binding.videoPlayer.startVideo();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handles the press, so the activity closes
        // only when it returns false.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops any playback once the screen is no longer in the foreground.
        Jzvd.releaseAllVideos();
    }

}
