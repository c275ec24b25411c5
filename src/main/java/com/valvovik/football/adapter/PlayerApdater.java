/*
 * Lists players with two statistic columns, binding each entry that is a
 * PlayerDataBean.DataListDtosBean into an item_player_grade row. showType picks the columns: 1
 * shows goals and assists, 2 shows yellow and red cards, and any other value leaves both texts
 * unchanged. The avatar is loaded circle-cropped with a default head as placeholder and error
 * image. Tapping the avatar opens PlayerInfoActivity for that player.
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
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.bean.PlayerDataBean;
import com.valvovik.football.databinding.ItemPlayerGradeBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class PlayerApdater<T> extends RecyclerView.Adapter<PlayerApdater.PlayViewHolder> {

    private Context context;
    private int showType;
    private List<T> data;

    public PlayerApdater(Context context, List<T> data, int showType) {

        this.context = context;
        this.data = data;
        this.showType = showType;
    }


    @Override
    public PlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemPlayerGradeBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.item_player_grade, parent, false);
        return new PlayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlayViewHolder holder, int position) {

        T t = data.get(position);
        // T is unbounded, and entries of any other type are skipped, so their recycled row keeps
        // whatever it showed before.
        if (t instanceof PlayerDataBean.DataListDtosBean) {
            final PlayerDataBean.DataListDtosBean playerData = (PlayerDataBean.DataListDtosBean) t;
            // The captain badge shows only when isCaptain is exactly "1"; null or any other value
            // hides it.
            if (TextUtils.equals(playerData.getIsCaptain(), "1")) {
                holder.binding.tvPlayerLeader.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvPlayerLeader.setVisibility(View.GONE);
            }
            if (showType == 1) {
                holder.binding.tvGrade1.setText(playerData.getGoal());
                holder.binding.tvGrade2.setText(playerData.getAssists());
            } else if (showType == 2) {
                holder.binding.tvGrade1.setText(playerData.getYellowCard());
                holder.binding.tvGrade2.setText(playerData.getRedCard());
            }
            // Options are built on each bind: CircleCrop rounds the avatar, and the default head
            // covers both loading and a failed load.
            RequestOptions options = new RequestOptions();
            options = options.placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head)
                    .transform(new CircleCrop());
            Glide.with(context).load(playerData.getPhoto()).apply(options).into(holder.binding.ivHead);
            holder.binding.tvPlayerName.setText(playerData.getPlayerName());
            // The position marker's background comes from ConstantUtil, which maps the player's
            // site value to a resource.
            holder.binding.ivPlayerPosition.setBackgroundResource(ConstantUtil.getPlayerSiteBackground(playerData.getSite()));
            holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PlayerInfoActivity.startActivity(context, playerData.getPlayerId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }


    /**
     * Static nested class, so each holder keeps no reference to the adapter.
     */
    static class PlayViewHolder extends RecyclerView.ViewHolder {

        private ItemPlayerGradeBinding binding;

        public PlayViewHolder(ItemPlayerGradeBinding itemView) {

            super(itemView.getRoot());
            this.binding = itemView;

        }
    }
}
