/*
 * Shows a list of strings as a popup list in a RecyclerView, highlighting at most one row and
 * reporting taps by position. The caller supplies the list and a click listener, and calls
 * setSelectStatus to move the highlight; tapping a row does not change the highlight by itself.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.databinding.ItemPopupEventScheduleBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class EventSchedulePopupAdapter extends RecyclerView.Adapter<EventSchedulePopupAdapter.EventSchedulePopupViewHolder>{
    private ItemPopupEventScheduleBinding binding;
    private List<String> data;
    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until
     * setSelectStatus is called.
     */
    private int pos = -1;
    private OnItemClickListener onItemClickListener;

    private Context context;

    public EventSchedulePopupAdapter(Context context, List<String> data){
        this.data = data;
        this.context = context;

    }

    public void setSelectStatus(int pos){
        this.pos = pos;
        // Rebinds every row, so the previously highlighted row loses its background at the same
        // time as the new one gains it.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EventSchedulePopupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_popup_event_schedule,viewGroup,false);

        return new EventSchedulePopupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EventSchedulePopupViewHolder holder, final int position) {
        holder.binding.tvName.setText(data.get(position));

        if (position == pos){
            holder.binding.tvName.setBackground(context.getResources().getDrawable(R.drawable.ic_popup_select_bg));
        }else{
            // Clearing the background is needed because a recycled holder may still carry the
            // highlight from an earlier row.
            holder.binding.tvName.setBackgroundResource(0);
        }

        holder.binding.tvName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null){
                    // The position captured at bind time is passed on; the listener is read at
                    // click time, so it may be set after the rows are bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public class EventSchedulePopupViewHolder extends RecyclerView.ViewHolder {
        private ItemPopupEventScheduleBinding binding;

        public EventSchedulePopupViewHolder(@NonNull ItemPopupEventScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
