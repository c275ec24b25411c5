/*
 * Lists sports places with name, address and turf type. It reports the tapped row's bean to an
 * optional listener, set through the public field or setOnItemClickListener.
 */
package com.valvovik.football.ble.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.ble.bean.SportsPlaceBean;
import com.valvovik.football.databinding.ItemSportsPlaceBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class SportsPlaceAdapter extends RecyclerView.Adapter<SportsPlaceAdapter.SportsPlaceViewHolder> {

    private Context context;
    private List<SportsPlaceBean> list;
    public OnItemClickListener onItemClickListener = null;

    public SportsPlaceAdapter(Context context, List<SportsPlaceBean> list) {
        this.context = context;
        // Keeps the caller's list itself, so the caller edits it and notifies for changes to show;
        // a null list yields no rows.
        this.list = list;
    }

    @Override
    public SportsPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSportsPlaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sports_place, parent, false);
        return new SportsPlaceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SportsPlaceViewHolder holder, int position) {
        SportsPlaceBean bean = list.get(position);
        // Unlike the turf label's branches, these texts are set on every bind, so recycled rows
        // never keep old values.
        holder.binding.tvTitle.setText(bean.getName());
        holder.binding.tvAddress.setText(bean.getPlace());

        // Type 1 is artificial turf and type 2 is natural turf. Any other value clears the label.
        if (bean.getType() == 1) {
            holder.binding.tvPastureType.setText("人工草场");
        } else if (bean.getType() == 2) {
            holder.binding.tvPastureType.setText("天然草场");
        } else {
            holder.binding.tvPastureType.setText("");
        }

        // bean is captured per bind and the listener is read on tap, so setting the listener later
        // still works; a null listener makes the tap do nothing.
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemCLick(bean);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class SportsPlaceViewHolder extends RecyclerView.ViewHolder {

        ItemSportsPlaceBinding binding;

        public SportsPlaceViewHolder(ItemSportsPlaceBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        /**
         * Receives the bean bound to the tapped row.
         */
        void onItemCLick(SportsPlaceBean bean);
    }
}
