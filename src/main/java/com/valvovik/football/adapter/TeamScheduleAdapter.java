/*
 * Flattens a schedule grouped by match date into one RecyclerView list, where each date becomes a
 * header row followed by rows for its matches. setData rebuilds the ListItem list and refreshes;
 * getItemViewType tells headers (StickyListItem) from matches by class, and onCreateViewHolder and
 * onBindViewHolder use that type to pick layout, holder and binding. Match rows show both team
 * logos, time or finished state, score or VS marker, round and a status icon, and send taps on a
 * logo to TeamDetailActivity and on the row to the listener given to setOnItemClickListener.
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

public class TeamScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type constants are the layout resource ids themselves, so onCreateViewHolder passes
     * viewType straight to inflate.
     */
    static final int VIEW_TYPE_STICKY = R.layout.item_schedule_header;
    static final int VIEW_TYPE_NON_STICKY = R.layout.item_schedule;

    private Context mContext;
    /**
     * Created empty in the constructor and only rebuilt by setData, so getItemCount is 0 until
     * data is set.
     */
    private List<ListItem> data;
    private OnItemClicklistener onItemClicklistener;

    public TeamScheduleAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any type other than the match layout is treated as a header.
        if(viewType == VIEW_TYPE_NON_STICKY) {
            ItemScheduleBinding binding = DataBindingUtil.
                    inflate(LayoutInflater.from(mContext), viewType, parent, false);
            viewHolder = new ScheduleViewHolder(binding);
        } else {
            ItemScheduleHeaderBinding binding = DataBindingUtil.
                    inflate(LayoutInflater.from(mContext), viewType, parent, false);
            viewHolder = new StickyScheduleViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // StickyListItem extends ListItem, so the subclass must be tested for; a ListItem test
        // would match every row.
        return data.get(position) instanceof StickyListItem ? VIEW_TYPE_STICKY : VIEW_TYPE_NON_STICKY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItem listItem = data.get(position);
        // Header test comes first for the same reason: the ListItem test in the else-if is true
        // for every row that reaches it. The holder checks guard against a holder of the other
        // layout.
        if (data.get(position) instanceof StickyListItem) {
            if (viewHolder instanceof StickyScheduleViewHolder) {
                ((StickyScheduleViewHolder) viewHolder).binding.tvTitle.setText(listItem.text);
            }
        } else if (data.get(position) instanceof ListItem) {
            final ProcessBean processBean;
            // Final local so the click listeners below capture this row's match.
            processBean = listItem.processBean;
            if (viewHolder instanceof ScheduleViewHolder) {
                ((ScheduleViewHolder) viewHolder).binding.setData(processBean);

                // One circle-cropped options object, with the default team logo as placeholder and
                // error image, serves both team icons.
                RequestOptions options = new RequestOptions();
                options = options.placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo)
                        .transform(new CircleCrop());
                Glide.with(mContext).load(processBean.getMasterTeamIcon()).apply(options).into(((ScheduleViewHolder) viewHolder).binding.ivMainTeam);
                Glide.with(mContext).load(processBean.getGuestTeamIcon()).apply(options).into(((ScheduleViewHolder) viewHolder).binding.ivGuestTeam);

                // 比赛状态3 == 已结束
                if (processBean.getGameStatus() == 3) {
                    ((ScheduleViewHolder) viewHolder).binding.tvTime.setText("已结束");
                    ((ScheduleViewHolder) viewHolder).binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                } else {
                    ((ScheduleViewHolder) viewHolder).binding.tvTime.setText(processBean.getMatchStartDate());
                    ((ScheduleViewHolder) viewHolder).binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_FFFF78));
                }
                ((ScheduleViewHolder) viewHolder).binding.tvPlace.setText(processBean.getMatchAddress());
                // 有比分显示比分，否则显示VS
                if (!StringUtil.isEmpty(processBean.getScore())) {
                    ((ScheduleViewHolder) viewHolder).binding.ivVs.setVisibility(View.GONE);
                    ((ScheduleViewHolder) viewHolder).binding.tvScore.setVisibility(View.VISIBLE);
                    ((ScheduleViewHolder) viewHolder).binding.tvScore.setText(processBean.getScore());
                } else {
                    ((ScheduleViewHolder) viewHolder).binding.ivVs.setVisibility(View.VISIBLE);
                    ((ScheduleViewHolder) viewHolder).binding.tvScore.setVisibility(View.GONE);
                }
                ((ScheduleViewHolder) viewHolder).binding.tvRotation.setText("第" + processBean.getRotationId() + "轮");

                // 1直播 2回看
                Drawable drawable = null;
                // Status 1 and 2 get their icons; any other value leaves drawable null, so
                // setCompoundDrawables below clears an icon left on a recycled row. setBounds is
                // required because setCompoundDrawables, unlike the intrinsic-bounds variant, uses
                // the drawable's own bounds.
                if (processBean.getProcessLiveStatus() == 1) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_wonderful_live_playing);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                } else if (processBean.getProcessLiveStatus() == 2) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_wonderful_live_resee);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }

                ((ScheduleViewHolder) viewHolder).binding.tvRotation.setCompoundDrawablePadding(5);
                ((ScheduleViewHolder) viewHolder).binding.tvRotation.setCompoundDrawables(null, null, drawable, null);

                ((ScheduleViewHolder) viewHolder).binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        TeamDetailActivity.startActivity(mContext, processBean.getMasterTeamId());
                    }
                });
                ((ScheduleViewHolder) viewHolder).binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        TeamDetailActivity.startActivity(mContext, processBean.getGuestTeamId());
                    }
                });

                ((ScheduleViewHolder) viewHolder).binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Taps before setOnItemClickListener is called are ignored.
                        if(onItemClicklistener != null) {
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
        // Clearing first means a null or empty input leaves an empty list after the refresh.
        data.clear();

        if (!StringUtil.isEmpty(processBeans)) {
            ListItem listItem;
            StickyListItem stickyListItem;
            // Example: two dates with 2 and 3 matches yield 7 rows: header, 2 matches, header, 3
            // matches. Headers carry only getMatchDate as text; match rows carry only their
            // ProcessBean.
            for (ProcessDetailBean processBean : processBeans) {
                stickyListItem = new StickyListItem(processBean.getMatchDate());
                data.add(stickyListItem);

                List<ProcessBean> processBeanList = processBean.getProcessDtoList();
                for (ProcessBean item : processBeanList) {
                    listItem = new ListItem(item);
                    data.add(listItem);
                }
            }
        }
        // A full change notice, since the whole list was rebuilt.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClickListener) {
        this.onItemClicklistener = onItemClickListener;
    }

    static class StickyScheduleViewHolder extends RecyclerView.ViewHolder {

        private ItemScheduleHeaderBinding binding;

        public StickyScheduleViewHolder(ItemScheduleHeaderBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        private ItemScheduleBinding binding;

        public ScheduleViewHolder(ItemScheduleBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
    /**
     * Holds either text (headers) or a ProcessBean (matches), decided by which constructor is
     * used; the other field stays null.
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

    private static class StickyListItem extends ListItem {

        StickyListItem(String text) {
            super(text);
        }
    }

    /**
     * Receives the match of the tapped row.
     */
    public interface OnItemClicklistener {
        void onItemClick(ProcessBean processBean);
    }
}
