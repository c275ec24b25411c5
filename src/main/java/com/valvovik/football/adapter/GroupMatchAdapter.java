/*
 * Fills a ListView with one row per match from a list of ProcessBean objects. Each row shows both
 * teams with circular logos, the score or a VS marker, the match number with a live-status icon,
 * the address, and the start time or an ended label. The constructor's from value only chooses the
 * row background. Tapping a team logo opens that team's detail screen. Tapping the row area passes
 * the match to the listener, if one is registered.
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
import com.valvovik.football.databinding.ItemGroupMatchBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class GroupMatchAdapter extends BaseAdapter {
    private Context context;
    private List<ProcessBean> cupProcessBeans;
    /**
     * A value of 1 selects the plain group-match background; any other value selects the
     * time-sorted background.
     */
    private int from;

    public GroupMatchAdapter(Context context, List<ProcessBean> cupProcessBeans,int from) {
        this.context = context;
        this.cupProcessBeans=cupProcessBeans;
        this.from = from;
    }
    private OnItemCupMatchOptionClickListener onItemCupMatchOptionClickListener;

    public void setOnItemCupMatchOptionClickListener(OnItemCupMatchOptionClickListener onItemCupMatchOptionClickListener) {
        this.onItemCupMatchOptionClickListener = onItemCupMatchOptionClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem is never called on it.
        return cupProcessBeans == null ? 0 : cupProcessBeans.size();
    }

    @Override
    public ProcessBean getItem(int position) {
        // There is no bounds check here; callers must pass a position below getCount.
        return cupProcessBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id, so an id follows its position, not its match, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first inflation stores the holder in the view's tag, and recycled views read it
        // back. This avoids inflating and binding the layout again for every row.
        if (convertView == null) {
            ItemGroupMatchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_group_match, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is set on every bind, because a recycled row may have been created under either
        // background.
        if(from==1){
            holder.binding.rlSelectTeam.setBackgroundResource(R.drawable.ic_bg_group_match);
        }else{
            holder.binding.rlSelectTeam.setBackgroundResource(R.drawable.ic_bg_group_match_time_sort);
        }
        final ProcessBean cupProcessBean = getItem(position);
        // The team logo drawable is used both while loading and on failure, and every image is
        // cropped to a circle.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop());
        Glide.with(context).load(cupProcessBean.getMasterTeamIcon()).apply(requestOptions).into(holder.binding.ivMainTeam);
        Glide.with(context).load(cupProcessBean.getGuestTeamIcon()).apply(requestOptions).into(holder.binding.ivGuestTeam);
        holder.binding.tvMainTeam.setText(cupProcessBean.getMasterTeamName());
        holder.binding.tvGuestTeam.setText(cupProcessBean.getGuestTeamName());
        // A non-empty score replaces the VS image with the score text. An empty or missing score
        // shows the VS image and hides the text. Both views are set either way so that recycled
        // rows stay correct.
        if (!StringUtil.isEmpty(cupProcessBean.getScore())) {
            holder.binding.ivVs.setVisibility(View.GONE);
            holder.binding.tvScore.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setText(cupProcessBean.getScore());
        } else {
            holder.binding.ivVs.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setVisibility(View.GONE);
        }
        holder.binding.tvSession.setText("第" + cupProcessBean.getProcessNum() + "场");
        //视频类型判断
        Drawable drawable = null;
        // Live status 1 picks the playing icon and 2 picks the replay icon. Any other value leaves
        // the drawable null, which clears an icon left on a recycled row. setBounds is needed
        // because setCompoundDrawables draws with the bounds it is given.
        if(cupProcessBean.getProcessLiveStatus()==1){
            drawable = context.getResources().getDrawable(R.drawable.ic_wonderful_live_playing);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }else if( cupProcessBean.getProcessLiveStatus()==2){
            drawable = context.getResources().getDrawable(R.drawable.ic_wonderful_live_resee);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        holder.binding.tvSession.setCompoundDrawablePadding(5);
        holder.binding.tvSession.setCompoundDrawables(null, null, drawable, null);
        holder.binding.tvMatchAddress.setText(cupProcessBean.getMatchAddress());

        // Game status 3 shows the ended label in the 666666 colour. Every other status shows the
        // start date in the FFFF78 colour. The status image is hidden in both cases.
        if (cupProcessBean.getGameStatus() == 3) {
            holder.binding.ivMatchStatus.setVisibility(View.GONE);
            holder.binding.tvMatchTime.setText("已结束");
            holder.binding.tvMatchTime.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else {
            holder.binding.tvMatchTime.setText(cupProcessBean.getMatchStartDate());
            holder.binding.ivMatchStatus.setVisibility(View.GONE);
            holder.binding.tvMatchTime.setTextColor(context.getResources().getColor(R.color.color_FFFF78));
        }
        // Each logo opens TeamDetailActivity with the id of its own team. The no-double-click
        // listener guards against opening the screen twice from a fast double tap.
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
        // This uses a plain click listener, with no double-tap filter. The match passed on is the
        // one captured at this bind.
        holder.binding.rlSelectTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemCupMatchOptionClickListener!=null){
                    onItemCupMatchOptionClickListener.onItemClick(cupProcessBean);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's binding so that recycled views can reach their child views without looking
     * them up again.
     */
    static class ViewHolder {
        private ItemGroupMatchBinding binding;

        public ViewHolder(ItemGroupMatchBinding binding) {
            this.binding = binding;
        }
    }

    public  interface OnItemCupMatchOptionClickListener {
        void onItemClick(ProcessBean cupProcessBean);
    }
}
