/*
 * Binds match award records into management rows showing the award's icon, image and name. When a
 * winner is set, the row also shows either a team or a player with their team. Three buttons pass
 * the row's bean to the host for delete, change or award. The honour type picks the branch: 1 is a
 * team award and any other value a personal one. Rows are inflated from item_awards_manage, the
 * holder keeps the binding, and the listener is optional and read at click time.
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
import com.valvovik.football.bean.MatchAwardsBean;
import com.valvovik.football.databinding.ItemAwardsManageBinding;

import java.util.List;

public class AwardsManageAdapter extends RecyclerView.Adapter<AwardsManageAdapter.AwardsManageViewHolder> {

    private Context context;

    private List<MatchAwardsBean> data;

    public AwardsManageAdapter(Context context, List<MatchAwardsBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setOnItemButtonClickListener is called; every click handler checks for null, so
     * taps before that are dropped.
     */
    private OnItemButtonClickListener listener;

    public interface OnItemButtonClickListener {

        /**
         * 删除
         */
        void onDeleteAwards(MatchAwardsBean bean);

        /**
         * 换奖项
         */
        void onChangeAwards(MatchAwardsBean bean);

        /**
         * 颁发
         */
        void onAwards(MatchAwardsBean bean);
    }

    @Override
    public AwardsManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAwardsManageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_awards_manage, parent, false);
        return new AwardsManageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AwardsManageViewHolder holder, int position) {
        final MatchAwardsBean bean = data.get(position);
        // Type 1 uses the team icon and team name; the else branch treats every other value, not
        // only 2, as a personal award.
        if (bean.getHonorType() == 1) {
            //球队
            holder.binding.ivAwardsType.setImageResource(R.drawable.ic_awards_team);
            // No team name means no winner yet, so the whole winner block is hidden instead of
            // keeping text from a recycled row.
            if (StringUtil.isEmpty(bean.getTeamName())) {
                holder.binding.llWinner.setVisibility(View.GONE);
            } else {
                holder.binding.llWinner.setVisibility(View.VISIBLE);
                holder.binding.tvName.setText(bean.getTeamName());
                // A team winner has no owning team to show, so the belong line is hidden here; the
                // personal branch turns it back on, which matters when holders are reused across
                // types.
                holder.binding.tvBelong.setVisibility(View.GONE);
                // The photo is centre-cropped, then circled, with the team logo drawable as both
                // placeholder and error image.
                Glide.with(holder.binding.ivTeamLogo.getContext())
                        .load(bean.getPhoto())
                        .apply(new RequestOptions().centerCrop().transform(new CircleCrop()).placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo))
                        .into(holder.binding.ivTeamLogo);
            }
        } else {
            //个人
            holder.binding.ivAwardsType.setImageResource(R.drawable.ic_awrads_person);
            if (StringUtil.isEmpty(bean.getPlayerName())) {
                holder.binding.llWinner.setVisibility(View.GONE);
            } else {
                holder.binding.llWinner.setVisibility(View.VISIBLE);
                holder.binding.tvName.setText(bean.getPlayerName());
                // For a personal award the belong line shows the player's team name, and the
                // avatar falls back to the default head image instead of the team logo.
                holder.binding.tvBelong.setText(bean.getTeamName());
                holder.binding.tvBelong.setVisibility(View.VISIBLE);
                Glide.with(holder.binding.ivTeamLogo.getContext())
                        .load(bean.getPhoto())
                        .apply(new RequestOptions().centerCrop().transform(new CircleCrop()).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
                        .into(holder.binding.ivTeamLogo);
            }
        }

        // Loaded for every row whatever the type, with only a circle crop and no placeholder or
        // error image.
        Glide.with(holder.binding.ivAwardsPhoto.getContext())
                .load(bean.getHonorPhoto())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(holder.binding.ivAwardsPhoto);

        holder.binding.tvAwardsName.setText(bean.getHonorName());

        // Each handler captures the final bean of this bind, so a tap reports the item that was
        // bound to the row.
        holder.binding.ivAwardsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteAwards(bean);
                }
            }
        });

        holder.binding.tvChangeAwards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChangeAwards(bean);
                }
            }
        });

        holder.binding.tvSendAwards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAwards(bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return data != null ? data.size() : 0;
    }

    class AwardsManageViewHolder extends RecyclerView.ViewHolder {

        private ItemAwardsManageBinding binding;

        public AwardsManageViewHolder(ItemAwardsManageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
