/*
 * Lists search results for sports venues in a RecyclerView, one item_sports_layout binding per
 * row, showing the name, full address and a formatted distance. A row tap is passed as an index to
 * the ONItemViewClickListener set through setOnItemViewClickListener. The caller resolves that
 * index against the list from getData, which is the same object given to the constructor.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.databinding.ItemSportsLayoutBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.text.DecimalFormat;
import java.util.List;

public class SearchSportsAdapter extends RecyclerView.Adapter<SearchSportsAdapter.SportsItemViewHolder> {
    
    private List<SportsBean> data;
    private Context context;
    private ONItemViewClickListener onItemViewClickListener;
    
    public SearchSportsAdapter(Context context, List<SportsBean> data) {
        this.context = context;
        this.data = data;
    }
    
    public void setOnItemViewClickListener(ONItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    
    /**
     * Returns the held list itself, so changes made through it show in the adapter once the
     * adapter is notified.
     */
    public List<SportsBean> getData() {
        return data;
    }
    
    @Override
    public SportsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSportsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sports_layout,
                parent, false);
        return new SportsItemViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(SportsItemViewHolder holder, final int position) {
        SportsBean sportsBean = data.get(position);
        holder.binding.tvSportsName.setText(sportsBean.getName());
        // The region and the street address are joined with no separator.
        holder.binding.tvSportsAddress.setText(sportsBean.getProvinceCityArea() + sportsBean.getAddress());
        // A negative distance means it is unknown
        if (sportsBean.getDistance() >= 0.0) {
            // Distances over 1000 are divided by 1000 and shown in km with two decimals, e.g. 1534
            // gives 1.53km. Values of 1000 and below stay in m, e.g. 850 gives 850.00m.
            if (sportsBean.getDistance() > 1000) {
                holder.binding.tvSportsLimit.setText(new DecimalFormat("0.00").format(sportsBean.getDistance() / 1000) + "km");
            } else {
                holder.binding.tvSportsLimit.setText(new DecimalFormat("0.00").format(sportsBean.getDistance()) + "m");
            }
        } else {
            holder.binding.tvSportsLimit.setText("未知");
        }
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemViewClickListener != null) {
                    // Sends the position captured at bind time; taps are ignored while no listener
                    // is set.
                    onItemViewClickListener.onItemClick(position);
                }
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
    
    class SportsItemViewHolder extends RecyclerView.ViewHolder {
        
        private ItemSportsLayoutBinding binding;
        
        public SportsItemViewHolder(ItemSportsLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
    public interface ONItemViewClickListener {
        public void onItemClick(int position);
    }
}
