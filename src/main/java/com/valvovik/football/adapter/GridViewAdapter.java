package com.valvovik.football.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.view.SquareImageView;

import java.util.List;

/**
 * Square photo cells of a news item, loaded from their URLs like the item's single photo.
 */
public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> urls;

    public GridViewAdapter(Context context, List<String> urls) {
        this.mContext = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell is the image view itself, and no holder goes into its tag: Glide keeps its
        // request there.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_grid_view_image, null);
        }
        SquareImageView imageView = (SquareImageView) convertView;
        // Same look as the single photo of a news item: centre-cropped, corners rounded by 5 px.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(5))
                .placeholder(R.drawable.ic_information_default)
                .error(R.drawable.ic_information_default);
        Glide.with(mContext).load(urls.get(position)).apply(options).into(imageView);
        return convertView;
    }
}
