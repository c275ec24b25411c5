/*
 * Displays AttachListBean images for a NineGridImageViewAdapter by loading each attachment's URL
 * with Glide into the ImageView it is given, showing ic_default_image while loading and on error.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.image.NineGridImageViewAdapter;

public class GridImgAdapter extends NineGridImageViewAdapter<AttachListBean>{

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, AttachListBean attachListBean) {

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image);

        Glide.with(context).load(attachListBean.getAttachUrl()).apply(options).into(imageView);
    }
}
