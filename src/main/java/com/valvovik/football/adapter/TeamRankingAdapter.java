/*
 * Shows a team ranking with one row per TeamRankingBean, the rank taken from the row's position,
 * so the list must already be in ranking order. Each bind loads the team logo with Glide, picks a
 * medal background or a number for the rank, hands the bean to the layout's data variable for the
 * remaining fields, and makes the logo open TeamDetailActivity for that team.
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
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.databinding.ItemEventTeamRankingBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamRankingAdapter extends RecyclerView.Adapter<TeamRankingAdapter.TeamRankingViewHolder> {

    private List<TeamRankingBean> data;
    private Context context;

    public TeamRankingAdapter(Context context, List<TeamRankingBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public TeamRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEventTeamRankingBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(context), R.layout.item_event_team_ranking, parent, false);
        return new TeamRankingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamRankingViewHolder holder, final int position) {
        // Placeholder and error both use the default team logo, so a missing or failing photo
        // still shows a circle-cropped fallback.
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.drawable.ic_team_logo)
                .error(R.drawable.ic_team_logo)
                .transform(new CircleCrop());
        Glide.with(context)
                .load(data.get(position).getPhoto())
                .apply(options)
                .into(holder.binding.ivTeamLogo);

        // The first three positions show only a gold, silver or copper background with blank text;
        // every branch sets both text and background because rows are recycled.
        if (position == 0) {
            holder.binding.tvRankNum.setText("");
            holder.binding.tvRankNum.setBackgroundResource(R.drawable.ic_circle_rank_team_gold);
        } else if (position == 1) {
            holder.binding.tvRankNum.setText("");
            holder.binding.tvRankNum.setBackgroundResource(R.drawable.ic_circle_rank_team_silver);
        } else if (position == 2) {
            holder.binding.tvRankNum.setText("");
            holder.binding.tvRankNum.setBackgroundResource(R.drawable.ic_circle_rank_team_copper);
        } else {
            // Ranks are one-based: position 3 shows "4". Passing 0 removes any medal background
            // left from a recycled top-three row.
            holder.binding.tvRankNum.setText("" + (position + 1));
            holder.binding.tvRankNum.setBackgroundResource(0);
        }
        holder.binding.setData(data.get(position));
        holder.binding.ivTeamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Looks up the bean, when the logo is tapped, by the position passed to this bind.
                TeamDetailActivity.startActivity(context, data.get(position).getTeamId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class TeamRankingViewHolder extends RecyclerView.ViewHolder {

        private ItemEventTeamRankingBinding binding;

        public TeamRankingViewHolder(ItemEventTeamRankingBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
