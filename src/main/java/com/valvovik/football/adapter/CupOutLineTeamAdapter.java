/*
 * Feeds an ExpandableListView with groups of teams: each CupMathTeamRankDot supplies a group
 * title, and its TeamRankingBean list supplies the child rows. A group row shows its title and,
 * when its team list is empty, an empty-team notice. Outside world-cup mode it also shows a select
 * control, and clicking the row passes the group position to the registered listener. A child row
 * loads a round team logo through Glide, shows the team name and a divider, and opens
 * TeamDetailActivity when the logo is tapped. The isWorldCupModel value, fixed at construction,
 * switches between these two styles for group and child rows.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.CupMathTeamRankDot;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class CupOutLineTeamAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CupMathTeamRankDot> data;
    private OnCupOutLineAdapterItemClickListener onCupOutLineAdapterItemClickListener;
    /**
     * Only the value 1 turns world-cup mode on; any other value, including the default 0, keeps
     * the selectable group rows and hides the rank badges.
     */
    private int isWorldCupModel =0;//该值为1，也就是拥有世界杯模式
    public CupOutLineTeamAdapter(Context context, List<CupMathTeamRankDot> data,int isWorldCupModel) {
        this.context = context;
        this.data = data;
        this.isWorldCupModel=isWorldCupModel;
    }

    /**
     * The group click listener reads this field when the click fires, so the field can be set or
     * replaced at any time, and while it is null group clicks do nothing.
     */
    public void setOnCupOutLineAdapterItemClickListener(OnCupOutLineAdapterItemClickListener onCupOutLineAdapterItemClickListener) {
        this.onCupOutLineAdapterItemClickListener = onCupOutLineAdapterItemClickListener;
    }

    /**
     * 获取全部分组的子项总数
     */
    public int getAllChildCount() {
        // Adds getChildrenCount over every group, so a group whose list is null counts as zero;
        // for example, groups holding 4 teams, null and 2 teams give 6.
        int allChildCount = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            allChildCount += getChildrenCount(i);
        }
        return allChildCount;
    }

    @Override
    public int getGroupCount() {
        // A null data list is treated as having no groups instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the data list, the group entry or its team list is null, so such a group
        // shows no child rows.
        return data != null && data.get(groupPosition) != null && data.get(groupPosition).getList() != null ? data.get(groupPosition).getList().size() : 0;
    }

    @Override
    public String getGroup(int groupPosition) {
        // Unlike the count methods, this and getChild index straight into the data, so they rely
        // on the positions the list view passes being in range for the current data.
        return data.get(groupPosition).getGroupName();
    }

    @Override
    public TeamRankingBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so ids mean nothing once the
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        // Inflates the group layout only when there is no view to recycle and keeps its subviews
        // in a GroupViewHolder stored as the view tag; a recycled view gets its holder back from
        // that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_group_out_line_team, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvGroup = (TextView) convertView.findViewById(R.id.tv_group);
            groupViewHolder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            groupViewHolder.tvEmptyTeam = (TextView) convertView.findViewById(R.id.tv_empty_team);
            groupViewHolder.rlGroup = convertView.findViewById(R.id.rl_group);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvGroup.setText(getGroup(groupPosition));
        //若显示的是世界杯界面时所需显示的样式
        if(isWorldCupModel == 1){
            groupViewHolder.tvSelect.setVisibility(View.GONE);
            groupViewHolder.rlGroup.setOnClickListener(null);
        }else {
            groupViewHolder.tvSelect.setVisibility(View.VISIBLE);
            groupViewHolder.rlGroup.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (onCupOutLineAdapterItemClickListener != null) {
                        onCupOutLineAdapterItemClickListener.onClickSelect(groupPosition);
                    }
                }
            });
        }

        // Shows the empty-team notice when StringUtil.isEmpty reports the group's team list as
        // empty; the else branch has to hide it again because a recycled view may still be showing
        // it.
        if (data != null && StringUtil.isEmpty(data.get(groupPosition).getList())) {
            groupViewHolder.tvEmptyTeam.setVisibility(View.VISIBLE);
        } else {
            groupViewHolder.tvEmptyTeam.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Uses the same recycling pattern as the group rows, except that ChildViewHolder looks up
        // its views in its constructor.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_child_cup_out_line, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        final TeamRankingBean teamRankingBean = getChild(groupPosition, childPosition);
        // The team logo drawable serves as both placeholder and error image, and CircleCrop makes
        // the loaded logo round.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo);
        RequestOptions options1 = options.transform(new CircleCrop());
        Glide.with(context)
                .load(teamRankingBean.getPhoto())
                .apply(options1)
                .into(childViewHolder.teamLogo);

        // In world-cup mode the first three rows get gold, silver and copper badge backgrounds
        // with no text, and each later row shows its 1-based rank with no background; for example,
        // childPosition 4 shows "5". Every branch sets both the text and the background because a
        // recycled row keeps what it showed before.
        if(isWorldCupModel == 1) {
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
                childViewHolder.tvRankNum.setText(""+(childPosition + 1));
                childViewHolder.tvRankNum.setBackgroundResource(0);
            }
            childViewHolder.tvRankNum.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so team names stay
            // aligned.
            childViewHolder.tvRankNum.setVisibility(View.INVISIBLE);
        }

        childViewHolder.tvTeamName.setText(teamRankingBean.getTeamName());
        // Hides the divider under the last team of each group.
        if (isLastChild) {
            childViewHolder.viewLine.setVisibility(View.GONE);
        } else {
            childViewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        // The listener captures the teamRankingBean of this bind, so a recycled row opens the team
        // it currently shows.
        childViewHolder.teamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                TeamDetailActivity.startActivity(context, teamRankingBean.getTeamId());
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; taps act only through the logo and group listeners.
        return false;
    }

    static class GroupViewHolder {
        TextView tvGroup;
        TextView tvSelect;
        TextView tvEmptyTeam;
        View rlGroup;
    }

    static class ChildViewHolder {
        TextView tvRankNum;
        TextView tvTeamName;
        ImageView teamLogo;
        View viewLine;

        public ChildViewHolder(View convertView) {
            tvRankNum = (TextView) convertView.findViewById(R.id.tv_rank_num);
            tvTeamName = (TextView) convertView.findViewById(R.id.tv_team_name);
            teamLogo = (ImageView) convertView.findViewById(R.id.iv_team_logo);
            viewLine = convertView.findViewById(R.id.view_line);
        }
    }

    /**
     * Implemented by the owner to react to a group's select control; it receives the position of
     * the tapped group.
     */
    public interface OnCupOutLineAdapterItemClickListener {
        void onClickSelect(int groupPosition);
    }
}
