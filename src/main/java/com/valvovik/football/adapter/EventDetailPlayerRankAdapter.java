/*
 * Shows the top of a player ranking list in a RecyclerView, at most three rows. Each row hands its
 * PlayerRankingBean to the data-binding layout, loads a circular player photo with Glide and sets
 * a rank badge by position. Tapping the photo opens PlayerInfoActivity with that player's id.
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
import com.valvovik.football.databinding.ItemEventDetailPlayerRankBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/*赛事详情的球员Adapter*/
public class EventDetailPlayerRankAdapter extends RecyclerView.Adapter<EventDetailPlayerRankAdapter.EventDetailPlayerRankViewHolder> {
    private Context context;
    private List<PlayerRankingBean> data;

    public EventDetailPlayerRankAdapter(Context context, List<PlayerRankingBean> data) {
        this.context = context;
        this.data = data;
    }

    public class EventDetailPlayerRankViewHolder extends RecyclerView.ViewHolder {
        private ItemEventDetailPlayerRankBinding binding;

        public EventDetailPlayerRankViewHolder(ItemEventDetailPlayerRankBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public EventDetailPlayerRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEventDetailPlayerRankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_event_detail_player_rank, parent, false);
        return new EventDetailPlayerRankViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(EventDetailPlayerRankViewHolder holder, int position) {
        // With getItemCount capped at three, positions here run from 0 to 2 and get medal badges.
        // The numbered else branch would show position + 1, for example "4" for position 3, and is
        // reached only with a higher cap.
        final PlayerRankingBean playerRankingBean = data.get(position);
        RequestOptions options = new RequestOptions();
        RequestOptions options1 = options.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head).transform(new CircleCrop());
        Glide.with(context)
                .load(playerRankingBean.getPlayerPhoto())
                .apply(options1)
                .into(holder.binding.ivHeader);
        // setData gives the whole bean to the layout's binding expressions, which fill the fields
        // not set here.
        holder.binding.setData(playerRankingBean);
        // The text is cleared first so that a recycled row never shows a number over a medal
        // badge.
        holder.binding.tvCardRank.setText("");
        if (position == 0) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_gold);
        } else if (position == 1) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_silver);
        } else if (position == 2) {
            holder.binding.tvCardRank.setBackgroundResource(R.drawable.ic_circle_rank_player_copper);
        } else {
            holder.binding.tvCardRank.setBackgroundResource(0);
            holder.binding.tvCardRank.setText("" + (position + 1));
        }
        // The listener captures this row's bean, so a recycled row opens the player it currently
        // shows.
        holder.binding.ivHeader.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(context, playerRankingBean.getPlayerId());
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives 0; otherwise the count is the smaller of the list size and 3, so 10
        // players give 3 rows and 2 players give 2.
        return data != null ? data.size() > 3 ? 3 : data.size() : 0;
    }

}
