/*
 * Lists TopicBean records in a RecyclerView, each row showing the topic title, discussion count
 * and an optional marker, plus a preview of the attached PlayerCircleNewsBean when the topic
 * carries one. onBindViewHolder fills the text through setBasicInfo, then lays out the attachments
 * through setImage, choosing a single image, a single video thumbnail or a multi-picture grid. A
 * video with no first-frame URL gets its thumbnail from a background thread. The per-holder
 * thumbToken lets that late result land only on the binding it was started for. Tapping a row
 * opens TopicDetailActivity for that topic.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.TopicDetailActivity;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.TopicBean;
import com.valvovik.football.databinding.ItemTopicBinding;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    private Context mContext;
    private List<TopicBean> data;

    public TopicAdapter(Context context, List<TopicBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemTopicBinding itemTopicBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_topic, viewGroup, false);
        return new TopicViewHolder(itemTopicBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        TopicBean topicBean = data.get(position);
        setBasicInfo(holder, topicBean);
        // Clearing the token first invalidates any thumbnail thread still running for whatever
        // this holder showed before. That thread's posted result then finds a different token and
        // is dropped.
        holder.thumbToken = null;
        if (topicBean.getTbPlayNewsOutputDto() != null) {
            setImage(holder, topicBean.getTbPlayNewsOutputDto());
        }
        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The topic id and creator id come from the bean captured at bind time, so the
                // click opens the item this row displays.
                TopicDetailActivity.startActivity(mContext, topicBean.getId(), topicBean.getCreatorId());
            }
        });
    }

    private void setBasicInfo(TopicViewHolder holder, TopicBean topicBean) {
        holder.binding.tvTopicTitle.setText("#" + topicBean.getName() + "#");
        // The count is concatenated with a fixed suffix, so a count of 12 shows as "12条讨论".
        holder.binding.tvCommentNum.setText(topicBean.getDiscussCount() + "条讨论");
        // Tag "0" removes any marker drawable a recycled row may still show at the end of the
        // title.
        if (TextUtils.equals(topicBean.getTag(), "0")) {
            holder.binding.tvTopicTitle.setCompoundDrawables(null, null, null, null);
        } else if (TextUtils.equals(topicBean.getTag(), "1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_topic_new);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // the intrinsic size first. Without this step the marker would have empty bounds and
            // not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.binding.tvTopicTitle.setCompoundDrawables(null, null, drawable, null);
        } else if (TextUtils.equals(topicBean.getTag(), "2")) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_topic_hot);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.binding.tvTopicTitle.setCompoundDrawables(null, null, drawable, null);
        }
        // For a topic without a news item the caller skips setImage, so this branch is where such
        // rows hide their preview views.
        if (topicBean.getTbPlayNewsOutputDto() == null) {
            holder.binding.llTopicPic.setVisibility(View.GONE);
            holder.binding.tvPlayerName.setVisibility(View.GONE);
            holder.binding.tvTime.setVisibility(View.GONE);
            holder.binding.tvTopicContent.setVisibility(View.GONE);
        } else {
            holder.binding.tvTopicContent.setText(topicBean.getTbPlayNewsOutputDto().getContent());

            // All preview views are made visible again because a recycled row may have hidden them
            // while showing a topic without news.
            holder.binding.llTopicPic.setVisibility(View.VISIBLE);
            holder.binding.tvPlayerName.setVisibility(View.VISIBLE);
            holder.binding.tvTime.setVisibility(View.VISIBLE);
            holder.binding.tvTopicContent.setVisibility(View.VISIBLE);
            holder.binding.tvPlayerName.setText("@" + topicBean.getTbPlayNewsOutputDto().getPlayerName());
            holder.binding.tvTime.setText(topicBean.getTbPlayNewsOutputDto().getCreateTimeFormat());
        }

    }

    private void setImage(TopicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {
        // When the attachment list is empty, the final else hides the picture area again,
        // overriding the visibility setBasicInfo just set.
        if (!StringUtil.isEmpty(playerCircleNewsBean.getAttachList())) {
            holder.binding.llTopicPic.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            // Placeholder and error share the default image, so a failed load looks the same as
            // one still in progress.
            requestOptions = requestOptions.placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image);
            if (playerCircleNewsBean.getAttachList().size() == 1) {
                holder.binding.rlSingle.setVisibility(View.VISIBLE);
                holder.binding.nineGrid.setVisibility(View.GONE);
                // Attach type 1 is handled as a still image. Every other type takes the video
                // path, which shows ivVideoThumb and uses a thumbnail.
                if (playerCircleNewsBean.getAttachList().get(0).getAttachType() == 1) {
                    // very tall images (ratio 9:20 or narrower) get the "big image" badge
                    if (playerCircleNewsBean.getAttachList().get(0).getWidth() != 0 && playerCircleNewsBean.getAttachList().get(0).getHeight() != 0) {
                        // Cross-multiplying avoids division. For example, 900x2000 gives 18000 <=
                        // 18000 and shows the badge, while 1000x2000 gives 20000 > 18000 and hides
                        // it. The zero check above keeps a missing size from counting as tall.
                        if (playerCircleNewsBean.getAttachList().get(0).getWidth() * 20 <= (playerCircleNewsBean.getAttachList().get(0).getHeight() * 9)) {
                            holder.binding.tvBigImg.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.tvBigImg.setVisibility(View.GONE);
                        }
                    } else {
                        holder.binding.tvBigImg.setVisibility(View.GONE);
                    }
                    holder.binding.ivVideoThumb.setVisibility(View.GONE);
                    holder.binding.ivSingle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(mContext).load(playerCircleNewsBean.getAttachList().get(0).getAttachUrl()).apply(requestOptions).into(holder.binding.ivSingle);
                } else {
                    holder.binding.ivSingle.setScaleType(ImageView.ScaleType.CENTER);
                    holder.binding.ivVideoThumb.setVisibility(View.VISIBLE);
                    holder.binding.tvBigImg.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl())) {
                        // no first frame from the server: extract a thumbnail off the main thread
                        Glide.with(mContext).clear(holder.binding.ivSingle);
                        holder.binding.ivSingle.setImageResource(R.drawable.ic_default_image);
                        // A fresh object per request serves as the identity of this extraction.
                        // The identity comparison on the UI thread tells whether the holder has
                        // been rebound since the extraction started.
                        final Object token = new Object();
                        holder.thumbToken = token;
                        // Each such bind starts its own thread, and nothing stops it early; the
                        // token only decides whether its result is used.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = PhotoUtils.getUrlVideoThumbnail(playerCircleNewsBean.getAttachList().get(0).getAttachUrl());
                                // post() hands the result back to the view's UI thread. A null
                                // bitmap leaves the placeholder, and a row rebound since then
                                // keeps its own image.
                                holder.binding.ivSingle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bitmap != null && holder.thumbToken == token) {
                                            holder.binding.ivSingle.setImageBitmap(bitmap);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // When the server supplies a first frame, Glide loads it like any image,
                        // using the shared placeholder and error options.
                        Glide.with(mContext).load(playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl()).apply(requestOptions).into(holder.binding.ivSingle);
                    }

                }
            } else {
                // More than one attachment switches to the grid and hides the single-item layout.
                holder.binding.rlSingle.setVisibility(View.GONE);
                holder.binding.nineGrid.setVisibility(View.VISIBLE);
                if (playerCircleNewsBean.getAttachList().size() > 1) {
                    // A new GridImgAdapter is set on each bind before the attachment list is
                    // handed to the grid.
                    holder.binding.nineGrid.setAdapter(new GridImgAdapter());
                    holder.binding.nineGrid.setImagesData(playerCircleNewsBean.getAttachList());
                }
            }
        } else {
            holder.binding.llTopicPic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        private ItemTopicBinding binding;
        /**
         * thumbToken is written in onBindViewHolder and setImage and compared in the posted
         * runnable, all on the UI thread; the worker thread only calls post. Null means no
         * extraction is pending for this row.
         */
        private Object thumbToken;

        public TopicViewHolder(ItemTopicBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
