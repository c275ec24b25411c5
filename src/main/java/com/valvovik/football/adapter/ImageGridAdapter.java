/*
 * Drives a grid that either edits a list of picked images or shows a single video thumbnail,
 * chosen by sourceType. In image mode each url gets a cell, followed by a trailing add cell that
 * disappears once three images are present, and image cells can be dragged to delete them. Taps on
 * the add button and the delete icon are forwarded to an OnItemClickListener set by the host. The
 * url list is shared with the caller and changed in place by drag delete.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.view.DragDeleteView;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.SquareImageView;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> urls;

    /**
     * 1 selects image mode; every other value is treated as video mode.
     */
    private int sourceType;

    public ImageGridAdapter(Context context, List<String> urls, int sourceType) {
        this.mContext = context;
        this.urls = urls;
        this.sourceType = sourceType;
    }

    /**
     * getCount and getView both branch on the type, so the grid is redrawn at once.
     */
    public void setType(int sourceType) {
        this.sourceType = sourceType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra slot is reserved for the add cell: 2 urls give 3 cells, position 2 being the
        // add slot. A null list gives no cells.
        if (sourceType == 1) {
            return urls != null ? urls.size() + 1 : 0;
        } else {
            // Video mode shows one cell when StringUtil.isEmpty reports entries, no matter how
            // many urls there are.
            if (!StringUtil.isEmpty(urls)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // Only positions below urls.size() map to a url; the trailing add slot has no item.
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A holder is created and tagged only for a newly inflated cell; recycled cells reuse
        // their tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_image_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            Log.i("gridPosition", position + "");
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (sourceType == 1) {
            viewHolder.videoThumbView.setVisibility(View.GONE);
            // The slot at urls.size() hides the image frame and shows the add button only below
            // three images, so at 3 images this slot stays blank.
            if (position == urls.size()) {
                viewHolder.rlImg.setVisibility(View.GONE);
                if (urls.size() == 3) {
                    viewHolder.imageAddView.setVisibility(View.GONE);
                } else {
                    viewHolder.imageAddView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.rlImg.setVisibility(View.VISIBLE);
                viewHolder.imageAddView.setVisibility(View.GONE);
                Glide.with(mContext).load(urls.get(position)).into(viewHolder.imageView);
            }
        } else {
            // In video mode position is always 0, so this is the thumbnail PhotoUtils builds for
            // the first url, marked by the video icon.
            Glide.with(mContext).load(PhotoUtils.getLocalVideoThumbnail(urls.get(position))).into(viewHolder.imageView);
            viewHolder.rlImg.setVisibility(View.VISIBLE);
            viewHolder.imageAddView.setVisibility(View.GONE);
            viewHolder.videoThumbView.setVisibility(View.VISIBLE);
        }

        if (sourceType == 1) {
            // Drag delete is attached whenever the add button is hidden in image mode: on every
            // image cell and on the trailing slot once three images exist.
            if (viewHolder.imageAddView.getVisibility() == View.GONE) {
                DragDeleteView.attach(viewHolder.rlImg, new DragDeleteView.Callback() {
                    @Override
                    public void onDelete() {
                        // Removes from the caller's own list, using the position captured by this
                        // getView call, then redraws.
                        urls.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        // Listeners are set on every getView so recycled cells report their current position.
        viewHolder.imageAddView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onAddImageClick();
                }
            }
        });

        viewHolder.imageDeleteView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    // Passes only the position; the adapter leaves removing the url to the
                    // listener.
                    onItemClickListener.onDelImageClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Null until the host sets it; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onAddImageClick();

        void onDelImageClick(int position);

    }

    /**
     * Caches the five view lookups once per inflated cell.
     */
    class ViewHolder {

        private SquareImageView imageView;
        private SquareImageView imageAddView;
        private ImageView imageDeleteView;
        private ImageView videoThumbView;
        private RelativeLayout rlImg;

        public ViewHolder(View v) {
            this.imageView = v.findViewById(R.id.iv_img);
            this.rlImg = v.findViewById(R.id.rl_img);
            this.imageAddView = v.findViewById(R.id.iv_add_img);
            this.imageDeleteView = v.findViewById(R.id.iv_delete_img);
            this.videoThumbView = v.findViewById(R.id.iv_video_thumb);
        }
    }
}
