/*
 * Lists schedule entries in one RecyclerView, each row a ScheduleListBean that is an activity
 * (type 1) or a challenge match (type 2). Every row inflates item_activity, whatever type
 * getItemViewType reports, and onBindViewHolder shows one of its two sections by getScheduleType:
 * the activity section with time, address, title and status icon, or the challenge section with
 * both teams, challenge status, schedule status and date/place line. The calendar area of every
 * row reports its bean to the listener set through setOnMenuClickListener, and team logos open
 * TeamDetailActivity.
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

public class TeamSchedulesAdapter extends RecyclerView.Adapter<TeamSchedulesAdapter.TeamSchedulesViewHolder> {

    private Context context;
    private List<ScheduleListBean> data;
    public static final int VIEWTYPE_ONE = 0;
    public static final int VIEWTYPE_TWO = 1;
    public static final int VIEWTYPE_THREE = 2;
    public static final int VIEWTYPE_NONE = 3;

    private OnMenuClickListener onMenuClickListener;
    private boolean isClose = false;

    public TeamSchedulesAdapter(Context context, List<ScheduleListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void closeSwipe(boolean isClose) {
        this.isClose = isClose;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean supplies its own view type; onCreateViewHolder does not branch on it, so it
        // only separates RecyclerView's recycling pools.
        return data.get(position).getViewType();
    }

    @Override
    public TeamSchedulesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemActivityBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(context), R.layout.item_activity, parent, false);
        return new TeamSchedulesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamSchedulesViewHolder holder, int position) {
        // Final so the click listeners bound below refer to this row's bean.
        final ScheduleListBean scheduleListBean = data.get(position);
        // 1:活动 2:约战
        if (scheduleListBean.getScheduleType() == 1) {
            // Both sections are set on each bind so a recycled row does not show the other type's
            // section.
            holder.binding.rlAcitivty.setVisibility(View.VISIBLE);
            holder.binding.rlWar.setVisibility(View.GONE);

            // The formatted date must split into at least three space-separated parts or the
            // indexing below throws ArrayIndexOutOfBoundsException; "A B C" displays as "A B" on
            // one line and "C" on the next, and any fourth part is dropped.
            String[] splitTime = scheduleListBean.getFormatDate().split(" ");
            holder.binding.tvItemActivityTime.setText(splitTime[0] + " " + splitTime[1] + "\n" + splitTime[2]);

            holder.binding.tvItemActivityAddress.setText(scheduleListBean.getPlace());
            holder.binding.tvItemActivityDesc.setText(scheduleListBean.getTitle());
            // Schedule status 1 to 4 each map to a status icon; any other value hides the icon so
            // a recycled row does not keep one.
            if (scheduleListBean.getScheduleStatu() == 3) {
                holder.binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemActivityStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_jinxingzhong));
            } else if(scheduleListBean.getScheduleStatu() == 4){
                holder.binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemActivityStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yijieshu));
            } else if (scheduleListBean.getScheduleStatu() == 1) {
                holder.binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemActivityStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_weikaishi));
            } else if (scheduleListBean.getScheduleStatu() == 2) {
                holder.binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemActivityStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yiquxiao));
            } else {
                holder.binding.ivItemActivityStatus.setVisibility(View.GONE);
            }
        } else if (scheduleListBean.getScheduleType() == 2) {
            holder.binding.rlAcitivty.setVisibility(View.GONE);
            holder.binding.rlWar.setVisibility(View.VISIBLE);

            // One circle-cropped options object, with the default team logo as placeholder and
            // error image, serves both team icons.
            RequestOptions options = new RequestOptions();
            options = options.placeholder(R.drawable.ic_team_logo)
                    .error(R.drawable.ic_team_logo)
                    .transform(new CircleCrop());
            Glide.with(context).load(scheduleListBean.getHomeTeamIcon()).apply(options).into(holder.binding.ivMainTeam);
            Glide.with(context).load(scheduleListBean.getVisitTeamIcon()).apply(options).into(holder.binding.ivGuestTeam);

            holder.binding.tvMainTeam.setText(scheduleListBean.getHomeTeamName());
            holder.binding.tvGuestTeam.setText(scheduleListBean.getVisitTeamName());

            // 约战状态：1 未接受 2 已接受 3 已拒绝 4 已过期
            if (scheduleListBean.getWarStatu() == 1) {
                holder.binding.ivWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_war_status_not_accept));
            } else if (scheduleListBean.getWarStatu() == 2) {
                holder.binding.ivWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_war_status_accept));
            } else if (scheduleListBean.getWarStatu() == 3) {
                holder.binding.ivWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_war_status_refuse));
            } else if (scheduleListBean.getWarStatu() == 4) {
                holder.binding.ivWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_war_status_expire));
            }

            // Same status-to-icon mapping as the activity section, applied to the challenge
            // section's own status view.
            if (scheduleListBean.getScheduleStatu() == 3) {
                holder.binding.ivItemWarStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_jinxingzhong));
            } else if(scheduleListBean.getScheduleStatu() == 4){
                holder.binding.ivItemWarStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yijieshu));
            } else if (scheduleListBean.getScheduleStatu() == 1) {
                holder.binding.ivItemWarStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_weikaishi));
            } else if (scheduleListBean.getScheduleStatu() == 2) {
                holder.binding.ivItemWarStatus.setVisibility(View.VISIBLE);
                holder.binding.ivItemWarStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yiquxiao));
            } else {
                holder.binding.ivItemWarStatus.setVisibility(View.GONE);
            }

            // With a place the line reads date, " | ", place; without one, only the date.
            if (!StringUtil.isEmpty(scheduleListBean.getPlace())) {
                holder.binding.tvItemActivityWarPlace.setText(scheduleListBean.getFormatDate() + " | " + scheduleListBean.getPlace());
            } else {
                holder.binding.tvItemActivityWarPlace.setText(scheduleListBean.getFormatDate());
            }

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

        // Bound for every row whatever its schedule type; a tap does nothing until a listener is
        // set.
        holder.binding.llCalender.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onItemClick(scheduleListBean);
                }
            }
        });

    }


    /**
     * Rows read the field when tapped, so a listener set or replaced later takes effect without
     * rebinding.
     */
    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class TeamSchedulesViewHolder extends RecyclerView.ViewHolder {

        private ItemActivityBinding binding;

        public TeamSchedulesViewHolder(ItemActivityBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    /**
     * Receives the bean of the row whose calendar area was tapped.
     */
    public interface OnMenuClickListener {

        void onItemClick(ScheduleListBean scheduleListBean);
    }
}
