/*
 * Builds the two-level list of cup fixtures that a StickyExpandListView shows, in one of two
 * layouts chosen by sortType. With sortType 0 each group is a cup type from CupMatchProcessBean,
 * and each child is a dated MatchProcessDtoListBean whose own fixtures are drawn by a nested
 * GroupMatchAdapter. With any other value each group is a match date, and each child is a single
 * ProcessBean drawn directly into the row. getGroupCount, getChildrenCount, getGroup, getChild and
 * the header methods all branch on that one field, so rows and headers agree once setSortType
 * rebinds the list. Fixture taps from either layout reach one OnItemCupMatchOptionClickListener,
 * while team logo taps open TeamDetailActivity.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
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
import com.valvovik.football.databinding.ItemChildGroupMatchLayoutBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.StickyExpandListView;

import java.util.List;

/**
 * Also serves as the sticky header source: getHeaderState and configureHeader read the same groups
 * as the list rows.
 */
public class CupMatchAdapter extends BaseExpandableListAdapter implements StickyExpandListView.HeaderAdapter {
    private Context context;
    private List<CupMatchProcessBean> data;
    /**
     * Every branch below tests only sortType == 0, so any value other than 0 behaves like 1.
     */
    private int sortType = 0;//0:按组别排列，  1:按赛程排列
    /**
     * Every forwarding listener reads this field when the tap happens, so it may be set before or
     * after rows are bound; when it is null, fixture taps are dropped.
     */
    private CupMatchAdapter.OnItemCupMatchOptionClickListener onItemCupMatchOptionClickListener;
    /**
     * Passed unchanged to each nested GroupMatchAdapter. In date mode it also picks the row
     * background: 1 gives ic_bg_group_match, and anything else gives ic_bg_group_match_time_sort.
     */
    private int from = 0;

    /**
     * Keeps the caller's list by reference, so later edits to it appear after a
     * notifyDataSetChanged; a null list gives zero groups.
     */
    public CupMatchAdapter(Context context, List<CupMatchProcessBean> data, int from) {
        this.context = context;
        this.data = data;
        this.from = from;
    }

    /**
     * Changing the mode swaps which lists every accessor reads, so notifyDataSetChanged is needed
     * to make the list rebuild counts, rows and headers from the new structure.
     */
    public void setSortType(int type) {
        this.sortType = type;
        notifyDataSetChanged();
    }

    public void setOnItemCupMatchOptionClickListener(CupMatchAdapter.OnItemCupMatchOptionClickListener onItemCupMatchOptionClickListener) {
        this.onItemCupMatchOptionClickListener = onItemCupMatchOptionClickListener;
    }

    /**
     * Callback for a fixture tap, fired from a date-mode row or from a nested GroupMatchAdapter;
     * it receives the tapped match's ProcessBean.
     */
    public interface OnItemCupMatchOptionClickListener {
        void onItemClick(ProcessBean bean);
    }


    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group mode counts the dated blocks from getMatchProcessDtoList, and date mode counts
        // single fixtures from getProcessDtoList. For example, a cup type whose block list holds 2
        // dates has 2 children in mode 0, however many fixtures each date holds.
        return sortType == 0 ? data.get(groupPosition).getMatchProcessDtoList().size() : data.get(groupPosition).getProcessDtoList().size();
    }

    @Override
    public String getGroup(int groupPosition) {
        // Returns the header text: the cup type in group mode and the match date in date mode.
        return sortType == 0 ? data.get(groupPosition).getCupType() : data.get(groupPosition).getMatchDate();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The runtime type depends on the mode (MatchProcessDtoListBean in mode 0, ProcessBean
        // otherwise), and getChildView casts using the same test.
        return sortType == 0 ? data.get(groupPosition).getMatchProcessDtoList().get(childPosition) : data.get(groupPosition).getProcessDtoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so every group's first child has id 0; hasStableIds returns
        // false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CupMatchAdapter.GroupViewHolder groupViewHolder;
        // Inflates and caches the header's two TextViews only on first use; recycled header views
        // get their holder back through the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_group_match_layout, parent, false);
            groupViewHolder = new CupMatchAdapter.GroupViewHolder();
            groupViewHolder.tvGroup = convertView.findViewById(R.id.tv_group);
            groupViewHolder.tvDate = convertView.findViewById(R.id.tv_date);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (CupMatchAdapter.GroupViewHolder) convertView.getTag();
        }

        // Both TextViews get their visibility on every bind because a recycled header may last
        // have been bound in the other mode.
        if (sortType == 0) {
            groupViewHolder.tvGroup.setVisibility(View.VISIBLE);
            groupViewHolder.tvGroup.setText(getGroup(groupPosition));
            groupViewHolder.tvDate.setVisibility(View.GONE);
        } else {
            groupViewHolder.tvGroup.setVisibility(View.GONE);
            groupViewHolder.tvDate.setText(getGroup(groupPosition));
            groupViewHolder.tvDate.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CupMatchAdapter.ChildViewHolder holder;
        // Rows are built with data binding, and the holder keeps the binding so later binds reach
        // the views without lookups.
        if (convertView == null) {
            ItemChildGroupMatchLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_child_group_match_layout, parent, false);
            convertView = binding.getRoot();
            holder = new CupMatchAdapter.ChildViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (CupMatchAdapter.ChildViewHolder) convertView.getTag();
        }

        // Each branch sets tvDate, llMatch and rlSortTeam visibility itself, because a recycled
        // row may come from the other mode.
        if (sortType == 0) {
            CupMatchProcessBean.MatchProcessDtoListBean matchProcessDtoListBean = (CupMatchProcessBean.MatchProcessDtoListBean) getChild(groupPosition, childPosition);
            holder.binding.tvDate.setVisibility(View.VISIBLE);
            holder.binding.llMatch.setVisibility(View.VISIBLE);
            holder.binding.rlSortTeam.setVisibility(View.GONE);
            holder.binding.tvDate.setText(matchProcessDtoListBean.getMatchDate());
            //赛程内部list
            GroupMatchAdapter cupMatchInnerAdapter = new GroupMatchAdapter(context, matchProcessDtoListBean.getProcessDtoList(), from);
            // A new GroupMatchAdapter is built on every bind over this date block's fixtures,
            // using the same from value. Its taps are relayed to this adapter's listener, which is
            // looked up at tap time.
            cupMatchInnerAdapter.setOnItemCupMatchOptionClickListener(new GroupMatchAdapter.OnItemCupMatchOptionClickListener() {
                @Override
                public void onItemClick(ProcessBean bean) {
                    if (onItemCupMatchOptionClickListener != null) {
                        onItemCupMatchOptionClickListener.onItemClick(bean);
                    }
                }
            });
            holder.binding.llMatch.setAdapter(cupMatchInnerAdapter);
        } else {
            ProcessBean cupProcessBean = (ProcessBean) getChild(groupPosition, childPosition);

            if (from == 1) {
                holder.binding.rlSortTeam.setBackgroundResource(R.drawable.ic_bg_group_match);
            } else {
                holder.binding.rlSortTeam.setBackgroundResource(R.drawable.ic_bg_group_match_time_sort);
            }

            holder.binding.tvDate.setVisibility(View.GONE);
            holder.binding.llMatch.setVisibility(View.GONE);
            holder.binding.rlSortTeam.setVisibility(View.VISIBLE);
            holder.binding.tvGroup.setText(cupProcessBean.getProcessGroup());

            // Logos load round-cropped, with ic_team_logo shown while loading and on failure; the
            // same options object serves both teams.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_team_logo)
                    .error(R.drawable.ic_team_logo)
                    .transform(new CircleCrop());
            // Loading into the reused ImageView lets Glide replace any request left over from the
            // row's earlier binding.
            Glide.with(context)
                    .load(cupProcessBean.getMasterTeamIcon())
                    .apply(options)
                    .into(holder.binding.ivMainTeam);

            Glide.with(context)
                    .load(cupProcessBean.getGuestTeamIcon())
                    .apply(options)
                    .into(holder.binding.ivGuestTeam);
            // Wraps the process number in the session label; for example, 5 gives 第5场.
            holder.binding.tvSession.setText("第" + cupProcessBean.getProcessNum() + "场");

            // Starts as null, so a status other than 1 or 2 clears any icon left on a recycled row
            // when it is passed to setCompoundDrawables below.
            Drawable drawableRight = null;

            // setCompoundDrawables uses the drawable's own bounds, so each icon is first sized to
            // its intrinsic width and height.
            if (cupProcessBean.getProcessLiveStatus() == 1) {
                drawableRight = context.getResources().getDrawable(R.drawable.ic_wonderful_live_playing);
                drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            } else if (cupProcessBean.getProcessLiveStatus() == 2) {
                drawableRight = context.getResources().getDrawable(R.drawable.ic_wonderful_live_resee);
                drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            }
            holder.binding.tvSession.setCompoundDrawablePadding(5);
            holder.binding.tvSession.setCompoundDrawables(null, null, drawableRight, null);
            holder.binding.tvMainTeam.setText(cupProcessBean.getMasterTeamName());
            holder.binding.tvGuestTeam.setText(cupProcessBean.getGuestTeamName());

            holder.binding.tvMatchAddress.setText(cupProcessBean.getMatchAddress());
            // A non-empty score replaces the VS image with the score text; when StringUtil.isEmpty
            // reports it empty, the VS image shows instead.
            if (!StringUtil.isEmpty(cupProcessBean.getScore())) {
                holder.binding.ivVs.setVisibility(View.GONE);
                holder.binding.tvScore.setVisibility(View.VISIBLE);
                holder.binding.tvScore.setText(cupProcessBean.getScore());
            } else {
                holder.binding.ivVs.setVisibility(View.VISIBLE);
                holder.binding.tvScore.setVisibility(View.GONE);
            }

            // Status 3 shows the fixed label 已结束 in color_666666, and every other status shows the
            // start date in color_FFFF78; ivMatchStatus is hidden in both cases.
            if (cupProcessBean.getGameStatus() == 3) {
                holder.binding.ivMatchStatus.setVisibility(View.GONE);
                holder.binding.tvMatchTime.setText("已结束");
                holder.binding.tvMatchTime.setTextColor(context.getResources().getColor(R.color.color_666666));
            } else {
                holder.binding.tvMatchTime.setText(cupProcessBean.getMatchStartDate());
                holder.binding.ivMatchStatus.setVisibility(View.GONE);
                holder.binding.tvMatchTime.setTextColor(context.getResources().getColor(R.color.color_FFFF78));
            }

            // Listeners are set again on every bind so they capture this row's cupProcessBean
            // rather than one from a recycled row.
            holder.binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(context, cupProcessBean.getMasterTeamId());
                }
            });

            holder.binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(context, cupProcessBean.getGuestTeamId());
                }
            });

            // Tapping the row body reports the whole fixture to the outer listener, if one is set.
            holder.binding.rlSortTeam.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onItemCupMatchOptionClickListener != null) {
                        onItemCupMatchOptionClickListener.onItemClick(cupProcessBean);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child is selectable, so taps are handled only by the listeners attached inside each
        // row.
        return false;
    }

    //粘性头部实现
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // In group mode the state is 2 on a group's last child and 1 otherwise. For example, with
        // 3 children, position 2 gives 2 and positions 0 and 1 give 1. Date mode or an empty list
        // gives 0.
        if (getGroupCount() > 0 && sortType == 0) {
            final int childCount = getChildrenCount(groupPosition);
            return childPosition == childCount - 1 ? 2 : 1;
        } else {
            return 0;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // The pinned header shows the current group's cup type in its tv_group; in date mode the
        // header view is hidden.
        if (sortType == 0) {
            header.setVisibility(View.VISIBLE);
            String groupData = getGroup(groupPosition);
            ((TextView) header.findViewById(R.id.tv_group)).setText(groupData);
        } else {
            header.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the group header's two TextViews so recycled headers skip findViewById.
     */
    static class GroupViewHolder {
        TextView tvGroup;
        TextView tvDate;
    }

    /**
     * Wraps the row's data binding so it can be reused through the view tag.
     */
    static class ChildViewHolder {
        private ItemChildGroupMatchLayoutBinding binding;

        public ChildViewHolder(ItemChildGroupMatchLayoutBinding binding) {
            this.binding = binding;
        }
    }

}
