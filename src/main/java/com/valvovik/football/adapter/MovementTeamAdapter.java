/*
 * Lists teams to choose from when publishing a post and marks the chosen one with a check icon.
 * Selection lives in selectStatus, a map from team id to flag. changeStatus builds it from the
 * preselected teamId, setData rebuilds it, and selectTeam sets it from a tapped position. A row
 * tap selects that team unless it is already selected, then reports the position to the optional
 * OnItemClickListener. onBindViewHolder reads each row's flag from the map, so changeStatus must
 * have run for the current list before rows are bound.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ItemMovementTeamBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//动态发布选择球队adapter
public class MovementTeamAdapter extends RecyclerView.Adapter<MovementTeamAdapter.MovementTeamViewHolder> {

    private Context mContext;
    private List<TeamBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Only changeStatus reads this, and selectTeam does not update it, so a later setData brings
     * back this preselection rather than the last tapped team.
     */
    private String teamId;      //传过来默认选中的球队id

    /**
     * Keyed by team id, not position; changeStatus overwrites the entry for every current id, so
     * stale entries from an earlier list do not affect the flags that rows read.
     */
    private Map<String, Boolean> selectStatus = new HashMap<>();

    public MovementTeamAdapter(Context context, List<TeamBean> data, String teamId) {
        this.mContext = context;
        this.data = data;
        this.teamId = teamId;
        // Called here so the map is filled before the first bind; data must therefore be non-null,
        // because changeStatus calls data.size().
        changeStatus();
    }

    //选中状态处理
    public void changeStatus() {
        // Example: teamId "7" and ids "3", "7" give {3: false, 7: true}; if no id matches, every
        // team is false and no check is shown.
        for (int i = 0; i < data.size(); i++) {     //传过来默认选中的球队id
            if (TextUtils.equals(data.get(i).getId(), teamId)) {
                selectStatus.put(data.get(i).getId(), true);
            } else {
                selectStatus.put(data.get(i).getId(), false);
            }
        }
    }

    //数据重置
    public void setData(List<TeamBean> data) {
        // The order matters: store the list, rebuild the flags for its ids, then redraw, so
        // binding never reads ids missing from the map.
        this.data = data;
        changeStatus();
        notifyDataSetChanged();
    }

    //点击选中球队
    public void selectTeam(int pos) {
        // Example: pos 1 in a list of three sets the flags to false, true, false;
        // notifyDataSetChanged then redraws every row so the old check disappears.
        for (int i = 0; i < data.size(); i++) {
            if (i == pos) {
                selectStatus.put(data.get(i).getId(), true);
            } else {
                selectStatus.put(data.get(i).getId(), false);
            }
        }
        //通知
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MovementTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMovementTeamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_movement_team, parent, false);
        return new MovementTeamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MovementTeamViewHolder holder, int position) {
        TeamBean teamBean = data.get(position);

        //球队名称
        holder.binding.tvSelectTeam.setText(teamBean.getName());

        //是否选中
        if (selectStatus.get(teamBean.getId())) {
            // VISIBLE and GONE are both set explicitly, so a recycled row never keeps the previous
            // team's check.
            holder.binding.ivSelectTeam.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSelectTeam.setVisibility(View.GONE);
        }

        holder.binding.llSelectTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //选中当前item
                if (!selectStatus.get(teamBean.getId())) {
                    // A tap on the already selected team skips the redraw, but the listener below
                    // is still called.
                    selectTeam(position);
                }

                if (onItemClickListener != null) {
                    // position is the value captured at bind time.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the binding for direct access to the team name, check icon and clickable row layout.
     */
    public class MovementTeamViewHolder extends RecyclerView.ViewHolder {

        private ItemMovementTeamBinding binding;

        public MovementTeamViewHolder(ItemMovementTeamBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    //点击事件
    public interface OnItemClickListener {
        /**
         * Called after the selection flags are updated.
         */
        void onItemClick(int position);
    }

    /**
     * Read at tap time, so it may be set after the adapter is attached.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
