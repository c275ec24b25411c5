/*
 * Shows a list of strings as selectable labels in a RecyclerView, with one row highlighted at a
 * time. The caller sets both the highlighted position and cup mode through setPos, which rebinds
 * every row. In cup mode each string is shown as it is; otherwise it is wrapped as a "round N"
 * label. A tap on a row that is not highlighted is passed to the registered listener. The adapter
 * never moves the highlight itself, so the caller must call setPos after handling a tap.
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
import com.valvovik.football.databinding.ItemGroupListBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupListViewHolder> {
    private List<String> data;
    private Context context;
    /**
     * -1 means no row is highlighted, because positions start at 0 and can never match it.
     */
    private int selectPos = -1;
    /**
     * Starts false, so labels are shown in round form until setPos turns cup mode on.
     */
    private boolean isCup;

    public GroupListAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public GroupListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGroupListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_group_list, parent, false);
        return new GroupListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupListViewHolder holder, final int position) {
        // Both branches set a colour because RecyclerView reuses rows, and a recycled row would
        // otherwise keep the highlight colour of the row it last showed.
        if (position == selectPos) {
            holder.binding.tvGroup.setTextColor(context.getResources().getColor(R.color.color_ededed));
        } else {
            holder.binding.tvGroup.setTextColor(context.getResources().getColor(R.color.color_899CB2));
        }
        if (isCup) {
            holder.binding.tvGroup.setText(data.get(position));
        } else {
            holder.binding.tvGroup.setText("第" + data.get(position) + "轮");
        }
        // The listener captures the position at bind time. For example, with selectPos 2, tapping
        // row 2 does nothing and tapping row 0 reports 0.
        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    if (selectPos != position) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
    }

    /**
     * Both values are stored first and then every row is rebound, so colour and label form always
     * change together.
     */
    public void setPos(int pos, boolean isCup) {
        this.selectPos = pos;
        this.isCup = isCup;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return data == null ? 0 : data.size();
    }

    public class GroupListViewHolder extends RecyclerView.ViewHolder {
        private ItemGroupListBinding binding;

        public GroupListViewHolder(@NonNull ItemGroupListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
