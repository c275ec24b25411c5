/*
 * Ranking list of teams or players, one TeamDataBean.GoalOfTheGameDtosBean per row. With type 1 a
 * row shows the team name and logo and opens TeamDetailActivity on tap. Any other type shows the
 * player name and a round head image and opens PlayerInfoActivity. The first three positions get
 * gold, silver and copper icons and a red total, and later rows show their 1-based rank as text
 * with a white total. Rank comes from list position alone, so the list is shown in the order
 * given. setSortType switches the total between matches and goals and rebinds every row.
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
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.TeamDataBean;
import com.valvovik.football.databinding.ItemPlayerCircleRankBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class PlayerCircleRankAdapter
        extends RecyclerView.Adapter<PlayerCircleRankAdapter.PlayerCircleRankViewHolder> {

    private Context mContext;
    private List<TeamDataBean.GoalOfTheGameDtosBean> data;
    private int type;
    /**
     * Defaults to 0, so until setSortType(1) is called the total shows goals.
     */
    private int sortType;
    /**
     * Holds only the most recently inflated binding; onBindViewHolder uses each holder's own
     * binding.
     */
    private ItemPlayerCircleRankBinding binding;

    /**
     * The raw List is stored as is; its elements are cast to GoalOfTheGameDtosBean when
     * onBindViewHolder reads them.
     */
    public PlayerCircleRankAdapter(Context context, List data, int type) {

        this.mContext = context;
        this.data = data;
        this.type = type;
    }

    public void setSortType(int sortType) {

        this.sortType = sortType;
        notifyDataSetChanged();
    }

    @Override
    public PlayerCircleRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_player_circle_rank,
                parent, false);
        return new PlayerCircleRankViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlayerCircleRankViewHolder holder, final int position) {

        final TeamDataBean.GoalOfTheGameDtosBean goalOfTheGameDtosBean = data.get(position);
        // Top-three branch; e.g. position 0 gets gold, 1 silver, and 2 falls through to copper.
        if (position == 0 || position == 1 || position == 2) {
            holder.binding.ivRank.setVisibility(View.VISIBLE);
            holder.binding.tvRank.setVisibility(View.GONE);
            // The total colour is set in both branches because a recycled row may come from the
            // other branch.
            holder.binding.tvTotal.setTextColor(mContext.getResources().getColor(R.color.color_C22000));
            if (position == 0) {
                if (type == 1) {
                    holder.binding.ivRank
                            .setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_circle_rank_team_gold));
                } else {
                    holder.binding.ivRank
                            .setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_circle_rank_player_gold));
                }
            } else if (position == 1) {
                if (type == 1) {
                    holder.binding.ivRank
                            .setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_circle_rank_team_silver));
                } else {
                    holder.binding.ivRank
                            .setImageDrawable(
                                    mContext.getResources().getDrawable(R.drawable.ic_circle_rank_player_silver));
                }
            } else {
                if (type == 1) {
                    holder.binding.ivRank
                            .setImageDrawable(mContext.getResources()
                                    .getDrawable(R.drawable.ic_circle_rank_team_copper));
                } else {
                    holder.binding.ivRank
                            .setImageDrawable(mContext.getResources()
                                    .getDrawable(R.drawable.ic_circle_rank_player_copper));
                }
            }
        } else {
            holder.binding.tvRank.setVisibility(View.VISIBLE);
            holder.binding.ivRank.setVisibility(View.GONE);
            holder.binding.tvTotal.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            // Text rank is position + 1, so position 3 shows "4".
            holder.binding.tvRank.setText((position + 1) + "");
        }
        // options1 is the round default-head set used for players; options is the round team-logo
        // set used for teams.
        RequestOptions options1 = new RequestOptions();
        options1 = options1.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .transform(new CircleCrop());
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.drawable.ic_team_logo)
                .error(R.drawable.ic_team_logo)
                .transform(new CircleCrop());

        if (type == 1) {
            // Both branches load getPhoto; only the placeholder and error image differ.
            Glide.with(mContext).load(goalOfTheGameDtosBean.getPhoto()).apply(options).into(holder.binding.ivImage);
            holder.binding.tvName.setText(goalOfTheGameDtosBean.getTeamName());
            // The root listener is replaced on each bind, so it opens the bean last bound to this
            // holder.
            holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(mContext, goalOfTheGameDtosBean.getTeamId());
                }
            });
        } else {
            Glide.with(mContext).load(goalOfTheGameDtosBean.getPhoto()).apply(options1).into(holder.binding.ivImage);
            holder.binding.tvName.setText(goalOfTheGameDtosBean.getPlayerName());
            holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PlayerInfoActivity.startActivity(mContext, goalOfTheGameDtosBean.getPlayerId());
                }
            });
        }
        holder.binding.tvPlace.setText(goalOfTheGameDtosBean.getCityName());
        // sortType 1 shows the match count with its unit, e.g. totalFieldNums 12 gives "12场"; any
        // other value shows goals, e.g. 5 gives "5 球".
        if (sortType == 1) {
            holder.binding.tvTotal.setText("" + goalOfTheGameDtosBean.getTotalFieldNums() + "场");
        } else {
            holder.binding.tvTotal.setText("" + goalOfTheGameDtosBean.getGoal() + " 球");

        }

    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    public class PlayerCircleRankViewHolder extends RecyclerView.ViewHolder {

        private ItemPlayerCircleRankBinding binding;

        public PlayerCircleRankViewHolder(ItemPlayerCircleRankBinding itemView) {

            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
