/*
 * Turns a list of ProcessBean matches into RecyclerView rows, each inflated from
 * item_team_match_info through data binding and held by TeamMatchInfoViewHolder. onBindViewHolder
 * fills the status icon, a match label chosen by match type, both team logos and names, the score
 * or a VS marker, and the start time. It then attaches click listeners. Logo taps open
 * TeamDetailActivity for that team's id, and the name row opens a cup or league schedule screen.
 * The info area passes the bean to the listener given to setOnItemClickListener, which is read
 * when the tap fires, so it may be set after binding.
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
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.ScheduleActivity;
import com.valvovik.football.activity.TeamCupScheduleActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.ItemTeamMatchInfoBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamMatchInfoAdapter extends RecyclerView.Adapter<TeamMatchInfoAdapter.TeamMatchInfoViewHolder> {

    private Context context;
    /**
     * Stored as passed in, not copied. getItemCount treats null as empty and onBindViewHolder
     * reads it by position, so a caller changing this list must notify the adapter.
     */
    private List<ProcessBean> data;
    /**
     * Optional; while null, taps on the info area do nothing.
     */
    private OnItemClicklistener onItemClicklistener;
    private String from;

    public TeamMatchInfoAdapter(Context context, List<ProcessBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public TeamMatchInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTeamMatchInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_team_match_info, parent, false
        );
        return new TeamMatchInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamMatchInfoViewHolder holder, int position) {
        final ProcessBean processBean = data.get(position);
        // gameStatus values 1 to 4 each pick a status drawable. Any other value leaves
        // ivMatchStatus showing whatever an earlier bind of this reused holder set.
        if (processBean.getGameStatus() == 1) {
            holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_weikaishi));
        } else if (processBean.getGameStatus() == 2) {
            holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_jinxingzhong));
        } else if (processBean.getGameStatus() == 3) {
            holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yijieshu));
        } else if (processBean.getGameStatus() == 4) {
            holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yanqi));
        }
        // Set on every bind so that each reused row starts from the same visibility and
        // background.
        holder.binding.rlScheduleInfo.setVisibility(View.VISIBLE);
        holder.binding.rlSchedule.setBackground(context.getResources().getDrawable(R.drawable.ic_bg_group_match));
        // Cup rows ("杯赛") show group and game number, so group "A" with processNum 3 gives "A
        // 第3场". League rows ("联赛") show the round, so rotationId 5 gives "第5轮". Any other match
        // type leaves the label text unchanged.
        if (TextUtils.equals(processBean.getMatchType(), "杯赛")) {
            holder.binding.tvMatchName.setText(processBean.getProcessGroup() + " 第" + processBean.getProcessNum() + "场");
        } else if (TextUtils.equals(processBean.getMatchType(), "联赛")) {
            holder.binding.tvMatchName.setText("第" + processBean.getRotationId() + "轮");
        }
        // Both logos share one options object: the team-logo drawable shows while loading and on
        // failure, and the image is cropped to a circle.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .placeholder(R.drawable.ic_team_logo)//占位图
                .error(R.drawable.ic_team_logo)//错误图
                .transform(new CircleCrop());
        Glide.with(context).load(processBean.getMasterTeamIcon()).apply(requestOptions).into(holder.binding.ivMainTeam);
        Glide.with(context).load(processBean.getGuestTeamIcon()).apply(requestOptions).into(holder.binding.ivGuestTeam);
        // An empty team name shows "待定" instead of a blank label; the guest name below follows the
        // same rule.
        if (StringUtil.isEmpty(processBean.getMasterTeamName())) {
            holder.binding.tvMainTeam.setText("待定");
        } else {
            holder.binding.tvMainTeam.setText(processBean.getMasterTeamName());
        }
        if (StringUtil.isEmpty(processBean.getGuestTeamName())) {
            holder.binding.tvGuestTeam.setText("待定");
        } else {
            holder.binding.tvGuestTeam.setText(processBean.getGuestTeamName());
        }

        // With no score the VS image takes the score's place; otherwise the score text replaces
        // it. Both views are set either way because holders are reused.
        if (StringUtil.isEmpty(processBean.getScore())) {
            holder.binding.tvScore.setVisibility(View.GONE);
            holder.binding.ivVs.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivVs.setVisibility(View.GONE);
            holder.binding.tvScore.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setText(processBean.getScore());
        }
        holder.binding.tvMatchTime.setText(processBean.getMatchStartTime());

        // Listeners are replaced on every bind and capture this row's bean, so a reused holder
        // acts on the item it now shows.
        holder.binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context, processBean.getMasterTeamId());
            }
        });
        holder.binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context, processBean.getGuestTeamId());
            }
        });
        holder.binding.rlScheduleInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(processBean);
                }
            }
        });

        // Routes by match type, like the label above. Cup rows pass the whole bean to
        // TeamCupScheduleActivity, and league rows pass match id and title to ScheduleActivity;
        // both pass 1 as the last argument. Other types do nothing.
        holder.binding.rlName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.equals(processBean.getMatchType(), "杯赛")) {
                    TeamCupScheduleActivity.startActivity(context, processBean, 1);
                } else if (TextUtils.equals(processBean.getMatchType(), "联赛")) {
                    ScheduleActivity.startActivity(context, processBean.getMatchId(), processBean.getMatchTitle(), 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so data.get in onBindViewHolder is not reached for it.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views directly.
     */
    static class TeamMatchInfoViewHolder extends RecyclerView.ViewHolder {

        private ItemTeamMatchInfoBinding binding;

        public TeamMatchInfoViewHolder(ItemTeamMatchInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the bean of the row whose info area was tapped.
     */
    public interface OnItemClicklistener {
        void onItemClick(ProcessBean processBean);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClickListener) {
        this.onItemClicklistener = onItemClickListener;
    }
}
