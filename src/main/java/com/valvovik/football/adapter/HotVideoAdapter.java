/*
 * Binds a RecyclerView of short videos. A null entry in the list renders as an empty-state row,
 * whose message depends on whether all videos have been watched. Each video row sets up a like
 * button, an operations menu, a coloured "shared by" label and the embedded player with its
 * thumbnail. A like tap sets the bean's flag at once and then sends the change through
 * addOrdownThumb. That method updates the count on success, rolls the flag back on failure, and
 * rebinds the list.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUserAction;

import com.bumptech.glide.Glide;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.VideoBean;
import com.valvovik.football.databinding.ItemHotVideoBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.VideoOperateUtil;
import com.valvovik.football.view.CustomJzvd;
import com.valvovik.football.view.favor.LikeButton;
import com.valvovik.football.view.favor.OnLikeListener;

import java.util.List;

public class HotVideoAdapter extends RecyclerView.Adapter<HotVideoAdapter.HotVideoViewHolder> {
    public static final String TAG = "HotVideoAdapter";
    private Context context;
    private List<VideoBean> data;
    private JZUserAction jzUserAction;//视频点击监听
    private boolean isAllReadType = false;// 观看完所有视频

    /**
     * The user-action listener is not used per row; it is handed to the player class on every
     * bind.
     */
    public HotVideoAdapter(Context context, List<VideoBean> data, JZUserAction jzUserAction) {
        this.context = context;
        this.data = data;
        this.jzUserAction = jzUserAction;
    }

    private OnShareVideoListener onShareVideoListener;

    public void setOnShareVideoListener(OnShareVideoListener onShareVideoListener) {
        this.onShareVideoListener = onShareVideoListener;
    }

    public void setAllReadType(boolean allReadType) {
        isAllReadType = allReadType;
    }

    @NonNull
    @Override
    public HotVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemHotVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_hot_video, viewGroup, false);
        return new HotVideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HotVideoViewHolder holder, int i) {
        final VideoBean bean = data.get(i);
        // A null bean marks a placeholder row. Only the empty view is shown, and the video layout
        // is hidden.
        if (bean == null) {
            holder.binding.rlVideoEmpty.setVisibility(View.VISIBLE);
            holder.binding.llVideo.setVisibility(View.GONE);
            if (isAllReadType) {
                holder.binding.tvEmpty.setText("恭喜您看完了所有的视频，预\n祝您球场旗开得胜！");
            } else {
                holder.binding.tvEmpty.setText("暂无精彩视频");
            }
        } else {
            holder.binding.rlVideoEmpty.setVisibility(View.GONE);
            holder.binding.llVideo.setVisibility(View.VISIBLE);
            // A thumb value of 1 means liked; any other value shows the button as not liked.
            holder.binding.likeButton.setLiked(bean.getIsThumb() == 1);
            holder.binding.likeButton.setFavorText(bean.getThumbNums());
            holder.binding.likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // The flag changes before the request is sent. If the request fails,
                    // addOrdownThumb puts the old value back.
                    bean.setIsThumb(1);
                    addOrdownThumb(context, 2, bean);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    bean.setIsThumb(2);
                    addOrdownThumb(context, 3, bean);
                }
            });
            holder.binding.tvOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoOperateUtil.showVideoOperateItemDialog(context,bean, onShareVideoListener);
                }
            });
            String fromUser;
            // The user name is preferred; the share user is used only when the name is empty or
            // missing.
            if (StringUtil.isEmpty(bean.getUserName())) {
                fromUser = bean.getShareUser();
            } else {
                fromUser = bean.getUserName();
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("来自" + fromUser + "的分享");
            // The span runs from index 2 to length minus 3, so it colours only the name between
            // the two-character prefix and the three-character suffix. For example, the name "AB"
            // gives a 7-character string, and the span covers indices 2 to 4, that is "AB".
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00dada")), 2, stringBuilder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.tvVideoFrom.setText(stringBuilder);
            JZDataSource jzDataSource = new JZDataSource(bean.getPath(), bean.getName());
            // The bean travels with the data source, so code that holds the player can get back to
            // the video.
            jzDataSource.objects = new Object[]{bean};
            holder.binding.videoPlayer.setUp(jzDataSource, 1);
            Glide.with(context)
                    .load(bean.getFirstPath())
                    .into(holder.binding.videoPlayer.thumbImageView);
            // The player records the row index it is bound to.
            holder.binding.videoPlayer.positionInList = i;
            // This is a static call on CustomJzvd, so one listener is shared by all players, not
            // held per row.
            CustomJzvd.setJzUserAction(jzUserAction);
            holder.binding.videoPlayer.backButton.setVisibility(View.GONE);
        }
    }

    /**
     * Type 2 adds a like and 3 removes one. On success, the returned text becomes the bean's like
     * count and the whole list is rebound. On failure, the bean's like flag is restored and the
     * list is rebound.
     */
    public void addOrdownThumb(Context context, final int type, final VideoBean videoBean) {
        HttpUtil.getDefault(UrlService.class).addVideoOperation(type, videoBean.getVideo_id()).compose(Api.<String>handlerResult()).subscribe(new RequestCallBack<String>(context) {
            @Override
            public void onSuccess(String result) {
                // Only types 2 and 3 are handled; the result of any other type is ignored.
                if (type == 2 || type == 3) {
                    // The server's returned text becomes the displayed like count.
                    videoBean.setThumbNums(result);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                if (type == 2 || type == 3) {
                    // On failure the flag is rolled back. A failed add (type 2) restores 2,
                    // meaning not liked. A failed removal (type 3) restores 1, meaning liked.
                    videoBean.setIsThumb(type == 2 ? 2 : 1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    class HotVideoViewHolder extends RecyclerView.ViewHolder {
        private ItemHotVideoBinding binding;

        public HotVideoViewHolder(ItemHotVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface OnShareVideoListener {
        void onShare(VideoBean videoBean);
    }
}
