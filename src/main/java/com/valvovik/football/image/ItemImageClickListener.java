package com.valvovik.football.image;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 事件处理的函数，通过回调接口分发事件。
 * @param <T>
 */
public interface ItemImageClickListener<T> {

    /**
     * 点击图片
     */
    void onItemImageClick(Context context, ImageView imageView, int position,List<T> list);
}
