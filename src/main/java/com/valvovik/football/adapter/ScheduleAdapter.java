/*
 * Shows a match schedule as a flat RecyclerView list in which a date header row precedes the
 * matches of that date. setData turns each ProcessDetailBean into one StickyListItem holding its
 * match date, followed by one ListItem per ProcessBean, then refreshes the whole list;
 * getItemViewType tells the two kinds apart by class, and onCreateViewHolder inflates the matching
 * binding. Match rows show both team icons, the time or finished state, the venue, a score or a VS
 * image, the round number and a live-status icon. Tapping a team icon opens TeamDetailActivity,
 * and tapping the row forwards the ProcessBean to the listener set through setOnItemClickListener.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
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
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.ProcessDetailBean;
import com.valvovik.football.databinding.ItemScheduleBinding;
import com.valvovik.football.databinding.ItemScheduleHeaderBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    // Layout ids double as view types
    static final int VIEW_TYPE_STICKY = R.layout.item_schedule_header;
    /**
     * Because each constant is a layout id, onCreateViewHolder passes viewType straight to the
     * inflater.
     */
    static final int VIEW_TYPE_NON_STICKY = R.layout.item_schedule;
    private Context mContext;
    /**
     * Flattened rows built by setData; created empty in the constructor and never replaced, only
     * cleared and refilled.
     */
    private List<ListItem> data;
    /**
     * Optional. It is read at click time, so a listener set after binding still receives clicks,
     * and while it is null row taps do nothing.
     */
    private OnItemClicklistener onItemClicklistener;
    public ScheduleAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than the match layout id yields a header holder.
        if (viewType == VIEW_TYPE_NON_STICKY) {
            ItemScheduleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), viewType, parent, false);
            holder = new ScheduleViewHolder(binding);
        } else {
            ItemScheduleHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), viewType, parent, false);
            holder = new StickyScheduleViewHolder(binding);
        }
        
        return holder;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Header rows are the StickyListItem subclass; every other row is a match.
        return data.get(position) instanceof StickyListItem ? VIEW_TYPE_STICKY : VIEW_TYPE_NON_STICKY;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItem listItem = data.get(position);
        // The StickyListItem test must come first, because a header is also a ListItem and would
        // otherwise be bound as a match with a null processBean. The holder checks skip binding
        // when the holder kind does not match the row.
        if (data.get(position) instanceof StickyListItem) {
            if (holder instanceof StickyScheduleViewHolder) {
                StickyScheduleViewHolder stickyScheduleViewHolder = (StickyScheduleViewHolder) holder;
                stickyScheduleViewHolder.binding.tvTitle.setText(listItem.text);
            }
        } else if (data.get(position) instanceof ListItem) {
            final ProcessBean processBean = listItem.processBean;
            if (holder instanceof ScheduleViewHolder) {
                ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;
                scheduleViewHolder.binding.setData(processBean);
                // One options object, with the default team logo as placeholder and error image
                // and a circle crop, is shared by both team icons.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo)
                        .transform(new CircleCrop());
                Glide.with(mContext).load(processBean.getMasterTeamIcon()).apply(requestOptions).into(scheduleViewHolder.binding.ivMainTeam);
                Glide.with(mContext).load(processBean.getGuestTeamIcon()).apply(requestOptions).into(scheduleViewHolder.binding.ivGuestTeam);
                
                // Game status 3 marks a finished match
                if (processBean.getGameStatus() == 3) {
                    scheduleViewHolder.binding.tvTime.setText("已结束");
                    scheduleViewHolder.binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                } else {
                    scheduleViewHolder.binding.tvTime.setText(processBean.getMatchStartDate());
                    scheduleViewHolder.binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_FFFF78));
                }
                
                scheduleViewHolder.binding.tvPlace.setText(processBean.getMatchAddress());
                // The score replaces the VS image only for a finished match with a non-empty
                // score; a finished match without a score still shows VS.
                if (!StringUtil.isEmpty(processBean.getScore()) && processBean.getGameStatus() == 3) {
                    scheduleViewHolder.binding.ivVs.setVisibility(View.GONE);
                    scheduleViewHolder.binding.tvScore.setVisibility(View.VISIBLE);
                    scheduleViewHolder.binding.tvScore.setText(processBean.getScore());
                } else {
                    scheduleViewHolder.binding.ivVs.setVisibility(View.VISIBLE);
                    scheduleViewHolder.binding.tvScore.setVisibility(View.GONE);
                }
                scheduleViewHolder.binding.tvRotation.setText("第" + processBean.getRotationId() + "轮");
                // Live status 1 picks the playing icon and 2 the replay icon; anything else leaves
                // null, which also clears an icon left on a recycled row. setBounds is needed
                // because setCompoundDrawables draws with the drawable's own bounds.
                Drawable liveDrawable = null;
                if (processBean.getProcessLiveStatus() == 1) {
                    liveDrawable = mContext.getResources().getDrawable(R.drawable.ic_wonderful_live_playing);
                    liveDrawable.setBounds(0, 0, liveDrawable.getIntrinsicWidth(), liveDrawable.getIntrinsicHeight());
                } else if (processBean.getProcessLiveStatus() == 2) {
                    liveDrawable = mContext.getResources().getDrawable(R.drawable.ic_wonderful_live_resee);
                    liveDrawable.setBounds(0, 0, liveDrawable.getIntrinsicWidth(), liveDrawable.getIntrinsicHeight());
                }
                scheduleViewHolder.binding.tvRotation.setCompoundDrawablePadding(5);
                scheduleViewHolder.binding.tvRotation.setCompoundDrawables(null, null, liveDrawable, null);
                scheduleViewHolder.binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        TeamDetailActivity.startActivity(mContext, processBean.getMasterTeamId());
                    }
                });
                scheduleViewHolder.binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        TeamDetailActivity.startActivity(mContext, processBean.getGuestTeamId());
                    }
                });
                // Row taps pass the whole ProcessBean rather than a position, so the handler does
                // not have to account for header rows in the index.
                scheduleViewHolder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (onItemClicklistener != null) {
                            onItemClicklistener.onItemClick(processBean);
                        }
                    }
                });
            }
        }
    }
    
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
    
    public void setData(List<ProcessDetailBean> processBeans) {
        // Old rows are dropped even when the new list is null or empty, so such a call leaves an
        // empty schedule. Example: two dates with 3 and 2 matches give 7 rows: header, 3 matches,
        // header, 2 matches.
        this.data.clear();
        if (!StringUtil.isEmpty(processBeans)) {
            for (ProcessDetailBean processDetailBean : processBeans) {
                StickyListItem stickyListItem = new StickyListItem(processDetailBean.getMatchDate());
                data.add(stickyListItem);
                for (ProcessBean processBean : processDetailBean.getProcessDtoList()) {
                    ListItem listItem = new ListItem(processBean);
                    data.add(listItem);
                }
            }
        }
        // A full refresh, since the positions of all later rows shift whenever a date group
        // changes size.
        notifyDataSetChanged();
    }
    
    static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        
        private ItemScheduleBinding binding;
        
        public ScheduleViewHolder(ItemScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
    static class StickyScheduleViewHolder extends RecyclerView.ViewHolder {
        
        private ItemScheduleHeaderBinding binding;
        
        public StickyScheduleViewHolder(ItemScheduleHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
    /**
     * Row model for both kinds: a header uses only text, a match only processBean, and the other
     * field stays null.
     */
    private static class ListItem {
        
        protected String text;
        protected ProcessBean processBean;
        
        ListItem(String text) {
            this.text = text;
        }
        
        ListItem(ProcessBean text) {
            processBean = text;
        }
    }
    
    private static class StickyListItem extends ListItem {
        
        StickyListItem(String text) {
            super(text);
        }
    }
    
    public void setOnItemClickListener(OnItemClicklistener onItemClickListener) {
        this.onItemClicklistener = onItemClickListener;
    }
    
    public interface OnItemClicklistener {
        public void onItemClick(ProcessBean processBean);
    }
}
