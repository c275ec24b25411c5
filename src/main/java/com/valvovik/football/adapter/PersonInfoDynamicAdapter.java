/*
 * Shows a person's circle posts in a RecyclerView, one data-bound row per PlayerCircleNewsBean.
 * Binding picks the row's look from the post's id and newsType. Text posts show the content and
 * picture posts load the first attachment with Glide. Video posts show an overlay icon over a
 * first-frame image, or over a thumbnail made on a background thread and posted back to the view.
 * Rows with an empty id or an unknown newsType are hidden, not removed. Taps pass through
 * OnNoDoubleClickListener to the optional OnItemClickListener with the row's bean.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.databinding.ItemPersonCenterDynamicBinding;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class PersonInfoDynamicAdapter extends
        RecyclerView.Adapter<PersonInfoDynamicAdapter.PersonCenterDynamicViewHolder> {

    /**
     * Kept by reference; a null list gives zero rows.
     */
    private List<PlayerCircleNewsBean> data;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public PersonInfoDynamicAdapter(Context context, List<PlayerCircleNewsBean> data) {

        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PersonCenterDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemPersonCenterDynamicBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context),
                        R.layout.item_person_center_dynamic, parent, false);
        return new PersonCenterDynamicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final PersonCenterDynamicViewHolder holder, int position) {

        final PlayerCircleNewsBean bean = data.get(position);
        // A row with an empty id is hidden but still holds its adapter position and still gets the
        // click listener below.
        if (StringUtil.isEmpty(bean.getId())) {
            holder.binding.itemView.setVisibility(View.GONE);
        } else {
            holder.binding.itemView.setVisibility(View.VISIBLE);
            // newsType: 1 text, 2 picture, 3 video
            if (bean.getNewsType() == 1) {
                // Each branch sets the visibility of all three views, because a recycled holder
                // may still show the views of another post type.
                holder.binding.ivPhoto.setVisibility(View.GONE);
                holder.binding.ivAddPhoto.setVisibility(View.GONE);
                holder.binding.tvText.setVisibility(View.VISIBLE);
                holder.binding.tvText.setText(bean.getContent());
            } else if (bean.getNewsType() == 2) {
                holder.binding.ivAddPhoto.setVisibility(View.GONE);
                holder.binding.tvText.setVisibility(View.GONE);
                holder.binding.ivPhoto.setVisibility(View.VISIBLE);
                // Only the first attachment is read, so a picture post needs at least one entry in
                // attachList.
                Glide.with(holder.binding.ivPhoto)
                        .load(bean.getAttachList().get(0).getAttachUrl())
                        .into(holder.binding.ivPhoto);
            } else if (bean.getNewsType() == 3) {
                holder.binding.tvText.setVisibility(View.GONE);
                holder.binding.ivAddPhoto.setVisibility(View.VISIBLE);
                holder.binding.ivPhoto.setVisibility(View.VISIBLE);
                holder.binding.ivAddPhoto.setImageResource(R.drawable.ic_video_thumb);
                if (!StringUtil.isEmpty(bean.getAttachList().get(0).getFirstFrameUrl())) {
                    Glide.with(context)
                            .load(bean.getAttachList().get(0).getFirstFrameUrl())
                            .into(holder.binding.ivPhoto);
                } else {
                    // Drop any load or image left by an earlier item before the thumbnail arrives.
                    Glide.with(context).clear(holder.binding.ivPhoto);
                    holder.binding.ivPhoto.setImageDrawable(null);
                    // Captured so the posted callback can tell whether the holder was rebound
                    // meanwhile; e.g. bound at 4 and later reused for row 9, getAdapterPosition
                    // returns 9 and the bitmap is dropped.
                    final int boundPosition = position;
                    // The thumbnail is fetched off the main thread, and a new thread starts on
                    // every bind of such a row, including a rebind of the same row.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            final Bitmap urlVideoThumbnail = PhotoUtils.getUrlVideoThumbnail(
                                    bean.getAttachList().get(0).getAttachUrl());
                            // post hands the bitmap back to the view's UI thread, where views may
                            // be changed.
                            holder.binding.ivPhoto.post(new Runnable() {
                                @Override
                                public void run() {

                                    // A null thumbnail leaves ivPhoto as it was; so does a holder
                                    // that now shows another row.
                                    if (urlVideoThumbnail != null
                                            && holder.getAdapterPosition() == boundPosition) {
                                        holder.binding.ivPhoto.setImageBitmap(urlVideoThumbnail);
                                    }
                                }
                            });

                        }
                    }).start();
                }
            } else {
                // Any newsType other than 1, 2 or 3 hides the whole row.
                holder.binding.itemView.setVisibility(View.GONE);
            }
        }
        // Each bind replaces the previous listener, so a tap reports the bean that was bound last.
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return data != null ? data.size() : 0;
    }


    class PersonCenterDynamicViewHolder extends RecyclerView.ViewHolder {

        private ItemPersonCenterDynamicBinding binding;

        public PersonCenterDynamicViewHolder(ItemPersonCenterDynamicBinding itemView) {

            super(itemView.getRoot());
            this.binding = itemView;
        }
    }


    public interface OnItemClickListener {

        void onItemClick(PlayerCircleNewsBean playerCircleNewsBean);
    }
}
