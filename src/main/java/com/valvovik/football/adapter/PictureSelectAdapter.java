/*
 * Grid of picked photos. Each entry is either an image source that Glide loads or the ADD marker,
 * which draws the upload icon instead. Delete taps report the row position through
 * onDeletePicture, and taps on the ADD cell call onSelectPic.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ItemPictureSelectBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class PictureSelectAdapter extends RecyclerView.Adapter<PictureSelectAdapter.PictureSelectViewHolder> {

    private List<String> data;
    private Context context;
    /**
     * Entries equal to this marker, compared with TextUtils.equals, are drawn as the add cell and
     * are never loaded as images.
     */
    public static final String ADD = "add";
    private OnItemPictureClickLIstener onItemPictureClickLIstener;

    public PictureSelectAdapter(Context context, List<String> data) {

        this.context = context;
        this.data = data;
    }

    public void setOnItemPictureClickLIstener(OnItemPictureClickLIstener onItemPictureClickLIstener) {

        this.onItemPictureClickLIstener = onItemPictureClickLIstener;
    }

    @Override
    public PictureSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemPictureSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_picture_select, parent, false);
        return new PictureSelectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PictureSelectViewHolder holder, final int position) {

        if (TextUtils.equals(data.get(position), ADD)) {
            // Clearing first cancels any Glide load left from when this holder showed a photo, so
            // that load cannot later overwrite the upload icon.
            Glide.with(holder.binding.imageView).clear(holder.binding.imageView);
            holder.binding.imageView.setImageResource(R.drawable.ic_upload_photos);
            // The add cell has nothing to delete, so its delete icon is hidden; photo cells show
            // it again.
            holder.binding.ivDelete.setVisibility(View.GONE);
        } else {
            holder.binding.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(holder.binding.imageView).load(data.get(position)).into(holder.binding.imageView);
        }
        holder.binding.ivDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemPictureClickLIstener != null) {
                    // Reports the position captured when this row was bound.
                    onItemPictureClickLIstener.onDeletePicture(position);
                }
            }
        });
        holder.binding.imageView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Only the ADD cell reacts to image taps; photo cells ignore them.
                if (TextUtils.equals(data.get(position), ADD)) {
                    if (onItemPictureClickLIstener != null) {
                        onItemPictureClickLIstener.onSelectPic();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list gives zero cells.
        return data != null ? data.size() : 0;
    }

    class PictureSelectViewHolder extends RecyclerView.ViewHolder {

        ItemPictureSelectBinding binding;

        public PictureSelectViewHolder(ItemPictureSelectBinding itemView) {

            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface OnItemPictureClickLIstener {

        void onDeletePicture(int position);

        void onSelectPic();
    }
}
