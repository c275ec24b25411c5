/*
 * Shows a match schedule grouped by date for management. setData flattens the nested input into
 * one list of ListItem entries, turning each date group into a StickyListItem header followed by
 * one ListItem per match. getItemViewType tells the two kinds apart by class, and
 * onCreateViewHolder and onBindViewHolder then pick the matching layout and holder. Match rows
 * show both team logos, the time or an end label, the score or a vs mark, the address, the round
 * and a live icon. They also offer actions whose visibility depends on the game and live status
 * codes. Action taps go to the OnItemClicklistener, and tapping a team logo opens
 * TeamDetailActivity for that team.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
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
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.ProcessDetailBean;
import com.valvovik.football.databinding.ItemScheduleManageBinding;
import com.valvovik.football.databinding.ItemScheduleManageHeaderBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class MatchScheduleManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Flattened rows built by setData; the list starts empty and is cleared, not replaced, on each
     * setData call.
     */
    private List<ListItem> data;

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can pass viewType straight
     * to inflate; as distinct resource ids, the two values never collide.
     */
    static final int VIEW_TYPE_STICKY = R.layout.item_schedule_manage_header;
    static final int VIEW_TYPE_NON_STICKY = R.layout.item_schedule_manage;
    /**
     * Optional; each action handler checks for null before calling it.
     */
    private OnItemClicklistener onItemClicklistener;

    public MatchScheduleManageAdapter(Context context) {
        this.mContext = context;
        this.data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than the match layout is inflated as a header, so these two
        // constants must remain the only values getItemViewType returns.
        if (viewType == VIEW_TYPE_NON_STICKY) {
            ItemScheduleManageBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            viewType,
                            parent,
                            false);
            holder = new ScheduleManageViewHolder(binding);
        } else {
            ItemScheduleManageHeaderBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            viewType,
                            parent,
                            false);
            holder = new StickyScheduleManageViewHolder(binding);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are recognised by class alone; every other entry is a plain ListItem and
        // therefore a match row.
        return data.get(position) instanceof StickyListItem
                ? VIEW_TYPE_STICKY
                : VIEW_TYPE_NON_STICKY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItem listItem = data.get(position);
        // Header rows use only the date text; their processBean is null.
        if (data.get(position) instanceof StickyListItem) {
            if (holder instanceof StickyScheduleManageViewHolder) {
                StickyScheduleManageViewHolder stickyScheduleViewHolder = (StickyScheduleManageViewHolder) holder;
                stickyScheduleViewHolder.binding.tvTitle.setText(listItem.text);
            }
        } else if (data.get(position) instanceof ListItem) {
            // Match rows carry a processBean and null text; because every entry is a ListItem,
            // this branch covers all rows that are not headers.
            final ProcessBean processBean = listItem.processBean;
            if (holder instanceof ScheduleManageViewHolder) {
                ScheduleManageViewHolder scheduleViewHolder = (ScheduleManageViewHolder) holder;
                // Hands the bean to the layout's data-binding variable for any fields the layout
                // binds itself; the code below sets the remaining views by hand.
                scheduleViewHolder.binding.setData(processBean);
                // The placeholder and error image is the team logo drawable when the master team
                // id is set, and ic_match_team_daiding when that id is null or empty.
                int errorResMain = R.drawable.ic_team_logo;
                if (TextUtils.isEmpty(processBean.getMasterTeamId())) {
                    errorResMain = R.drawable.ic_match_team_daiding;
                }
                Glide.with(mContext)
                        .load(processBean.getMasterTeamIcon())
                        .apply(new RequestOptions().placeholder(errorResMain)
                                .error(errorResMain)
                                .transform(new CircleCrop()))
                        .into(scheduleViewHolder.binding.ivMainTeam);
                // Makes the same choice for the guest side, keyed on the guest team id.
                int errorResGuest = R.drawable.ic_team_logo;
                if (TextUtils.isEmpty(processBean.getGuestTeamId())) {
                    errorResGuest = R.drawable.ic_match_team_daiding;
                }
                Glide.with(mContext)
                        .load(processBean.getGuestTeamIcon())
                        .apply(new RequestOptions().placeholder(errorResGuest)
                                .error(errorResGuest)
                                .transform(new CircleCrop()))
                        .into(scheduleViewHolder.binding.ivGuestTeam);
                // Game status 3 replaces the time with a fixed label in color_666666; any other
                // status shows the start date in color_FFFF78.
                if (processBean.getGameStatus() == 3) {
                    scheduleViewHolder.binding.ivOver.setVisibility(View.GONE);
                    scheduleViewHolder.binding.tvTime.setText("已结束");
                    scheduleViewHolder.binding.tvTime.setTextColor(mContext.getResources()
                            .getColor(R.color.color_666666));
                } else {
                    scheduleViewHolder.binding.tvTime.setTextColor(mContext.getResources()
                            .getColor(R.color.color_FFFF78));
                    scheduleViewHolder.binding.tvTime.setText(processBean.getMatchStartDate());
                    scheduleViewHolder.binding.ivOver.setVisibility(View.GONE);
                }
                // A non-empty score replaces the vs mark. With no score, the edit-score action
                // appears only for game status 3: for example, status 3 with no score shows both
                // vs and edit, while status 2 with no score shows vs only.
                if(!StringUtil.isEmpty(processBean.getScore())){
                    scheduleViewHolder.binding.tvEditScore.setVisibility(View.GONE);
                    scheduleViewHolder.binding.ivVs.setVisibility(View.GONE);
                    scheduleViewHolder.binding.tvScore.setVisibility(View.VISIBLE);
                    scheduleViewHolder.binding.tvScore.setText(processBean.getScore());
                }else{
                    scheduleViewHolder.binding.ivVs.setVisibility(View.VISIBLE);
                    scheduleViewHolder.binding.tvScore.setVisibility(View.GONE);
                    if(processBean.getGameStatus() == 3){
                        scheduleViewHolder.binding.tvEditScore.setVisibility(View.VISIBLE);
                    }else{
                        scheduleViewHolder.binding.tvEditScore.setVisibility(View.GONE);
                    }
                }
                // The change and delete actions show only for game status 1 and are hidden
                // otherwise, which also resets recycled rows.
                if(processBean.getGameStatus() == 1){
                    scheduleViewHolder.binding.tvChangeSchedule.setVisibility(View.VISIBLE);
                    scheduleViewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
                }else{
                    scheduleViewHolder.binding.tvChangeSchedule.setVisibility(View.GONE);
                    scheduleViewHolder.binding.ivDelete.setVisibility(View.GONE);
                }
                // An empty address sets empty text, so a recycled row does not keep the previous
                // match's address.
                if (!StringUtil.isEmpty(processBean.getMatchAddress())) {
                    scheduleViewHolder.binding.tvPlace.setText(processBean.getMatchAddress());
                } else {
                    scheduleViewHolder.binding.tvPlace.setText("");
                }

                // The round label puts getRotationId between two fixed characters.
                scheduleViewHolder.binding.tvRotation.setText("第" + processBean.getRotationId() + "轮");
                if(processBean.getProcessLiveStatus() == 3){
                    scheduleViewHolder.binding.tvStartPlay.setVisibility(View.GONE);
                    scheduleViewHolder.binding.tvStartPlay.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (onItemClicklistener != null) {
                                onItemClicklistener.onStartLiveClick(processBean);
                            }
                        }
                    });
                }else{
                    scheduleViewHolder.binding.tvStartPlay.setVisibility(View.GONE);
                }
                // Live statuses 1 and 2 each choose an icon; any other status leaves the drawable
                // null, which clears an icon left on a recycled row.
                Drawable drawable = null;
                if (processBean.getProcessLiveStatus() == 1) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_wonderful_live_playing);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // first set to its intrinsic size; without bounds it would draw at zero size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                } else if (processBean.getProcessLiveStatus() == 2) {
                    drawable = mContext.getResources().getDrawable(R.drawable
                            .ic_wonderful_live_resee);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                // The live icon sits at the end of the round label with 5 pixels of padding.
                scheduleViewHolder.binding.tvRotation.setCompoundDrawablePadding(5);
                scheduleViewHolder.binding.tvRotation.setCompoundDrawables(null, null, drawable, null);
                // A logo tap opens the team page only when that side's id is non-empty; taps on a
                // side with no id do nothing.
                scheduleViewHolder.binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (!TextUtils.isEmpty(processBean.getMasterTeamId())) {
                            TeamDetailActivity.startActivity(mContext, processBean.getMasterTeamId());
                        }
                    }
                });
                scheduleViewHolder.binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (!TextUtils.isEmpty(processBean.getGuestTeamId())) {
                            TeamDetailActivity.startActivity(mContext, processBean.getGuestTeamId());
                        }
                    }
                });
                // Action listeners are attached even while their views are hidden; each one
                // captures this bind's processBean and forwards it only when a listener is set.
                scheduleViewHolder.binding.tvChangeSchedule.setOnClickListener(new OnNoDoubleClickListener() {

                    @Override
                    public void onNoDoubleClick(View v) {
                        if (onItemClicklistener != null) {
                            onItemClicklistener.onChangeScheduleClick(processBean);
                        }
                    }
                });
                scheduleViewHolder.binding.tvEditScore.setOnClickListener(new OnNoDoubleClickListener() {

                    @Override
                    public void onNoDoubleClick(View v) {
                        if (onItemClicklistener != null) {
                            onItemClicklistener.onEditScoreClick(processBean);
                        }
                    }
                });
                scheduleViewHolder.binding.ivDelete.setOnClickListener(new OnNoDoubleClickListener() {

                    @Override
                    public void onNoDoubleClick(View v) {
                        if (onItemClicklistener != null) {
                            onItemClicklistener.onDeleteScheduleClick(processBean);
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

    /**
     * Clears and rebuilds the flattened list, then rebinds everything. For example, groups holding
     * 2 and 3 matches give 7 rows: headers at positions 0 and 3, and matches at 1, 2, 4, 5 and 6.
     * Input that StringUtil.isEmpty judges empty leaves zero rows, and each group's match list
     * must be non-null for the inner loop.
     */
    public void setData(List<ProcessDetailBean> data) {
        this.data.clear();
        if (!StringUtil.isEmpty(data)) {
            for (ProcessDetailBean processDetailBean : data) {
                StickyListItem stickyListItem = new StickyListItem(processDetailBean.getMatchDate());
                this.data.add(stickyListItem);
                for (ProcessBean processBean : processDetailBean.getProcessDtoList()) {
                    ListItem listItem = new ListItem(processBean);
                    this.data.add(listItem);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClickListener) {
        this.onItemClicklistener = onItemClickListener;
    }

    /**
     * Callbacks for the four row actions; each receives the match bean of the tapped row.
     */
    public interface OnItemClicklistener {

        void onChangeScheduleClick(ProcessBean processBean);

        void onEditScoreClick(ProcessBean processBean);

        void onDeleteScheduleClick(ProcessBean processBean);

        void onStartLiveClick(ProcessBean processBean);
    }

    /**
     * One flattened entry: headers set only text, and match rows set only processBean.
     */
    private static class ListItem {
        protected String text;
        protected ProcessBean processBean;

        ListItem(String text) {
            this.text = text;
        }

        ListItem(ProcessBean processBean) {
            this.processBean = processBean;
        }
    }

    /**
     * Marker subclass whose class alone makes getItemViewType choose the header layout.
     */
    private static class StickyListItem extends ListItem {
        StickyListItem(String text) {
            super(text);
        }
    }

    /**
     * Holder for header rows; it keeps the header binding so the title can be set.
     */
    static class StickyScheduleManageViewHolder extends RecyclerView.ViewHolder {
        private ItemScheduleManageHeaderBinding binding;

        public StickyScheduleManageViewHolder(ItemScheduleManageHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for match rows; it keeps the match binding used throughout onBindViewHolder.
     */
    static class ScheduleManageViewHolder extends RecyclerView.ViewHolder {
        private ItemScheduleManageBinding binding;

        public ScheduleManageViewHolder(ItemScheduleManageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
