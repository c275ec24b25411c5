/*
 * Lists the teams of an event as RecyclerView rows, each with a circular logo, the team name and a
 * divider line. Each row has two tap targets: the tvTeamPeople view forwards the row index to an
 * optional OnItemClickListener, while the logo opens TeamDetailActivity for that team's id
 * directly, without going through the listener.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.databinding.ItemEventTeamBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class EventTeamAdapter extends RecyclerView.Adapter<EventTeamAdapter.EventTeamViewHolder>{
    private Context context;
    private List<EventDetailBean.MatchTeamDtoListBean> list;
    private OnItemClickListener onItemClickListener;


    public EventTeamAdapter(Context context, List<EventDetailBean.MatchTeamDtoListBean> list){
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public EventTeamViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemEventTeamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_event_team,viewGroup,false);
        return new EventTeamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EventTeamViewHolder holder, final int i) {
        final EventDetailBean.MatchTeamDtoListBean matchTeamDtoListBean = list.get(i);

        // Options are built on each bind: ic_team_logo shows while the icon loads and if loading
        // fails, and CircleCrop crops the result to a circle.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_team_logo)
                .error(R.drawable.ic_team_logo)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(matchTeamDtoListBean.getIcon())
                .apply(options)
                .into(holder.binding.ivTeamLogo);

        holder.binding.tvTeamName.setText(matchTeamDtoListBean.getTeamName());

        // The divider is hidden only on the last row; with three teams, row 2 has none and rows 0
        // and 1 show it. Both branches set visibility because holders are recycled.
        if (i == getItemCount() - 1){
            holder.binding.viewLine.setVisibility(View.GONE);
        }else{
            holder.binding.viewLine.setVisibility(View.VISIBLE);
        }

        holder.binding.tvTeamPeople.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null){
                    // Passes the bound index i, not the team object, so the listener has to look
                    // the team up in its own list.
                    onItemClickListener.onItemClick(i);
                }
            }
        });

        holder.binding.ivTeamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Uses the bean captured for this row, so the team id matches the logo that was
                // tapped.
                TeamDetailActivity.startActivity(context,matchTeamDtoListBean.getTeamId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class EventTeamViewHolder extends RecyclerView.ViewHolder {
        private ItemEventTeamBinding binding;

        public EventTeamViewHolder(@NonNull ItemEventTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
