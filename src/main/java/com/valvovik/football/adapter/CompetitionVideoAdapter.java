/*
 * Shows match videos with a thumbnail, duration and type badge; tapping a row opens
 * ViewVideoActivity. When the bean has a cover path, Glide loads it. When it does not, a
 * background thread pulls a frame from the video itself through PhotoUtils and posts it back to
 * the row. The holder's thumbBean records which video a row shows now, so a late frame for a
 * reused row is dropped.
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
import com.valvovik.football.activity.ViewVideoActivity;
import com.valvovik.football.bean.VideoBean;
import com.valvovik.football.databinding.ItemCompetitionVideoBinding;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * 比赛视频列表
 */
public class CompetitionVideoAdapter extends RecyclerView.Adapter<CompetitionVideoAdapter.CompetitionVideoHolder> {

    private Context mContext;
    private List<VideoBean> data;

    public CompetitionVideoAdapter(Context mContext, List<VideoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public CompetitionVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCompetitionVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_competition_video, parent, false);
        return new CompetitionVideoHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CompetitionVideoHolder holder, int position) {
        final VideoBean videoBean = data.get(position);
        // Set before any async work starts; the posted runnable compares against it by reference
        // to tell whether the row still shows this video.
        holder.thumbBean = videoBean;
        if (StringUtil.isEmpty(videoBean.getFirstPath())) {
            // Cancels any Glide load still pending on this view from an earlier bind, so it cannot
            // land over the frame fetched below; the view is then blank until that frame arrives.
            Glide.with(mContext).clear(holder.binding.ivVideoThumb);
            holder.binding.ivVideoThumb.setImageDrawable(null);
            // Each bind of a row without a cover, including rebinding while scrolling, starts its
            // own thread to build the frame from the video path away from the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = PhotoUtils.getUrlVideoThumbnail(videoBean.getPath());
                    // post hands the bitmap to the UI thread, since views may only be changed
                    // there. A null bitmap leaves the image view empty, and a row rebound to
                    // another video keeps its own image.
                    holder.binding.ivVideoThumb.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && holder.thumbBean == videoBean) {
                                holder.binding.ivVideoThumb.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }).start();
        } else {
            // A bind that takes this branch has already replaced thumbBean, so a thread still
            // running for the row's old video skips its result.
            Glide.with(mContext).load(videoBean.getFirstPath()).into(holder.binding.ivVideoThumb);
        }

        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the video path and the cover path, with an empty string as the last
                // argument.
                ViewVideoActivity.startActivity(mContext, videoBean.getPath(), videoBean.getFirstPath(), "");
            }
        });

        holder.binding.tvLiveTime.setText(videoBean.getDuration());
        // Types 1 and 2 each get their own badge; any other type hides it, which also clears a
        // badge left on a reused row.
        if (videoBean.getType() == 1) {
            holder.binding.ivLiveStatus.setVisibility(View.VISIBLE);
            holder.binding.ivLiveStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_competition_video));
        } else if (videoBean.getType() == 2) {
            holder.binding.ivLiveStatus.setVisibility(View.VISIBLE);
            holder.binding.ivLiveStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_competition_video_collection));
        }else{
            holder.binding.ivLiveStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }

    public class CompetitionVideoHolder extends RecyclerView.ViewHolder {
        private ItemCompetitionVideoBinding binding;
        /**
         * The VideoBean this holder was last bound to, read by the posted runnable on the UI
         * thread.
         */
        private VideoBean thumbBean;

        public CompetitionVideoHolder(ItemCompetitionVideoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
