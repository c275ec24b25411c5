/*
 * Fills a grid of a person's posts in RecyclerView cells. Each cell shows text, a picture or a
 * video frame depending on the news type, or else an upload placeholder. A video cell without a
 * first-frame URL extracts a frame on a background thread and posts it back to the cell. boundBean
 * on the holder lets that late result be dropped if the cell has since been rebound. Every cell,
 * placeholder included, passes its bean to the OnItemClickListener on tap.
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
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.databinding.ItemPersonCenterDynamicBinding;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class PersonCenterDynamicAdapter extends RecyclerView.Adapter<PersonCenterDynamicAdapter.PersonCenterDynamicViewHolder> {

    private Context context;
    private List<PlayerCircleNewsBean> data;
    /**
     * Optional and null until set; it is checked when each click happens.
     */
    private OnItemClickListener onItemClickListener;

    public PersonCenterDynamicAdapter(Context context, List<PlayerCircleNewsBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PersonCenterDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPersonCenterDynamicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_person_center_dynamic, parent, false);
        return new PersonCenterDynamicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final PersonCenterDynamicViewHolder holder, int position) {
        final PlayerCircleNewsBean bean = data.get(position);
        // Set before any branch, so a frame thread started by an earlier bind of this holder sees
        // a different bean and discards its result.
        holder.boundBean = bean;
        // A bean with an empty id is the upload placeholder cell. It is tested before newsType,
        // whatever type it carries.
        if (StringUtil.isEmpty(bean.getId())) {
            holder.binding.ivPhoto.setVisibility(View.GONE);
            holder.binding.tvText.setVisibility(View.GONE);
            holder.binding.ivAddPhoto.setVisibility(View.VISIBLE);
            holder.binding.ivAddPhoto.setImageResource(R.drawable.ic_upload_photos2);
        } else if (bean.getNewsType() == 1) {
            // Type 1 shows the content as text. Each branch sets the visibility of all three
            // views, so recycled cells start clean.
            holder.binding.ivPhoto.setVisibility(View.GONE);
            holder.binding.ivAddPhoto.setVisibility(View.GONE);
            holder.binding.tvText.setVisibility(View.VISIBLE);
            holder.binding.tvText.setText(bean.getContent());
        } else if (bean.getNewsType() == 2) {
            // Type 2 loads the first attachment's URL, so such beans must carry at least one
            // attachment.
            holder.binding.ivAddPhoto.setVisibility(View.GONE);
            holder.binding.tvText.setVisibility(View.GONE);
            holder.binding.ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(holder.binding.ivPhoto).load(bean.getAttachList().get(0).getAttachUrl()).into(holder.binding.ivPhoto);
        } else if (bean.getNewsType() == 3) {
            // Type 3 shows the video icon in ivAddPhoto together with the frame in ivPhoto. A
            // first-frame URL is loaded by Glide; without one, the frame is read from the video
            // URL.
            holder.binding.tvText.setVisibility(View.GONE);
            holder.binding.ivAddPhoto.setVisibility(View.VISIBLE);
            holder.binding.ivPhoto.setVisibility(View.VISIBLE);
            holder.binding.ivAddPhoto.setImageResource(R.drawable.ic_video_thumb);
            if (!StringUtil.isEmpty(bean.getAttachList().get(0).getFirstFrameUrl())) {
                Glide.with(context).load(bean.getAttachList().get(0).getFirstFrameUrl()).into(holder.binding.ivPhoto);
            } else {
                // The frame is read on a new thread. post hands the result back to the view's UI
                // thread, the only thread allowed to touch the view. A null bitmap leaves the
                // image empty.
                Glide.with(context).clear(holder.binding.ivPhoto);
                // With the Glide clear before it, this cancels any load still aimed at this
                // recycled view, so that load cannot land later. It also blanks the old picture
                // while the thread runs.
                holder.binding.ivPhoto.setImageDrawable(null);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //在子线程中获取视频的第一帧
                        final Bitmap urlVideoThumbnail = PhotoUtils.getUrlVideoThumbnail(bean.getAttachList().get(0).getAttachUrl());
                        holder.binding.ivPhoto.post(new Runnable() {
                            @Override
                            public void run() {
                                // The identity check drops a frame whose cell now shows another
                                // bean.
                                if (urlVideoThumbnail != null && holder.boundBean == bean) {
                                    holder.binding.ivPhoto.setImageBitmap(urlVideoThumbnail);
                                }
                            }
                        });
                    }
                }).start();
            }
        } else {
            // Any other type falls back to the upload placeholder look.
            holder.binding.ivPhoto.setVisibility(View.GONE);
            holder.binding.tvText.setVisibility(View.GONE);
            holder.binding.ivAddPhoto.setVisibility(View.VISIBLE);
            holder.binding.ivAddPhoto.setImageResource(R.drawable.ic_upload_photos2);
        }

        // The listener receives the bean itself rather than a position, so placeholder cells can
        // be told apart by their empty id.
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
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    class PersonCenterDynamicViewHolder extends RecyclerView.ViewHolder {

        private ItemPersonCenterDynamicBinding binding;
        /**
         * The last bean bound here. It is written in onBindViewHolder and read by the posted
         * runnable, and both run on the main thread.
         */
        private PlayerCircleNewsBean boundBean;

        public PersonCenterDynamicViewHolder(ItemPersonCenterDynamicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }

    /**
     * 点击事件回调
     */
    public interface OnItemClickListener {
        void onItemClick(PlayerCircleNewsBean bean);
    }
}
