/*
 * Fills each BGABanner page with the image at the bean's URL, centre-cropped, using the drawable
 * id given at construction as both placeholder and error image.
 */
package com.valvovik.football.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.bean.BannerBean;

/**
 * banner图适配器
 */

public class BannerAdapter implements BGABanner.Adapter<ImageView, BannerBean> {

    private int resourceId;

    public BannerAdapter(int resourceId) {
        this.resourceId = resourceId;
    }

    //填充banner图具体数据
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {

        if (itemView != null) {
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // RESOURCE disk caching keeps the decoded, transformed image instead of the source data.
        Glide.with(itemView.getContext())
                .load(model.getImgUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(resourceId).error(resourceId))
                .into(itemView);
    }
}
