/*
 * Shows match rows in a RecyclerView, binding each UnionMatchBean to an item_union_match layout.
 * Each row gets both team logos and names, a score or VS mark, the time and place, a type label
 * and a selection mark. The selection mark only reflects the bean's isSelect flag. A tap on
 * rlSelectTeam just reports the row position to the OnItemClickListener, so the mark changes only
 * after the beans are updated and the adapter is notified.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.UnionMatchBean;
import com.valvovik.football.databinding.ItemUnionMatchBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class UnionMatchAdapter extends RecyclerView.Adapter<UnionMatchAdapter.UnionMatchViewHolder> {

    private Context mContext;
    private List<UnionMatchBean> data;
    private OnItemClickListener onItemClickListener;

    public UnionMatchAdapter(Context mContext, List<UnionMatchBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public UnionMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUnionMatchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_union_match, parent, false);
        return new UnionMatchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UnionMatchViewHolder holder, final int position) {
        UnionMatchBean unionMatchBean = data.get(position);
        // One circle-cropped team-logo default serves as both placeholder and error, and both the
        // home and visiting logo requests share it.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_team_logo)
                .error(R.drawable.ic_team_logo).transform(new CircleCrop());
        Glide.with(mContext).load(unionMatchBean.getHomeTeamIcon()).apply(options).into(holder.binding.ivMainTeam);
        Glide.with(mContext).load(unionMatchBean.getVisitTeamIcon()).apply(options).into(holder.binding.ivGuestTeam);
        holder.binding.tvMainTeam.setText(unionMatchBean.getHomeTeamName());
        holder.binding.tvGuestTeam.setText(unionMatchBean.getVisitTeamName());
        // A score shows only when both sides have one. For example, home "2" and visit "1" give
        // "2:1" with the VS image hidden, while a single missing score keeps the VS image and
        // hides the score text.
        if (!StringUtil.isEmpty(unionMatchBean.getHomeTeamScore()) && !StringUtil.isEmpty(unionMatchBean.getVisitTeamScore())) {
            holder.binding.ivVs.setVisibility(View.GONE);
            holder.binding.tvScore.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setText(unionMatchBean.getHomeTeamScore() + ":" + unionMatchBean.getVisitTeamScore());
        } else {
            holder.binding.ivVs.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setVisibility(View.GONE);
        }
        holder.binding.tvMatchTime.setText(unionMatchBean.getStartTime());
        holder.binding.tvMatchAddress.setText(unionMatchBean.getPlace());
        // Both branches set visibility so a recycled row does not keep an earlier row's mark.
        if (unionMatchBean.isSelect()) {
            holder.binding.ivSelectMatch.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSelectMatch.setVisibility(View.GONE);
        }
        // A type of 2 selects the 联赛 label and icon and 1 selects the 杯赛 pair; any other value,
        // including 0, falls back to 约战 with the ic_war_blue icon.
        if (unionMatchBean.getUnionMatchType() == 2) {
            holder.binding.tvType.setText("联赛");
            holder.binding.ivType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_liansai));
        } else if (unionMatchBean.getUnionMatchType() == 1) {
            holder.binding.tvType.setText("杯赛");
            holder.binding.ivType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_beisai));
        } else {
            holder.binding.tvType.setText("约战");
            holder.binding.ivType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_war_blue));
        }
        // The position is captured at bind time, so the reported index is the row's place when it
        // was last bound.
        holder.binding.rlSelectTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public class UnionMatchViewHolder extends RecyclerView.ViewHolder {
        private ItemUnionMatchBinding binding;

        public UnionMatchViewHolder(ItemUnionMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The click handler reads this field at tap time and skips the call while it is null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
