/*
 * Pages a list of attachments in a ViewPager, each page inflated from item_banner_view with three
 * overlapping views of which one is shown. Type 1 attachments are images: Glide downloads the
 * file, and its decoded size decides between the plain zoom view and the subsampling view for very
 * tall images. Any other type is a video, set up in the player with its first frame as thumbnail.
 * setPrimaryItem remembers the current page, releases all players when the page changes and starts
 * the new page's video, so playback follows the visible page.
 */
package com.valvovik.football.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valvovik.football.R;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.view.CustomJzvd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片浏览
 */

public class BannerViewAdapter extends PagerAdapter {

    private Context context;

    private List<AttachListBean> listBean;

    public BannerViewAdapter(Activity context, List<AttachListBean> list) {
        this.context = context;
        // A null or empty input becomes a new empty list, so getCount returns zero and no page
        // indexes into null.
        if (list == null || list.size() == 0) {
            listBean = new ArrayList<>();
        } else {
            listBean = list;
        }
    }

    //最大尺寸
    private static final int MAX_SIZE = 4096;
    //最大缩放
    private static final int MAX_SCALE = 8;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent; the view is added to the container below and returned as the
        // page object that isViewFromObject matches.
        View view_show = View.inflate(context, R.layout.item_banner_view, null);

        //超大图显示
        SubsamplingScaleImageView subsamplingScaleImageView = view_show.findViewById(R.id.sub_imageview);
        //视频播放
        CustomJzvd videoPlayer = view_show.findViewById(R.id.video_player);
        //普通图显示
        PhotoView photoView = view_show.findViewById(R.id.photoView);

        if (listBean.get(position).getAttachType() == 1) {
            photoView.setVisibility(View.VISIBLE);
            subsamplingScaleImageView.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);

            Glide.with(context)
                    .load(listBean.get(position).getAttachUrl())
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                            ImageSource.uri(Uri.fromFile(resource));

                            // Both dimensions come from decoding the downloaded file.
                            int key_bitmap_width = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                            int key_bitmap_height = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();
                            // The ratio is an integer quotient. Example: 1000 wide by 3000 high
                            // gives 3 and is under 4096 high, so PhotoView shows it. 1000 by 5000
                            // fails the height test and goes to the subsampling view. 100 by 899
                            // gives 8 and still passes.
                            if (key_bitmap_height < MAX_SIZE && key_bitmap_height / key_bitmap_width <= MAX_SCALE) {
                                photoView.setImageURI(Uri.fromFile(resource.getAbsoluteFile()));
                            } else {
                                photoView.setVisibility(View.GONE);
                                subsamplingScaleImageView.setVisibility(View.VISIBLE);
                                //设置最大缩放
                                float scale = PhotoUtils.getImageScale(context, resource.getAbsolutePath());
                                // The scale from PhotoUtils becomes the starting view state, with
                                // centre point 0,0 and orientation 0.
                                subsamplingScaleImageView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
                            }
                        }
                    });
        } else {
            photoView.setVisibility(View.GONE);
            subsamplingScaleImageView.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            JZDataSource jzDataSource = new JZDataSource(listBean.get(position).getAttachUrl(), "");
            videoPlayer.setUp(jzDataSource, 1);
            // The first-frame URL fills the player's thumbnail view.
            Glide.with(context).load(listBean.get(position).getFirstFrameUrl()).into(videoPlayer.thumbImageView);
            videoPlayer.backButton.setVisibility(View.GONE);
            // ViewPager also instantiates neighbouring off-screen pages, so playback starts in
            // setPrimaryItem once this page is shown.
        }
        container.addView(view_show);
        return view_show;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the inflated view itself, so removing it from the container is all
        // that is needed.
        container.removeView((View) object);
    }

    private Object primaryItem;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly for the same page, so returning when it is unchanged
        // keeps the current video from being released and restarted.
        if (object == primaryItem) {
            return;
        }
        primaryItem = object;
        // Releasing every player before starting the new one stops the previous page's video and
        // any player on a neighbouring page.
        Jzvd.releaseAllVideos();
        if (object == null) {
            return;
        }
        CustomJzvd videoPlayer = ((View) object).findViewById(R.id.video_player);
        // Only video pages have a visible player; image pages keep it GONE, so nothing starts for
        // them.
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.startVideo();
        }
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    public interface OnDownLoadVideoListener {

        void onDownloadVideoClick(String url);
    }

    private OnDownLoadVideoListener onDownLoadVideoListener;

    public void setOnDownLoadVideoListener(OnDownLoadVideoListener onDownLoadVideoListener) {
        this.onDownLoadVideoListener = onDownLoadVideoListener;
    }
}
