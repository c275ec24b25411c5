/*
 * Feeds an ExpandableListView with a match schedule grouped by date: each CupMatchProcessBean is a
 * group titled by its match date, and its ProcessBean list gives the match rows. A child row shows
 * both teams' round logos and names, the venue, a round or match-number label with the start time,
 * either the score or a VS image, and a status icon. Tapping a team logo opens TeamDetailActivity
 * for that team. Tapping the row passes its ProcessBean to the registered
 * OnItemCupMatchOptionClickListener.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.CupMatchProcessBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.ItemChildEventScheduleBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class EventScheduleAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CupMatchProcessBean> data;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnItemCupMatchOptionClickListener onItemCupMatchOptionClickListener;

    public EventScheduleAdapter(Context context, List<CupMatchProcessBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemCupMatchOptionClickListener(OnItemCupMatchOptionClickListener onItemCupMatchOptionClickListener) {
        this.onItemCupMatchOptionClickListener = onItemCupMatchOptionClickListener;
    }

    @Override
    public int getGroupCount() {
        // A null data list is treated as having no groups.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getGroupCount, this has no null checks, so every group must hold a non-null match
        // list.
        return data.get(groupPosition).getProcessDtoList().size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return data.get(groupPosition).getMatchDate();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returned as Object; getChildView casts it back to ProcessBean.
        return data.get(groupPosition).getProcessDtoList().get(childPosition);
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Inflates the group layout only when there is no view to recycle and keeps the date
        // TextView in a holder stored as the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_event_schedule, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_schedule_time);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvDate.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Child rows are inflated through data binding: the binding's root becomes convertView,
        // and the holder in its tag keeps the binding for later reuse.
        if (convertView == null) {
            ItemChildEventScheduleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_child_event_schedule, parent, false);
            convertView = binding.getRoot();
            holder = new ChildViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final ProcessBean cupProcessBean = (ProcessBean) getChild(groupPosition, childPosition);
        // One set of circle-cropped options, with the team logo drawable as placeholder and error
        // image, serves both team logos.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo);
        RequestOptions options1 = options.transform(new CircleCrop());
        Glide.with(context).load(cupProcessBean.getMasterTeamIcon()).apply(options1).into(holder.binding.ivMainTeam);
        Glide.with(context).load(cupProcessBean.getGuestTeamIcon()).apply(options1).into(holder.binding.ivGuestTeam);
        holder.binding.tvMainTeam.setText(cupProcessBean.getMasterTeamName());
        holder.binding.tvGuestTeam.setText(cupProcessBean.getGuestTeamName());
        holder.binding.tvPlace.setText(cupProcessBean.getMatchAddress());
        // A match whose type equals the string "联赛" is labelled by its rotation id; any other type
        // is labelled by its process number. Both labels end with four spaces and the start date;
        // for example, rotationId 3 gives "第3轮" followed by the spaces and the date.
        if (TextUtils.equals(cupProcessBean.getMatchType(), "联赛")) {
            holder.binding.tvRotation.setText("第" + cupProcessBean.getRotationId() + "轮" + "    " + cupProcessBean.getMatchStartDate());
        } else {
            holder.binding.tvRotation.setText("第" + cupProcessBean.getProcessNum() + "场" + "    " + cupProcessBean.getMatchStartDate());
        }
        // A non-empty score replaces the VS image. Each branch sets both views, so a recycled row
        // switches cleanly between the two states.
        if (!StringUtil.isEmpty(cupProcessBean.getScore())) {
            holder.binding.ivVs.setVisibility(View.GONE);
            holder.binding.tvScore.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setText(cupProcessBean.getScore());
        } else {
            holder.binding.ivVs.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setVisibility(View.GONE);
        }

        //比赛状态（1：未开始，2：进行中，3：已结束，4：已延期）
        if (cupProcessBean.getGameStatus() == 1) {//未开始
            holder.binding.ivOver.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_weikaishi));
        } else if (cupProcessBean.getGameStatus() == 2) {
            holder.binding.ivOver.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_jinxingzhong));
        } else if (cupProcessBean.getGameStatus() == 3) {
            holder.binding.ivOver.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yijieshu));
        } else if (cupProcessBean.getGameStatus() == 4) {
            holder.binding.ivOver.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yanqi));
        }

        // The team listeners are created on each bind and capture this row's bean, so each logo
        // opens the team it currently shows.
        holder.binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                TeamDetailActivity.startActivity(context, cupProcessBean.getMasterTeamId());
            }
        });

        holder.binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                TeamDetailActivity.startActivity(context, cupProcessBean.getGuestTeamId());
            }
        });

        // The whole row passes its ProcessBean to the listener, which is checked for null only
        // when the click fires.
        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (onItemCupMatchOptionClickListener != null) {
                    onItemCupMatchOptionClickListener.onItemClick(cupProcessBean);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Keeps the row's binding so that a recycled view reaches its subviews directly.
     */
    static class ChildViewHolder {
        private ItemChildEventScheduleBinding binding;

        public ChildViewHolder(ItemChildEventScheduleBinding binding) {
            this.binding = binding;
        }
    }

    static class GroupViewHolder {
        TextView tvDate;
    }


    /**
     * Implemented by the owner to receive the ProcessBean of the tapped match.
     */
    public interface OnItemCupMatchOptionClickListener {
        void onItemClick(ProcessBean cupProcessBean);
    }

}
