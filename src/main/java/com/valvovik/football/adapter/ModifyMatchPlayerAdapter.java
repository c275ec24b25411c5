/*
 * Lists players for a match from PlayerInfoBean entries. Each row shows a captain flag through the
 * binding's isLeader variable, an optional marker chosen from the player's position value, the
 * shirt number, a circular photo, the name and a site icon. Tapping the photo opens
 * PlayerInfoActivity for that player's id. The adapter keeps no selection state, and everything
 * shown comes from the bean at bind time.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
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
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ItemModifyMatchPlayerBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class ModifyMatchPlayerAdapter extends RecyclerView.Adapter<ModifyMatchPlayerAdapter.ModifyMatchPlayerViewHolder> {
    private Context context;
    /**
     * The list is stored by reference, and a null list yields zero rows.
     */
    private List<PlayerInfoBean> data;

    public ModifyMatchPlayerAdapter(Context context, List<PlayerInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ModifyMatchPlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemModifyMatchPlayerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_modify_match_player, parent, false);
        return new ModifyMatchPlayerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ModifyMatchPlayerViewHolder holder, int position) {
        PlayerInfoBean playerInfoBean = data.get(position);
        // This sets the binding variable rather than changing a view directly, so the layout's
        // expressions decide how the leader flag appears. Only the exact string 1 counts as a
        // captain.
        holder.binding.setIsLeader(TextUtils.equals(playerInfoBean.getIsCaptain(), "1"));
        // Positions 1 and 2 each pick a different marker drawable, and any other value, such as 0,
        // hides the marker. The explicit GONE matters because a recycled holder may still show the
        // previous row's marker.
        if (playerInfoBean.getPlayerPosition() == 1) {
            holder.binding.ivShoufa.setImageResource(R.drawable.ic_player_shoufa);
            holder.binding.ivShoufa.setVisibility(View.VISIBLE);
        } else if (playerInfoBean.getPlayerPosition() == 2) {
            holder.binding.ivShoufa.setImageResource(R.drawable.ic_player_tibu);
            holder.binding.ivShoufa.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivShoufa.setVisibility(View.GONE);
        }

        holder.binding.tvPlayerQiuyi.setText(playerInfoBean.getClothesNum());
        // Placeholder and error share the default head image, and the transform crops the photo to
        // a circle.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.drawable.ic_default_head);
        requestOptions = requestOptions.error(R.drawable.ic_default_head);
        RequestOptions centerCrop = requestOptions.transform(new CircleCrop());
        Glide.with(context)
                .load(playerInfoBean.getPhoto())
                .apply(centerCrop)
                .into(holder.binding.ivHead);
        holder.binding.tvPlayerName.setText(playerInfoBean.getName());
        // The site value is mapped to a drawable resource id by ConstantUtil.
        holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(playerInfoBean.getSite()));
        holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Uses the id from the bean captured at bind time, so a recycled holder opens the
                // player it now shows.
                PlayerInfoActivity.startActivity(context,playerInfoBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ModifyMatchPlayerViewHolder extends RecyclerView.ViewHolder {
        private ItemModifyMatchPlayerBinding binding;

        public ModifyMatchPlayerViewHolder( ItemModifyMatchPlayerBinding binding ) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
