/*
 * Fills a ListView with match rows for managing matches, showing the same team, score, number,
 * address and time data as the viewer rows. It adds action views chosen by game status. A pending
 * match (status 1) gets a change button and, outside world-cup mode, a delete icon. An ended match
 * with no score gets an edit-score button. Actions go to a listener of the type declared in
 * CupMatchProcessManageAdapter. Team logos open the team detail screen.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.ItemGroupMatchProcessManageBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class GroupMatchProcessManageAdapter extends BaseAdapter {
    private Context context;
    private List<ProcessBean> cupProcessBeans;

    public GroupMatchProcessManageAdapter(Context context, List<ProcessBean> cupProcessBeans) {
        this.context = context;
        this.cupProcessBeans=cupProcessBeans;
    }
    /**
     * The interface is declared in CupMatchProcessManageAdapter. This adapter calls its onDelete,
     * onChange and onEditScore methods.
     */
    private CupMatchProcessManageAdapter.OnItemOptionClickListener onItemOptionClickListener;

    public void setOnItemOptionClickListener(CupMatchProcessManageAdapter.OnItemOptionClickListener onItemOptionClickListener) {
        this.onItemOptionClickListener = onItemOptionClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return cupProcessBeans == null ? 0 : cupProcessBeans.size();
    }

    @Override
    public ProcessBean getItem(int position) {
        // There is no bounds check; the position must be below getCount.
        return cupProcessBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is kept in the view's tag so that a recycled row can reuse its binding
        // without inflating again.
        if (convertView == null) {
            ItemGroupMatchProcessManageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_group_match_process_manage, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProcessBean cupProcessBean = getItem(position);
        // The team logo serves as both placeholder and error image, and every image is cropped to
        // a circle.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop());
        Glide.with(context).load(cupProcessBean.getMasterTeamIcon()).apply(requestOptions).into(holder.binding.ivMainTeam);
        Glide.with(context).load(cupProcessBean.getGuestTeamIcon()).apply(requestOptions).into(holder.binding.ivGuestTeam);
        holder.binding.tvMainTeam.setText(cupProcessBean.getMasterTeamName());
        holder.binding.tvGuestTeam.setText(cupProcessBean.getGuestTeamName());
        // A non-empty score shows the score text; otherwise the VS image is shown. Both views are
        // set so that recycled rows cannot keep the other state.
        if (!StringUtil.isEmpty(cupProcessBean.getScore())) {
            holder.binding.ivVs.setVisibility(View.GONE);
            holder.binding.tvScore.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setText(cupProcessBean.getScore());
        } else {
            holder.binding.ivVs.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setVisibility(View.GONE);
        }
        holder.binding.tvMatchAddress.setText(cupProcessBean.getMatchAddress());
        holder.binding.tvSession.setText("第" + cupProcessBean.getProcessNum() + "场");
        // Live status 3 shows the start-play view; any other status hides it, which also resets
        // recycled rows.
        if(cupProcessBean.getProcessLiveStatus()==3){
            holder.binding.tvStartPlay.setVisibility(View.VISIBLE);
            //开播
            holder.binding.tvStartPlay.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(onItemOptionClickListener!=null){
                    }
                }
            });
        }else{
            holder.binding.tvStartPlay.setVisibility(View.GONE);
        }
        //视频类型判断
        Drawable drawable = null;
        // Status 1 gets the playing icon and 2 the replay icon. Other values leave the drawable
        // null, which removes any icon from a recycled row. Bounds must be set because
        // setCompoundDrawables uses them as given.
        if(cupProcessBean.getProcessLiveStatus()==1){
            drawable = context.getResources().getDrawable(R.drawable.ic_wonderful_live_playing);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }else if( cupProcessBean.getProcessLiveStatus()==2){
            drawable = context.getResources().getDrawable(R.drawable.ic_wonderful_live_resee);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        holder.binding.tvSession.setCompoundDrawablePadding(5);
        holder.binding.tvSession.setCompoundDrawables(null, null, drawable, null);
        // All three action views are hidden first, so the switch below only has to show the ones
        // that apply. Without this, a recycled row could keep buttons meant for a different match.
        holder.binding.btnChange.setVisibility(View.GONE);
        holder.binding.btnEditScore.setVisibility(View.GONE);
        holder.binding.ivMatchDelete.setVisibility(View.GONE);
        // Ended matches (status 3) show the ended label in grey. Other matches show the start date
        // in yellow. The status image stays hidden either way.
        if (cupProcessBean.getGameStatus() == 3) {
            holder.binding.ivMatchStatus.setVisibility(View.GONE);
            holder.binding.tvMatchTime.setText("已结束");
            holder.binding.tvMatchTime.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else {
            holder.binding.tvMatchTime.setText(cupProcessBean.getMatchStartDate());
            holder.binding.ivMatchStatus.setVisibility(View.GONE);
            holder.binding.tvMatchTime.setTextColor(context.getResources().getColor(R.color.color_FFFF78));
        }
        // Only statuses 1 and 3 reveal actions; any other status leaves all three hidden. For
        // example, status 1 with the world-cup flag 1 shows only the change button. Status 3 with
        // score "2:1" shows nothing.
        switch (cupProcessBean.getGameStatus()) {
            case 1:
                //世界杯模式下没有删除
                if(cupProcessBean.getIsWorldCupModel() != 1){
                    holder.binding.ivMatchDelete.setVisibility(View.VISIBLE);
                    // This listener is attached only when the icon is shown, and it ignores taps
                    // while no listener is registered.
                    holder.binding.ivMatchDelete.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if(onItemOptionClickListener!=null){
                                onItemOptionClickListener.onDelete(cupProcessBean);
                            }
                        }
                    });
                }
                holder.binding.btnChange.setVisibility(View.VISIBLE);
                // In status 1 the change button is always shown, whatever the world-cup flag.
                holder.binding.btnChange.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if(onItemOptionClickListener!=null){
                            onItemOptionClickListener.onChange(cupProcessBean);
                        }
                    }
                });
                break;
            case 3://结束
                // The edit-score button appears only while the ended match has an empty or missing
                // score. Once a score exists, the score text shows instead and no edit action is
                // given.
                if(StringUtil.isEmpty(cupProcessBean.getScore())){
                    holder.binding.btnEditScore.setVisibility(View.VISIBLE);
                    holder.binding.btnEditScore.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if(onItemOptionClickListener!=null){
                                onItemOptionClickListener.onEditScore(cupProcessBean);
                            }
                        }
                    });
                }

                break;
        }
        // Logo taps open TeamDetailActivity with the id of the team that was tapped. Rapid repeat
        // taps are filtered out.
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
        return convertView;
    }

    /**
     * Holds the row binding so that recycled rows can reach their views directly.
     */
    static class ViewHolder {
        private ItemGroupMatchProcessManageBinding binding;

        public ViewHolder(ItemGroupMatchProcessManageBinding binding) {
            this.binding = binding;
        }
    }
}
