/*
 * Binds a list of followed-player records into rows with a round avatar, name, position badge, a
 * cross marker and optional win-rate and honour labels. Avatar and unfollow taps go to one
 * listener that the host sets afterwards. onCreateViewHolder inflates the item_attention binding,
 * and onBindViewHolder fills it from the bean at that position. The holder keeps the binding, so
 * each bind reaches views without lookups. The list is held by reference, so the host changes it
 * and notifies the adapter itself.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.databinding.ItemAttentionBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.AttentionViewHolder> {

    /**
     * Used both to inflate rows and as the Glide request scope for avatars.
     */
    private Context context;

    private List<AttentionBean> list;

    public AttentionAdapter(Context context, List<AttentionBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AttentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAttentionBinding itemAttentionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_attention, parent, false);
        return new AttentionViewHolder(itemAttentionBinding);
    }

    @Override
    public void onBindViewHolder(AttentionViewHolder holder, int position) {

        final AttentionBean bean = list.get(position);

        //球员头像
        RequestOptions requestOptions = new RequestOptions();
        // The default head image covers both the loading period and a failed or missing URL, and
        // CircleCrop clips the loaded photo to a circle.
        requestOptions = requestOptions.placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).transform(new CircleCrop());
        Glide.with(context)
                .load(bean.getPhoto())
                .apply(requestOptions)
                .into(holder.binding.ivPlayerHead);

        //球员姓名
        holder.binding.tvPlayerName.setText(bean.getName());
        //球员位置
        holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(bean.getSite()));

        // Both branches set visibility because holders are recycled; without the else a row that
        // once showed the marker would keep it for a bean whose isCross is not 1.
        if (bean.getIsCross() == 1) {
            holder.binding.ivIsCross.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivIsCross.setVisibility(View.GONE);
        }

        //胜率
        if (TextUtils.isEmpty(bean.getWinningProbability()) || TextUtils.equals("2", bean.getIsShowSuccRate())) {
            // Hidden when the rate is empty or null, or when the show flag is exactly "2"; any
            // other flag, null included, shows it. Example: rate "60%" with flag "1" renders "胜率
            // 60%".
            holder.binding.tvWinRate.setVisibility(View.GONE);
        } else {
            holder.binding.tvWinRate.setVisibility(View.VISIBLE);
            holder.binding.tvWinRate.setText("胜率 " + bean.getWinningProbability());
        }

        //荣誉
        if (TextUtils.isEmpty(bean.getHonorNums()) || TextUtils.equals("2", bean.getIsShowHonorNum())) {
            // Same rule for honours: an empty count or flag "2" hides the label, otherwise it
            // shows the prefix plus the count.
            holder.binding.tvHonourNum.setVisibility(View.GONE);
        } else {
            holder.binding.tvHonourNum.setVisibility(View.VISIBLE);
            holder.binding.tvHonourNum.setText("荣誉 " + bean.getHonorNums());
        }

        //头像
        holder.binding.ivPlayerHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The listener is read when tapped, not when bound, so one set after binding still
                // gets taps; while it is null the tap does nothing.
                if (onItemAttentionClickListener != null) {
                    onItemAttentionClickListener.onItemHeadClick(bean);
                }
            }
        });

        //取消关注
        holder.binding.tvUnfollow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (onItemAttentionClickListener != null) {
                    onItemAttentionClickListener.onItemUnfollowClick(bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        int count = 0;
        if (list == null) {
            count = 0;
        } else {
            count = list.size();
        }
        return count;
    }

    public class AttentionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-visible so onBindViewHolder can reach the item layout's views directly.
         */
        ItemAttentionBinding binding;

        public AttentionViewHolder(ItemAttentionBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface OnItemAttentionClickListener {

        void onItemHeadClick(AttentionBean bean);

        void onItemUnfollowClick(AttentionBean bean);
    }

    /**
     * Public, so it can be assigned directly as well as through the setter; both click handlers of
     * every row read this one instance.
     */
    public OnItemAttentionClickListener onItemAttentionClickListener;

    public void setOnItemAttentionClickListener(OnItemAttentionClickListener onItemAttentionClickListener) {
        this.onItemAttentionClickListener = onItemAttentionClickListener;
    }
}
