/*
 * Builds a fresh PhotoView for each page the pager asks for, starts a Glide load of that page's
 * URL into it, and removes it when the pager drops the page. The view itself is the page key
 * returned from instantiateItem, so isViewFromObject can compare by identity. Taps on every page
 * go to the one listener field, read at tap time, so a listener set after pages already exist
 * still receives them.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of zoomable pictures, one per URL. A tap on a picture goes to the onImageClickListener.
 */
public class ImageViewAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> urls;
    /**
     * Null until setOnImageClickListener is called; taps before that are ignored.
     */
    private onImageClickListener onImageClickListener;

    public ImageViewAdapter(Context context, List<String> urls) {
        this.mContext = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the added view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Read at tap time, not when the page was built.
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick();
                }
            }
        });
        // The same drawable shows while loading and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image);
        Glide.with(mContext).load(urls.get(position)).apply(options).into(photoView);
        // The page must be in the container before it is returned, or the pager has nothing to
        // show for it.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    public void setOnImageClickListener(onImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface onImageClickListener {
        void onImageClick();
    }
}
