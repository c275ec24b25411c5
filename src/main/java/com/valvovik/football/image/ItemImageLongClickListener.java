/*
 * Callback for a long press on an image at a given position in a list of items.
 */
package com.valvovik.football.image;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 长按事件处理的回调接口。
 */
public interface ItemImageLongClickListener<T> {

    boolean onItemImageLongClick(Context context, ImageView imageView, int position,List<T> list);
}
