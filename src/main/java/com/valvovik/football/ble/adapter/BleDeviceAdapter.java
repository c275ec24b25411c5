/*
 * Backs a RecyclerView of scanned LE devices held in its own list. addDevice filters and stores
 * without notifying, so callers call notifyDataSetChanged afterwards, while clearDevice,
 * disableAll and enableAll notify by themselves. Each bind picks the row style from isEnable,
 * isClick and currentPosition. It routes taps through OnNoDoubleClickListener to the listener
 * given to the constructor.
 */
package com.valvovik.football.ble.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.databinding.ItemBleDeviceBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceAdapter extends RecyclerView.Adapter<BleDeviceAdapter.BleDeviceViewHolder> {

    private Context context;
    private List<LeDevice> list;
    /**
     * Together with currentPosition, this picks the single highlighted row. currentPosition starts
     * at 0, so setClick(true) on its own highlights the first row.
     */
    private boolean isClick = false;
    private boolean isEnable = true;
    private int currentPosition;
    private OnItemClickListener onItemClickListener;

    /**
     * Unlike disableAll and enableAll, this does not notify, so rows already bound change only
     * when they are rebound.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void disableAll() {
        isEnable = false;
        notifyDataSetChanged();
    }

    public void enableAll() {
        isEnable = true;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int currentPosition) {this.currentPosition = currentPosition;}


    public BleDeviceAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = new ArrayList<>();
        this.onItemClickListener = onItemClickListener;

    }

    public void addDevice(LeDevice device) {
        // Accepts a device only if it is non-null, not already in the list by equals, and its name
        // has the case-sensitive WATER prefix. For example, WATER01 is added, while water01, an
        // empty name or a repeat is dropped.
        if (device != null && !list.contains(device) && !TextUtils.isEmpty(device.getName()) && device.getName().startsWith("WATER")) {
            list.add(device);
        }
    }

    public List<LeDevice> getList() {
        return list;
    }

    public void clearDevice() {
        // Notifies only when something was removed, so clearing an empty list triggers no redraw.
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public BleDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBleDeviceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_ble_device, parent, false);
        return new BleDeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BleDeviceViewHolder holder, int position) {
        LeDevice bleDevice = list.get(position);

        // Reachable only for items put into getList() directly, since addDevice rejects empty
        // names.
        if (!TextUtils.isEmpty(bleDevice.getName())) {
            holder.binding.tvDeviceName.setText(bleDevice.getName());
        } else {
            holder.binding.tvDeviceName.setText("unknown device");
        }

        if (isEnable) {
            holder.binding.itemView.setEnabled(true);
        } else {
            holder.binding.itemView.setEnabled(false);
        }

        // The highlighted row shows the accent icon, accent text and the progress bar. Every other
        // row gets the plain style, which resets recycled views.
        if (currentPosition == position && isClick) {
            holder.binding.icBle.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ble_3ebeff));
            holder.binding.tvDeviceName.setTextColor(context.getResources().getColor(R.color.color_3BEBFF));
            holder.binding.pbLoading.setVisibility(View.VISIBLE);
        } else {
            holder.binding.icBle.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ble_ffffff));
            holder.binding.tvDeviceName.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            holder.binding.pbLoading.setVisibility(View.GONE);
        }

        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    // position is the index at bind time and is passed unchanged to the listener.
                    onItemClickListener.onItemClick(bleDevice, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class BleDeviceViewHolder extends RecyclerView.ViewHolder {
        ItemBleDeviceBinding binding;

        public BleDeviceViewHolder(ItemBleDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LeDevice device, int position);
    }
}
