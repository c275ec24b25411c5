/*
 * Supplies image cells for an AdapterView from AttachListBean records, reusing views through a
 * holder stored in each view's tag. Each cell loads the attachment URL with Glide and shows the
 * tv_big_img label only for images that are very tall compared with their width. Taps are reported
 * by position to an optional OnItemClickListener.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.SquareImageView;

import java.util.List;

public class GridImageAdapter extends BaseAdapter {

    private List<AttachListBean> data;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public GridImageAdapter(Context context, List<AttachListBean> data) {
        mContext = context;
        this. data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new view is inflated only when none is offered for reuse; the holder is kept as its
        // tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_grid_image, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AttachListBean attachListBean = data.get(position);

        // A width or height of zero means the size is unknown, so the label stays hidden.
        if (attachListBean.getWidth() == 0 || attachListBean.getHeight() == 0){
            viewHolder.showBigImage.setVisibility(View.GONE);
        }else{

            // Compares width/height with 9/20 without dividing: 900×2000 gives 18000 ≤ 18000 and
            // shows the label, while 1080×1920 gives 21600 > 17280 and hides it.
            if (attachListBean.getWidth() * 20 <= attachListBean.getHeight() * 9){
                viewHolder.showBigImage.setVisibility(View.VISIBLE);
            }else{
                viewHolder.showBigImage.setVisibility(View.GONE);
            }
        }

        RequestOptions options = new RequestOptions();
        // ic_default_image shows while the image loads and if loading fails.
        options.placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image);

        Glide.with(mContext).load(attachListBean.getAttachUrl()).apply(options).into(viewHolder.imageView);

        // The listener is set again on every call, so a reused view reports its current position
        // rather than the one it was created for.
        convertView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        SquareImageView imageView;
        TextView showBigImage;

        public ViewHolder(View view){
            this.imageView = view.findViewById(R.id.iv_img);
            this.showBigImage = view.findViewById(R.id.tv_big_img);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
