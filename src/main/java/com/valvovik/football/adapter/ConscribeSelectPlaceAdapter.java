/*
 * Multi-select list of place options, each shown as code and value, capped at three picks. The
 * picks live in selectItems, a HashSet of beans, so membership follows PlaceConfigBean's equals
 * and hashCode. Each bind sets the checkbox from that set. A tap on the row or the checkbox
 * toggles the bean and then redraws all rows, so the boxes keep matching the set.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.PlaceConfigBean;
import com.valvovik.football.databinding.ItemConscribeSelectBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConscribeSelectPlaceAdapter extends RecyclerView.Adapter<ConscribeSelectPlaceAdapter.ConscribeSelectPlaceViewHolder> {

    private Context context;
    private List<PlaceConfigBean> data;
    /**
     * Kept across rebinding, so a picked place stays picked after it scrolls out and back.
     */
    private Set<PlaceConfigBean> selectItems = new HashSet<>();

    public Set<PlaceConfigBean> getSelectItems() {
        // Returns the field itself, so changes the caller makes show on the next bind.
        return selectItems;
    }

    public ConscribeSelectPlaceAdapter(Context context, List<PlaceConfigBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ConscribeSelectPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConscribeSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_conscribe_select, parent, false);
        return new ConscribeSelectPlaceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ConscribeSelectPlaceViewHolder holder, int position) {
        final PlaceConfigBean bean = data.get(position);
        holder.binding.tvName.setText(bean.getCode() + " " + bean.getValue());
        // Places have no logo, so the icon in the shared item layout is hidden.
        holder.binding.ivLogo.setVisibility(View.GONE);
        holder.binding.checkbox.setChecked(selectItems.contains(bean));
        holder.binding.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectItems.contains(bean)) {
                    selectItems.remove(bean);
                } else {
                    // The cap is checked before adding: with three picked, a fourth tap only shows
                    // a toast, and removal is always allowed, so the set never holds more than 3.
                    if (selectItems.size() >= 3) {
                        ToastUtil.show("最多选择3个位置");
                    } else {
                        selectItems.add(bean);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // A click flips the checkbox's own state before this runs; notifyDataSetChanged then
        // rebinds and resets it from the set, which undoes a flip refused by the cap.
        holder.binding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectItems.contains(bean)) {
                    selectItems.remove(bean);
                } else {
                    if (selectItems.size() >= 3) {
                        ToastUtil.show("最多选择3个位置");
                    } else {
                        selectItems.add(bean);
                    }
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

    class ConscribeSelectPlaceViewHolder extends RecyclerView.ViewHolder {

        private ItemConscribeSelectBinding binding;

        public ConscribeSelectPlaceViewHolder(ItemConscribeSelectBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
