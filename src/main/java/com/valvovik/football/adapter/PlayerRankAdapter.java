/*
 * Builds ranked player rows for a RecyclerView from PlayerRankingBean entries, where the type
 * field picks which statistic each row shows. onBindViewHolder hands the bean to the data binding,
 * then writes the chosen figures, the round avatar and a rank badge derived from the row position,
 * so the list must already be in ranking order. Tapping the avatar, not the whole row, opens
 * PlayerInfoActivity for that player. setType only stores the new value; rows already on screen
 * keep their old figures until they are bound again.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.bean.PlayerRankingBean;
import com.valvovik.football.databinding.ItemPlayerRankBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class PlayerRankAdapter extends RecyclerView.Adapter<PlayerRankAdapter.PlayerRankViewHolder> {
    private Context context;
    private List<PlayerRankingBean> data;
    /**
     * Statistic selector read on every bind: 1 goals, 2 assists, 3 yellow cards, 4 red cards, and
     * any other value falls to the two-figure card branch.
     */
    private int type;
    
    public PlayerRankAdapter(Context context, List<PlayerRankingBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }
    
    
    public void setType(int type) {
        this.type = type;
    }
    
    @Override
    public PlayerRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPlayerRankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_player_rank, parent, false);
        return new PlayerRankViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(PlayerRankViewHolder holder, int position) {
        final PlayerRankingBean playerRankingBean = data.get(position);
        holder.binding.setData(playerRankingBean);
        // Type 5 shows both yellow and red cards, the others a single figure
        if (type == 5) {
            holder.binding.tvNum1.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvNum1.setVisibility(View.GONE);
        }
        // For any type outside 1 to 4 the last branch fills both figures, but tvNum1 is visible
        // only when type is 5, so type 0, for example, shows red cards alone.
        if (type == 1) {
            holder.binding.tvNum2.setText(playerRankingBean.getGoal());
        } else if (type == 2) {
            holder.binding.tvNum2.setText(playerRankingBean.getAssists());
        } else if (type == 3) {
            holder.binding.tvNum2.setText(playerRankingBean.getYellowCard());
        } else if (type == 4) {
            holder.binding.tvNum2.setText(playerRankingBean.getRedCard());
        } else {
            holder.binding.tvNum1.setText(playerRankingBean.getYellowCard());
            holder.binding.tvNum2.setText(playerRankingBean.getRedCard());
        }
        // A new options object is built on each bind, with the default head as placeholder and
        // error image and a circle crop.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head)
                .transform(new CircleCrop());
        Glide.with(context).load(playerRankingBean.getPlayerPhoto()).apply(requestOptions).into(holder.binding.ivHeader);
        // The text is cleared first because a recycled holder may still carry a rank number from a
        // row further down.
        holder.binding.tvCardRank.setText("");
        // Positions 0 to 2 get gold, silver and copper backgrounds with no text; later rows drop
        // the background through resource 0 and show the one-based rank, e.g. position 3 shows 4.
        if (position == 0) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_gold);
        } else if (position == 1) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_silver);
        } else if (position == 2) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_copper);
        } else {
            holder.binding.tvCardRank.setBackgroundResource(0);
            holder.binding.tvCardRank.setText((position + 1) + "");
        }
        holder.binding.ivHeader.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(context, playerRankingBean.getPlayerId());
            }
        });
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }
    
    public class PlayerRankViewHolder extends RecyclerView.ViewHolder {
        private ItemPlayerRankBinding binding;
        
        public PlayerRankViewHolder(ItemPlayerRankBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
