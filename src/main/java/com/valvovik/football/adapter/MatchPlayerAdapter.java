/*
 * Shows a team's players as rows with a captain badge, shirt number, round photo, name and
 * position icon. Tapping the photo sends that player's id to the listener set through
 * setOnItemClicklistener. Binding reads the list reference given to the constructor, so the caller
 * must notify the adapter after changing that list.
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
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ItemPlayerQiuyiBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class MatchPlayerAdapter extends RecyclerView.Adapter<MatchPlayerAdapter.PlayViewHolder> {

    private Context context;
    private List<PlayerInfoBean> data;
    /**
     * Optional; a tap made while no listener is set is ignored.
     */
    private OnItemClickListener onItemClicklistener;
    private String type;

    public MatchPlayerAdapter(Context context, List<PlayerInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public PlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPlayerQiuyiBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.item_player_qiuyi,
                        parent,
                        false);
        return new PlayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlayViewHolder holder, final int position) {
        final PlayerInfoBean playerData = data.get(position);
        // The captain badge shows only when getIsCaptain equals "1"; null or any other value hides
        // it, which also resets a recycled row.
        if (TextUtils.equals(playerData.getIsCaptain(), "1")) {
            holder.binding.tvPlayerLeader.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvPlayerLeader.setVisibility(View.GONE);
        }
        // The operation icon is hidden and the number view disabled on every row.
        holder.binding.ivOperation.setVisibility(View.GONE);
        holder.binding.tvPlayerQiuyi.setText(playerData.getClothesNum());

        // Each RequestOptions call returns the options to use next, so the result is reassigned at
        // every step: the default head drawable while loading and on error, then a circle crop.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.drawable.ic_default_head);
        requestOptions = requestOptions.error(R.drawable.ic_default_head);
        requestOptions = requestOptions.transform(new CircleCrop());
        Glide.with(context).load(playerData.getPhoto()).apply(requestOptions).into(holder.binding
                                                                                           .ivHead);
        holder.binding.tvPlayerName.setText(playerData.getName());

        // The position icon is the resource id returned by ConstantUtil.getPlayerSiteBackground
        // for the player's site value.
        holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(
                playerData
                        .getSite()));
        holder.binding.tvPlayerQiuyi.setEnabled(false);

        // The listener captures this bind's final playerData, so a recycled row reports the player
        // it now shows.
        holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onQiuYiEditListener(playerData.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClicklistener(OnItemClickListener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * Callback that receives the id of the player whose photo was tapped.
     */
    public interface OnItemClickListener {

        void onQiuYiEditListener(String playerId);
    }


    static class PlayViewHolder extends RecyclerView.ViewHolder {
        private ItemPlayerQiuyiBinding binding;

        public PlayViewHolder(ItemPlayerQiuyiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
