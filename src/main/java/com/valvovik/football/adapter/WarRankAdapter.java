/*
 * Lists ranked players in a RecyclerView, binding each WarRankBean.RankBean to an item_war_rank
 * row through its data binding plus direct view setup. The rank badge comes from the row's
 * position, not from the bean. The first three rows get gold, silver and copper backgrounds with
 * no text, and later rows show the position plus one. setData swaps the list and refreshes every
 * row, and tapping the avatar opens PlayerInfoActivity for that player.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.bean.WarRankBean;
import com.valvovik.football.databinding.ItemWarRankBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * 战况排行adapter
 */
public class WarRankAdapter extends RecyclerView.Adapter<WarRankAdapter.WarRankViewHolder> {
    private Context context;
    private List<WarRankBean.RankBean> data;
    private int type;

    public WarRankAdapter(Context context, List<WarRankBean.RankBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list reference and stores type, then notifyDataSetChanged rebinds every row,
     * since no per-item change is computed.
     */
    public void setData(List<WarRankBean.RankBean> data, int type) {
        this.data = data;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public WarRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWarRankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_war_rank, parent, false);
        return new WarRankViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WarRankViewHolder holder, int position) {
        final WarRankBean.RankBean rankBean = data.get(position);
        // Hands the bean to the layout's binding variable for any fields the layout binds itself;
        // the views below are filled in code.
        holder.binding.setData(rankBean);
        // Joining with "" turns the number into text, so setText receives a string.
        holder.binding.tvNum.setText(rankBean.getNumber() + "");
        RequestOptions options = new RequestOptions();
        RequestOptions mRequestOptions = options.placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).transform(new CircleCrop());
        Glide.with(context).load(rankBean.getPlayerImg()).apply(mRequestOptions).into(holder.binding.ivHeader);
        // Position 0, 1 and 2 get gold, silver and copper with the number in #C22000. Position 3
        // clears the background and shows "4" with the number in white. Background, text and
        // colour are set in every branch, so a recycled holder drops its earlier badge.
        if (position == 0) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_gold);
            holder.binding.tvCardRank.setText("");
            holder.binding.tvNum.setTextColor(Color.parseColor("#C22000"));
        } else if (position == 1) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_silver);
            holder.binding.tvCardRank.setText("");
            holder.binding.tvNum.setTextColor(Color.parseColor("#C22000"));
        } else if (position == 2) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_copper);
            holder.binding.tvCardRank.setText("");
            holder.binding.tvNum.setTextColor(Color.parseColor("#C22000"));
        } else {
            // Resource 0 removes any medal background left from a recycled top-three row.
            holder.binding.tvCardRank.setBackgroundResource(0);
            holder.binding.tvCardRank.setText((position + 1) + "");
            holder.binding.tvNum.setTextColor(Color.parseColor("#FFFFFF"));
        }
        holder.binding.tvPlayerName.setText(rankBean.getPlayerName());
        // ConstantUtil maps the player's site value to a drawable resource id.
        holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(rankBean.getSite()));
        if (TextUtils.equals(rankBean.getIsCaptain(), "1")) { //是队长
            holder.binding.tvPlayerLeader.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvPlayerLeader.setVisibility(View.GONE);
        }

        holder.binding.ivHeader.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The id is joined with "" so a string is passed to startActivity.
                PlayerInfoActivity.startActivity(context, rankBean.getPlayerId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public class WarRankViewHolder extends RecyclerView.ViewHolder {
        private ItemWarRankBinding binding;

        public WarRankViewHolder(ItemWarRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
