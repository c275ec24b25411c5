package com.valvovik.football.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Tells a NineGridImageView how to show one data item in one of its image cells.
 *
 * @param <T> the type of the grid's data items
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * Loads the item's picture into the cell's ImageView.
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);
}
