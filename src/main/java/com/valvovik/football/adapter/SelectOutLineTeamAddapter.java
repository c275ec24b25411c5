/*
 * Lists ranked teams, each with a circle-cropped photo, a name and a checkbox, so the user can
 * pick teams. The shown check state is not stored on the view: each bind recomputes it from
 * whether selectData holds the team's id. A tap on the checkbox or anywhere on the row sends the
 * row position to OnClickCbItemListener. The adapter only reads selectData, and getSelectData
 * hands out that same map, so entries changed through it take effect when rows are rebound.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.databinding.ItemSelectCupOutLineTeamBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectOutLineTeamAddapter extends RecyclerView.Adapter<SelectOutLineTeamAddapter.ViewHolder> {

    private Context context;
    private List<TeamRankingBean> data;

    private OnClickCbItemListener onClickCbItemListener;

    //已选择的数据
    private Map<String, TeamRankingBean> selectData = new HashMap<>();

    public SelectOutLineTeamAddapter(Context context, List<TeamRankingBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Optional. While it is unset, taps on the row or the checkbox do nothing through this
     * adapter.
     */
    public void setOnClickCbItemListener(OnClickCbItemListener onClickCbItemListener) {
        this.onClickCbItemListener = onClickCbItemListener;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, TeamRankingBean> getSelectData() {
        return selectData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectCupOutLineTeamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_cup_out_line_team, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        TeamRankingBean teamRankingBean = data.get(position);
        // A null or failing photo URL shows the default team logo.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop());
        Glide.with(context).load(teamRankingBean.getPhoto()).apply(requestOptions).into(viewHolder.binding.ivTeamLogo);
        viewHolder.binding.tvTeamName.setText(teamRankingBean.getTeamName());
        // Only the bind-time position is sent, not the bean, so the handler looks the team up in
        // its own list by that index.
        viewHolder.binding.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCbItemListener != null) {
                    onClickCbItemListener.onClickCb(position);
                }
            }
        });
        // The row root reports the same position, so a tap anywhere on the row acts like a tap on
        // the checkbox.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCbItemListener != null) {
                    onClickCbItemListener.onClickCb(position);
                }
            }
        });
        // Selection is reported through click listeners, not a checked-change listener, so this
        // programmatic setChecked does not call onClickCb.
        viewHolder.binding.cb.setChecked(selectData.containsKey(teamRankingBean.getTeamId()));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSelectCupOutLineTeamBinding binding;

        public ViewHolder(ItemSelectCupOutLineTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickCbItemListener {

        void onClickCb(int position);
    }
}
