/*
 * Shows a list of TeamFormationBean records in a RecyclerView, one data-bound item_team_zhenxing
 * row per bean. Each bind maps the bean's formationTag to one of three tag icons and its
 * formationPeople text to a people-count icon, and fills in two text fields. A click on a row is
 * forwarded with the bound bean to the listener given at construction. The constructor stores the
 * caller's list reference, so the caller must notify the adapter after changing that list.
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
import com.valvovik.football.bean.TeamFormationBean;
import com.valvovik.football.databinding.ItemTeamZhenxingBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamZhenXingAdapter extends RecyclerView.Adapter<TeamZhenXingAdapter.TeamZhenXingViewHolder> {
    private List<TeamFormationBean> data;
    private Context context;
    private TeamZhenXingAdapter.OnItemViewClickListener onItemViewClickListener;

    public TeamZhenXingAdapter(Context context, List<TeamFormationBean> data, TeamZhenXingAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.context = context;
        this.data = data;
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @NonNull
    @Override
    public TeamZhenXingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row to the parent itself.
        // The binding is kept in the holder so each bind reaches the row's views through it.
        ItemTeamZhenxingBinding itemTeamZhenxingBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_team_zhenxing, viewGroup, false);

        return new TeamZhenXingViewHolder(itemTeamZhenxingBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamZhenXingViewHolder holder, int position) {
        TeamFormationBean bean = data.get(position);
        // Tags are compared as strings through TextUtils.equals, which also accepts a null tag; a
        // null tag matches none of the three branches.
        if (TextUtils.equals("1", bean.getFormationTag())) {
            holder.binding.ivTag.setImageResource(R.drawable.icon_formation_jingong);
        } else if (TextUtils.equals("2", bean.getFormationTag())) {
            holder.binding.ivTag.setImageResource(R.drawable.icon_formation_fangshou);
        } else if (TextUtils.equals("3", bean.getFormationTag())) {
            holder.binding.ivTag.setImageResource(R.drawable.icon_formation_junheng);
        }
        holder.binding.tvZhenxingName.setText(bean.getFormName());
        // The checks run in order and the first substring hit wins, so "11" falls through the 5,
        // 7, 8 and 9 checks before matching the last branch. formationPeople must not be null,
        // since contains would throw.
        if (bean.getFormationPeople().contains("5")) {
            holder.binding.ivZhenxingPeople.setImageResource(R.drawable.icon_zhenxing_5);

        } else if (bean.getFormationPeople().contains("7")) {
            holder.binding.ivZhenxingPeople.setImageResource(R.drawable.icon_zhenxing_7);

        } else if (bean.getFormationPeople().contains("8")) {
            holder.binding.ivZhenxingPeople.setImageResource(R.drawable.icon_zhenxing_8);

        } else if (bean.getFormationPeople().contains("9")) {
            holder.binding.ivZhenxingPeople.setImageResource(R.drawable.icon_zhenxing_9);

        } else if (bean.getFormationPeople().contains("11")) {
            holder.binding.ivZhenxingPeople.setImageResource(R.drawable.icon_zhenxing_11);

        }
        holder.binding.tvZhenxingNumber.setText(bean.getFormationName());
        // A new listener is created on every bind, so it captures this row's bean rather than a
        // position that could shift.
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemViewClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }

    static class TeamZhenXingViewHolder extends RecyclerView.ViewHolder {
        ItemTeamZhenxingBinding binding;

        public TeamZhenXingViewHolder(@NonNull ItemTeamZhenxingBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(TeamFormationBean bean);
    }
}
