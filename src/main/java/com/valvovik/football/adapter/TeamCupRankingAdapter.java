/*
 * Feeds an ExpandableListView with cup ranking tables. Each CupMathTeamRankDot in the list is one
 * group: its header shows the group name, and its TeamRankingBean list supplies the child rows,
 * one per team. A row shows a rank badge, a round team logo, match, win, draw and loss counts,
 * goals and points. Group and child views are reused through view holders stored in each view's
 * tag. Tapping a team logo opens TeamDetailActivity for that team.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.CupMathTeamRankDot;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * 球队杯赛排名二级列表 BaseExpandableListAdapter
 */

public class TeamCupRankingAdapter extends BaseExpandableListAdapter {
    /**
     * Each element is one group. The caller's list reference is kept as is, so the caller's later
     * changes show up only after the list is told to refresh.
     */
    private List<CupMathTeamRankDot> data;
    /**
     * Used for Glide loads and for starting TeamDetailActivity. Row inflation uses the parent's
     * context instead.
     */
    private Context context;

    public TeamCupRankingAdapter(Context context, List<CupMathTeamRankDot> data) {
        this.context = context;
        this.data = data;
    }

    //获取第一等级数的总数，也就是有多少个一级item条目
    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so an empty ranking shows nothing.
        return data == null ? 0 : data.size();
    }

    //获取一级item下有多少的二级条目
    @Override
    public int getChildrenCount(int groupPosition) {
        Log.d("getChildrenCount", "" + data.get(groupPosition).getList().size());
        // The child count is the size of the group's own list, so getList() must not be null for
        // any group that gets expanded.
        return data == null ? 0 : data.get(groupPosition).getList().size();
    }

    //获取组，这里我们直接给组设置名字
    @Override
    public String getGroup(int groupPosition) {
        // The "group" object handed to the list is only the header string, not the
        // CupMathTeamRankDot itself.
        return data.get(groupPosition).getGroupName();
    }

    //获取组内的Child
    @Override
    public TeamRankingBean getChild(int groupPosition, int childPosition) {
        // childPosition indexes straight into the group's list. The same index also decides the
        // rank shown in getChildView, so the list must already be in ranking order.
        return data.get(groupPosition).getList().get(childPosition);
    }

    //获取GroupId
    @Override
    public long getGroupId(int groupPosition) {
        // Positions are used as IDs, so a group's ID changes whenever groups are inserted or
        // removed before it.
        return groupPosition;
    }

    //获取ChildId，用二级条目的position作为Id返回
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs repeat across groups: child 0 of every group has ID 0. That is consistent with
        // hasStableIds returning false.
        return childPosition;
    }

    //groupId、childId是否稳定
    @Override
    public boolean hasStableIds() {
        return false;
    }

    //设置一级条目
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Inflates only when there is no recycled view. The holder is saved in the tag so that
        // reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_cup_rank, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_cup_group);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The title is set on every call, because a recycled header still shows the previous
        // group's name.
        groupViewHolder.tvTitle.setText(getGroup(groupPosition));
        return convertView;
    }

    //设置二级条目
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_cup_rank, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The bean is final so the logo click listener below captures the team bound at this
        // moment.
        final TeamRankingBean teamRankingBean = getChild(groupPosition, childPosition);
        RequestOptions requestOptions = new RequestOptions();
        // The team logo is both the placeholder and the error image. CircleCrop makes the result
        // round.
        requestOptions=requestOptions.placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop());
        Glide.with(context).load(teamRankingBean.getPhoto()).apply(requestOptions).into(childViewHolder.teamLogo);

        // The first three rows get medal backgrounds and no text. From the fourth row on, the
        // 1-based rank is shown: childPosition 3 displays "4".
        if (childPosition == 0) {
            childViewHolder.tvRankNum.setText("");
            childViewHolder.tvRankNum.setBackgroundResource(R.drawable.ic_circle_rank_player_gold);
        } else if (childPosition == 1) {
            childViewHolder.tvRankNum.setText("");
            childViewHolder.tvRankNum.setBackgroundResource(R.drawable.ic_circle_rank_player_silver);
        } else if (childPosition == 2) {
            childViewHolder.tvRankNum.setText("");
            childViewHolder.tvRankNum.setBackgroundResource(R.drawable.ic_circle_rank_player_copper);
        } else {
            childViewHolder.tvRankNum.setText((childPosition + 1) + "");
            // Clearing the background with resource 0 is required, because a recycled row may
            // still carry a medal from positions 0 to 2.
            childViewHolder.tvRankNum.setBackgroundResource(0);
        }

        childViewHolder.tvTeamName.setText(teamRankingBean.getTeamName());
        childViewHolder.tvMatchNum.setText(teamRankingBean.getField());
        childViewHolder.tvWinNum.setText(teamRankingBean.getWinNums());
        childViewHolder.tvAverageNum.setText(teamRankingBean.getFlatNums());
        childViewHolder.tvFailNum.setText(teamRankingBean.getFailNums());
        // Goals scored and conceded are joined with a slash, e.g. goal 5 and lostBalls 2 show
        // "5/2".
        childViewHolder.tvGoalNum.setText(teamRankingBean.getGoal() + "/" + teamRankingBean.getLostBalls());
        childViewHolder.tvPointNum.setText(teamRankingBean.getScore());

        // The divider is hidden under the last row of each group and shown on every other row.
        // Both branches are needed because rows are recycled.
        if (isLastChild) {
            childViewHolder.viewLine.setVisibility(View.GONE);
        } else {
            childViewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind, replacing the one left by the row's previous
        // team.
        childViewHolder.teamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context,teamRankingBean.getTeamId());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected. The only interaction is the logo click.
        return false;
    }

    //ViewHolder，作为Adapter的内部类，方便使用
    static class GroupViewHolder {
        TextView tvTitle;
    }

    /**
     * Holds every child-row view, looked up once in the constructor when the row is first
     * inflated.
     */
    static class ChildViewHolder{
        TextView tvRankNum;
        TextView tvTeamName;
        TextView tvMatchNum;
        TextView tvWinNum;
        TextView tvAverageNum;
        TextView tvFailNum;
        TextView tvGoalNum;
        TextView tvPointNum;

        ImageView teamLogo;
        ImageView ivRank;

        View viewLine;

        public ChildViewHolder(View convertView) {
            tvRankNum = (TextView) convertView.findViewById(R.id.tv_rank_num);
            tvTeamName = (TextView)  convertView.findViewById(R.id.tv_team_name);
            tvMatchNum = (TextView)  convertView.findViewById(R.id.tv_team_match_num);
            tvWinNum = (TextView)  convertView.findViewById(R.id.tv_team_win_num);
            tvAverageNum = (TextView)  convertView.findViewById(R.id.tv_team_average_num);
            tvFailNum = (TextView)  convertView.findViewById(R.id.tv_team_fail_num);
            tvGoalNum = (TextView)  convertView.findViewById(R.id.tv_team_goal_num);
            tvPointNum = (TextView)  convertView.findViewById(R.id.tv_team_point_num);

            teamLogo = (ImageView)  convertView.findViewById(R.id.iv_team_logo);
            ivRank = (ImageView)  convertView.findViewById(R.id.iv_rank);

            viewLine = convertView.findViewById(R.id.view_line);
        }
    }
}
