/*
 * Shows MyDevice items in the same row layout and with the same highlight, enable and click rules
 * as the scan list adapter, but takes its data in bulk. addList appends and notifies, and
 * clearDevice empties and notifies. Each bound row passes its item and bind-time position to the
 * constructor's listener through OnNoDoubleClickListener.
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
import com.valvovik.football.ble.bean.MyDevice;
import com.valvovik.football.databinding.ItemBleDeviceBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceAdapter extends RecyclerView.Adapter<MyDeviceAdapter.MyDeviceViewHolder> {

    private Context context;
    private List<MyDevice> list;
    private boolean isClick = false;
    private boolean isEnable = true;
    /**
     * Defaults to 0. A row is highlighted only when its position equals this value and isClick is
     * true.
     */
    private int currentPosition;
    private OnItemClickListener onItemClickListener;


    /**
     * Does not notify; use disableAll or enableAll to redraw at once.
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

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    public MyDeviceAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = new ArrayList<>();
        this.onItemClickListener = onItemClickListener;

    }


    /**
     * Null or empty input changes nothing and skips the notify. Items are appended with no
     * duplicate check, so passing the same list twice shows each device twice.
     */
    public void addList(List<MyDevice> myDevices) {
        if (myDevices != null && myDevices.size() > 0) {
            list.addAll(myDevices);
            notifyDataSetChanged();
        }
    }


    public void clearDevice() {
        // Because of the size check, an empty list is not redrawn.
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBleDeviceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_ble_device, parent, false);
        return new MyDeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyDeviceViewHolder holder, int position) {
        MyDevice myDevice = list.get(position);

        // Unlike the scan list, items are not filtered, so a MyDevice with an empty name shows the
        // fallback label.
        if (!TextUtils.isEmpty(myDevice.getName())) {
            holder.binding.tvDeviceName.setText(myDevice.getName());
        } else {
            holder.binding.tvDeviceName.setText("unknown device");
        }

        if (isEnable) {
            holder.binding.itemView.setEnabled(true);
        } else {
            holder.binding.itemView.setEnabled(false);
        }

        // The highlighted row shows the accent icon and text plus the loading bar. The else branch
        // resets recycled rows to the plain style.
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
                // The listener is checked at tap time, so a null listener makes taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(myDevice, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyDeviceViewHolder extends RecyclerView.ViewHolder {
        ItemBleDeviceBinding binding;

        public MyDeviceViewHolder(ItemBleDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MyDevice myDevice, int position);
    }
}
