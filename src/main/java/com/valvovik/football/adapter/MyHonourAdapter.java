/*
 * Lists the user's honours. Each HonnorBean row shows a circle-cropped badge image loaded with
 * Glide and the honour name. When a winning time is present, it also shows that date formatted by
 * TimeFormat followed by a suffix meaning "obtained". Null entries in the list bind nothing and a
 * null list gives no rows.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.HonnorBean;
import com.valvovik.football.databinding.ItemMyHonourBinding;
import com.valvovik.football.util.TimeFormat;

import java.util.List;

public class MyHonourAdapter extends RecyclerView.Adapter<MyHonourAdapter.MyHonourViewHolder> {
    private Context context;
    /**
     * Held by reference; the owner must notify the adapter after changing it.
     */
    private List<HonnorBean> list;

    public MyHonourAdapter(Context context, List<HonnorBean> honnorBeans) {
        this.context = context;
        list = honnorBeans;
    }

    @NonNull
    @Override
    public MyHonourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemMyHonourBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_honour, parent, false);

        return new MyHonourViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHonourViewHolder holder, int position) {
        HonnorBean honnorBean = list.get(position);
        // A null entry leaves every view in the row as it was.
        if (honnorBean != null) {
            // Only CircleCrop is applied, with no placeholder or error image set.
            Glide.with(context).load(honnorBean.getHonorPhoto()).apply(new RequestOptions().transform(new CircleCrop())).into(holder.binding.ivTakeHonor);

            holder.binding.tvTitle.setText(honnorBean.getHonorName());
            // An empty or null winning time skips the date line, so no formatting is attempted.
            if (!TextUtils.isEmpty(honnorBean.getWinningTime())){
                holder.binding.tvGetTime.setText(TimeFormat.formatDataTime_yyyy_MM_dd_(honnorBean.getWinningTime()) + "获得");

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the binding so bind code reaches the image, title and date views.
     */
    public class MyHonourViewHolder extends RecyclerView.ViewHolder {
        ItemMyHonourBinding binding;

        public MyHonourViewHolder(ItemMyHonourBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
