/*
 * Binds sports session records to rows that show the device name, indoor or outdoor setting,
 * place, start time, and either a sync or a view-report action. Three tap targets (report, sync
 * and delete) are wired through data-binding variables. Each forwards the row's record to one
 * OnSportsDataClickListener. That listener can be set through the public field or the setter at
 * any time, because it is read on each tap.
 */
package com.valvovik.football.ble.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.ble.bean.GoSportsBean;
import com.valvovik.football.databinding.ItemSportsDataBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * 运动数据list适配器
 */
public class SportsDataAdapter extends RecyclerView.Adapter<SportsDataAdapter.SportsDataViewHolder> {

    /**
     * The caller's list is stored as is, not copied, so changes to it appear after the caller
     * notifies the adapter.
     */
    private List<GoSportsBean> list;
    private Context context;
    public SportsDataAdapter.OnSportsDataClickListener onSportsDataClickListener = null;

    public SportsDataAdapter(Context context, List<GoSportsBean> data) {
        this.context = context;
        this.list = data;
    }


    @Override
    public SportsDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSportsDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sports_data, parent, false);
        return new SportsDataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SportsDataViewHolder holder, int position) {
        GoSportsBean goSportsBean = list.get(position);
        // A null record leaves the row's views untouched, yet the three click handlers below are
        // still bound and would hand null to the listener.
        if (goSportsBean != null) {
            holder.binding.tvDeviceName.setText(goSportsBean.getEquipmentName());
            // Type 2 shows outdoor and type 1 shows indoor. Any other value leaves whatever text
            // the recycled row already had.
            if (goSportsBean.getType() == 2) {
                holder.binding.tvEnvironment.setText("室外");
            } else if (goSportsBean.getType() == 1) {
                holder.binding.tvEnvironment.setText("室内");
            }
            holder.binding.tvSportsPlace.setText(goSportsBean.getPlaceName());
            holder.binding.tvStartTime.setText(goSportsBean.getCreateTime());

            // A value of 1 shows the report action and hides sync, and 2 does the reverse. Other
            // values keep the previous visibility of a recycled row.
            if (goSportsBean.getIsSynchronization() == 1) {
                holder.binding.tvSyncData.setVisibility(View.GONE);
                holder.binding.tvLookReport.setVisibility(View.VISIBLE);
            } else if (goSportsBean.getIsSynchronization() == 2) {
                holder.binding.tvSyncData.setVisibility(View.VISIBLE);
                holder.binding.tvLookReport.setVisibility(View.GONE);
            }
        }

        // New handler objects are made on every bind. Each reads the listener when tapped, so a
        // listener set after binding still receives clicks.
        holder.binding.setOnTvLookReportClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onSportsDataClickListener != null){
                    onSportsDataClickListener.onLookReportClick(goSportsBean);
                }
            }
        });

        holder.binding.setOnTvSyncDataClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onSportsDataClickListener != null){
                    onSportsDataClickListener.onSyncDataClick(goSportsBean);
                }
            }
        });

        holder.binding.setOnTvDeleteClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onSportsDataClickListener != null){
                    onSportsDataClickListener.onDeleteClick(goSportsBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class SportsDataViewHolder extends RecyclerView.ViewHolder {

        ItemSportsDataBinding binding;

        public SportsDataViewHolder(ItemSportsDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public void setOnSportsDataClickListener(OnSportsDataClickListener onSportsDataClickListener) {
        this.onSportsDataClickListener = onSportsDataClickListener;
    }

    public interface OnSportsDataClickListener {
        void onDeleteClick(GoSportsBean goSportsBean);
        void onSyncDataClick(GoSportsBean goSportsBean);
        void onLookReportClick(GoSportsBean goSportsBean);
    }
}
