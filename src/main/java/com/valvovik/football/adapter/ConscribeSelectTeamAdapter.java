/*
 * Single-choice list of teams showing each name and a round logo. The chosen team is held in
 * selectTeam and matched to rows by id, so a team set through setSelectTeam still checks the right
 * row. A row tap selects, a checkbox tap selects or clears, and either one redraws every row so
 * that at most one box stays checked. getSelectTeam gives the result.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ItemConscribeSelectBinding;

import java.util.List;

/**
 * 选择球队
 */
public class ConscribeSelectTeamAdapter extends RecyclerView.Adapter<ConscribeSelectTeamAdapter.ConscribeSelectTeamViewHolder> {
    private Context context;
    private List<TeamBean> data;
    /**
     * null means no team is chosen.
     */
    private TeamBean selectTeam;

    public void setSelectTeam(TeamBean selectTeam) {
        // Does not refresh rows; the caller must notify the adapter for the check to appear.
        this.selectTeam = selectTeam;
    }

    public TeamBean getSelectTeam() {
        return selectTeam;
    }

    public ConscribeSelectTeamAdapter(Context context, List<TeamBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ConscribeSelectTeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConscribeSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_conscribe_select, parent, false);
        return new ConscribeSelectTeamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ConscribeSelectTeamViewHolder holder, int position) {
        final TeamBean bean = data.get(position);
        holder.binding.tvName.setText(bean.getName());
        Glide.with(holder.binding.ivLogo.getContext()).load(bean.getIcon()).apply(new RequestOptions()
                .circleCrop().error(R.drawable.ic_team_logo).
                        placeholder(R.drawable.ic_team_logo))
                .into(holder.binding.ivLogo);
        // Detached so the setChecked calls that restore state below cannot run the previous
        // binding's listener and change selectTeam.
        holder.binding.checkbox.setOnCheckedChangeListener(null);
        if (selectTeam == null) {
            holder.binding.checkbox.setChecked(false);
        } else {
            // Matched by id, not reference, so a TeamBean from another source still checks its
            // row.
            if (TextUtils.equals(bean.getId(), selectTeam.getId())) {
                holder.binding.checkbox.setChecked(true);
                // Swaps in the list's own instance, so once this row has been bound getSelectTeam
                // returns the list's bean.
                selectTeam = bean;
            } else {
                holder.binding.checkbox.setChecked(false);
            }
        }
        holder.binding.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap only selects; tapping the chosen row again keeps it chosen, and only
                // the checkbox can clear the choice.
                selectTeam = bean;
                notifyDataSetChanged();
            }
        });
        holder.binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking a box points selectTeam at its team and the redraw unchecks the old
                // one; unchecking the chosen box clears the choice.
                if (isChecked) {
                    selectTeam = bean;
                } else {
                    selectTeam = null;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return data != null ? data.size() : 0;
    }

    class ConscribeSelectTeamViewHolder extends RecyclerView.ViewHolder {

        private ItemConscribeSelectBinding binding;

        public ConscribeSelectTeamViewHolder(ItemConscribeSelectBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
