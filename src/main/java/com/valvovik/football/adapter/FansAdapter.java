/*
 * Shows people from AttentionBean records as RecyclerView rows with avatar, name, position badge,
 * follow state and an optional win rate and honour count. Every user action goes out through one
 * OnItemFansIsCrossClickListener: avatar, follow and unfollow taps each hand the row's bean to
 * their own callback. The adapter never changes follow state itself; a row's buttons change only
 * when it is bound again from its bean.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.databinding.ItemFansBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.FansViewHolder>{
    private Context context;
    private List<AttentionBean> list;
    /**
     * Public as well as settable through setOnItemFansIsCrossClickListener; while it is null, taps
     * are ignored.
     */
    public OnItemFansIsCrossClickListener onItemFansIsCrossClickListener;


    public FansAdapter(Context context, List<AttentionBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemFansBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_fans,parent,false);

        return new FansViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, int position) {
        final AttentionBean bean = list.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(bean.getPhoto())
                .apply(options)
                .into(holder.binding.ivPlayerHead);

        holder.binding.tvPlayerName.setText(bean.getName());

        // ConstantUtil.getPlayerSiteBackground turns the bean's site into a drawable resource id
        // for the position badge.
        holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(bean.getSite()));

        // Only isCross equal to 1 counts as followed; any other value shows the follow button
        // instead. After binding, exactly one of tvFollow and tvUnfollow is visible.
        if (bean.getIsCross() == 1){  //已关注
            holder.binding.ivIsCross.setVisibility(View.VISIBLE);
            holder.binding.tvUnfollow.setVisibility(View.VISIBLE);
            holder.binding.tvFollow.setVisibility(View.GONE);
        }else{  //未关注
            holder.binding.ivIsCross.setVisibility(View.GONE);
            holder.binding.tvFollow.setVisibility(View.VISIBLE);
            holder.binding.tvUnfollow.setVisibility(View.GONE);
        }

        // The win rate is hidden when it is empty or when isShowSuccRate is "2"; any other flag
        // value, null included, shows it. For example a rate of "60%" with flag "1" is displayed
        // as "胜率 60%".
        if (TextUtils.isEmpty(bean.getWinningProbability()) || TextUtils.equals("2",bean.getIsShowSuccRate())){
            holder.binding.tvWinRate.setVisibility(View.GONE);
        }else{
            holder.binding.tvWinRate.setVisibility(View.VISIBLE);
            holder.binding.tvWinRate.setText("胜率 " + bean.getWinningProbability());
        }

        // Same rule for honours: an empty honorNums or an isShowHonorNum of "2" hides the count.
        if (TextUtils.isEmpty(bean.getHonorNums()) || TextUtils.equals("2",bean.getIsShowHonorNum())){
            holder.binding.tvHonourNum.setVisibility(View.GONE);
        }else{
            holder.binding.tvHonourNum.setVisibility(View.VISIBLE);
            holder.binding.tvHonourNum.setText("荣誉 " + bean.getHonorNums());
        }

        // 头像点击
        holder.binding.ivPlayerHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemFansIsCrossClickListener != null){
                    // The bean was captured as final at bind time, so each callback receives the
                    // record of the row that was tapped.
                    onItemFansIsCrossClickListener.onItemHeadClick(bean);
                }
            }
        });
        // 关注
        holder.binding.tvFollow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemFansIsCrossClickListener != null){
                    onItemFansIsCrossClickListener.onItemFollowClick(bean);
                }
            }
        });
        // 取消关注
        holder.binding.tvUnfollow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemFansIsCrossClickListener != null){
                    onItemFansIsCrossClickListener.onItemUnfollowClick(bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class FansViewHolder extends RecyclerView.ViewHolder{
        ItemFansBinding binding;
        public FansViewHolder(ItemFansBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface OnItemFansIsCrossClickListener{
        void onItemHeadClick(AttentionBean bean);
        void onItemFollowClick(AttentionBean bean);
        void onItemUnfollowClick(AttentionBean bean);
    }

    public void setOnItemFansIsCrossClickListener(OnItemFansIsCrossClickListener onItemFansIsCrossClickListener) {
        this.onItemFansIsCrossClickListener = onItemFansIsCrossClickListener;
    }
}
