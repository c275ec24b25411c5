/*
 * Binds blacklisted player records into rows with a round avatar, name and position badge. Avatar
 * and release taps go to a listener that the host sets. It uses the same bean type as the
 * followed-player list and inflates item_black_list, and the holder keeps the binding for
 * onBindViewHolder. The list is held by reference, and a null list counts as zero rows.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.databinding.ItemBlackListBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder> {

    private Context context;

    private List<AttentionBean> list;

    public BlackListAdapter(Context context, List<AttentionBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public BlackListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemBlackListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_black_list, viewGroup, false);
        return new BlackListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BlackListViewHolder blackListViewHolder, int i) {

        final AttentionBean bean = list.get(i);
        // Rows are filled only for non-null entries.
        if (null != bean) {

            //球员头像
            RequestOptions requestOptions = new RequestOptions();
            // The default head image covers loading and failure, and CircleCrop rounds the avatar.
            requestOptions = requestOptions.placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).transform(new CircleCrop());
            Glide.with(context)
                    .load(bean.getPhoto())
                    .apply(requestOptions)
                    .into(blackListViewHolder.binding.ivPlayerHead);

            //球员姓名
            blackListViewHolder.binding.tvPlayerName.setText(bean.getName());
            //球员位置
            blackListViewHolder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(bean.getSite()));

            //头像
            blackListViewHolder.binding.ivPlayerHead.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Read at tap time; with no listener set the tap does nothing.
                    if (onItemRelieveClickListener != null) {
                        onItemRelieveClickListener.onItemHeadClick(bean);
                    }
                }
            });

            //解除黑名单
            blackListViewHolder.binding.tvRelieve.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The adapter does not change the list itself; what a release does is left to
                    // the host's listener.
                    if (onItemRelieveClickListener != null) {
                        onItemRelieveClickListener.onItemRelieveClick(bean);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        int count = 0;
        if (list == null) {
            count = 0;
        } else {
            count = list.size();
        }
        return count;
    }

    public class BlackListViewHolder extends RecyclerView.ViewHolder {

        private ItemBlackListBinding binding;

        public BlackListViewHolder(@NonNull ItemBlackListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface OnItemRelieveClickListener {

        void onItemHeadClick(AttentionBean bean);

        void onItemRelieveClick(AttentionBean bean);
    }

    /**
     * Public and shared by both handlers of every row, so setting it later also affects rows
     * already bound.
     */
    public OnItemRelieveClickListener onItemRelieveClickListener;

    public void setOnItemRelieveClickListener(OnItemRelieveClickListener onItemRelieveClickListener) {
        this.onItemRelieveClickListener = onItemRelieveClickListener;
    }
}
