/*
 * Binds a team's schedule list, where each item is either an activity (scheduleType 1) or a
 * challenge match (scheduleType 2). One item layout serves both by switching between two
 * sub-layouts. Activity rows show date, place and title. Match rows show both teams' logos and
 * names, a challenge-state image and a date-and-place line, and tapping a logo opens that team's
 * detail screen. Both kinds show a progress badge when scheduleStatu is 3 or 4. Both send the item
 * to the optional OnMenuClickListener when llCalender is tapped.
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
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.databinding.ItemActivityBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamActivityAdapter extends RecyclerView.Adapter<TeamActivityAdapter.TeamActivityViewHolder> {
    private Context context;
    private List<ScheduleListBean> data;
    private boolean isClose = false;
    private OnMenuClickListener onMenuClickListener;
    /**
     * Set once in the constructor; it is not read in the binding below.
     */
    private int from;
    private int status;

    public TeamActivityAdapter(Context context, List<ScheduleListBean> data, int from) {
        this.context = context;
        this.data = data;
        this.from = from;
    }

    /**
     * Only stores the value and triggers no rebind.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the flag, then rebinds every row through notifyDataSetChanged.
     */
    public void closeSwipe(boolean isClose) {
        this.isClose = isClose;
        notifyDataSetChanged();
    }

    @Override
    public TeamActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_activity, parent, false);
        return new TeamActivityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamActivityViewHolder holder, int position) {
        final ScheduleListBean scheduleListBean = data.get(position);
        // Any other scheduleType changes neither sub-layout's visibility and gets only the
        // llCalender listener below.
        if (scheduleListBean.getScheduleType() == 1) {
            //活动
            holder.binding.rlAcitivty.setVisibility(View.VISIBLE);
            holder.binding.rlWar.setVisibility(View.GONE);
            // formatDate is split on single spaces and must yield at least three parts. The first
            // two stay on one line and the third starts a new one, so "A B C" becomes "A B\nC";
            // any parts after the third are dropped.
            String[] split = scheduleListBean.getFormatDate().split(" ");
            holder.binding.tvItemActivityTime.setText(split[0] + " " + split[1] + "\n" + split[2]);
            holder.binding.tvItemActivityAddress.setText(scheduleListBean.getPlace());
            holder.binding.tvItemActivityDesc.setText(scheduleListBean.getTitle());

            //3已开始 4 已结束
            if (scheduleListBean.getScheduleStatu() == 3) {
                //进行中
                holder.binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemActivityStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_jinxingzhong));
            } else if (scheduleListBean.getScheduleStatu() == 4) {
                holder.binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemActivityStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yijieshu));
                //已结束
            } else {
                holder.binding.ivItemActivityStatus.setVisibility(View.GONE);
            }


        } else if (scheduleListBean.getScheduleType() == 2) {
            //战
            holder.binding.rlAcitivty.setVisibility(View.GONE);
            holder.binding.rlWar.setVisibility(View.VISIBLE);

            // One RequestOptions is shared by both logo loads. A null or failing icon URL shows
            // the default team logo.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop());

            Glide.with(context).load(scheduleListBean.getHomeTeamIcon()).apply(requestOptions).into(holder.binding.ivMainTeam);
            Glide.with(context).load(scheduleListBean.getVisitTeamIcon()).apply(requestOptions).into(holder.binding.ivGuestTeam);

            holder.binding.tvMainTeam.setText(scheduleListBean.getHomeTeamName());
            holder.binding.tvGuestTeam.setText(scheduleListBean.getVisitTeamName());

            //战状态  1对方未接受 2 接受 3拒绝 4过期
            if (scheduleListBean.getWarStatu() == 1) {
                holder.binding.ivWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_war_status_not_accept));
            } else if (scheduleListBean.getWarStatu() == 2) {
                holder.binding.ivWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_war_status_accept));
            } else if (scheduleListBean.getWarStatu() == 3) {
                holder.binding.ivWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_war_status_refuse));
            } else if (scheduleListBean.getWarStatu() == 4) {
                holder.binding.ivWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_war_status_expire));
            }

            //3已开始 4 已结束
            if (scheduleListBean.getScheduleStatu() == 3) {
                //进行中
                holder.binding.ivItemWarStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_jinxingzhong));
            } else if (scheduleListBean.getScheduleStatu() == 4) {
                holder.binding.ivItemWarStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yijieshu));
                //已结束
            } else {
                holder.binding.ivItemWarStatus.setVisibility(View.GONE);
            }


            // With a place the line reads "date | place". A null or empty place gives the bare
            // formatDate.
            if (!StringUtil.isEmpty(scheduleListBean.getPlace())) {
                holder.binding.tvItemActivityWarPlace.setText(scheduleListBean.getFormatDate() + " | " + scheduleListBean.getPlace());
            } else {
                holder.binding.tvItemActivityWarPlace.setText(scheduleListBean.getFormatDate());
            }
            // Each logo opens TeamDetailActivity with its own side's team id, home for the left
            // logo and visiting for the right. Both taps go through OnNoDoubleClickListener.
            holder.binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(context, scheduleListBean.getHomeTeamId());
                }
            });
            holder.binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(context, scheduleListBean.getVisitTeamId());
                }
            });
        }
        // Set for both schedule types. The final bean captured here is the one sent, and the tap
        // is dropped while no listener is set.
        holder.binding.llCalender.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onItemClick(scheduleListBean);
                }
            }
        });
    }


    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }


    public class TeamActivityViewHolder extends RecyclerView.ViewHolder {

        private ItemActivityBinding binding;

        public TeamActivityViewHolder(ItemActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnMenuClickListener {

        void onItemClick(ScheduleListBean scheduleListBean);
    }
}
