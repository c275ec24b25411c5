/*
 * Lists players in a RecyclerView, one row per PlayerInfoBean, with captain flag, shirt number,
 * circular photo, name, position badge and an ic_player_shoufa or ic_player_tibu icon. Tapping
 * anywhere on a row opens PlayerInfoActivity for that player's id.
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
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ItemFirstRoundBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class FirstRoundAdapter extends RecyclerView.Adapter<FirstRoundAdapter.FirstRoundViewHolder>{
    private List<PlayerInfoBean> data;
    private Context context;
    private OnItemClickListener onItemClicklistener;

    public FirstRoundAdapter(Context context, List<PlayerInfoBean> list){
        this.context = context;
        this.data = list;
    }

    @Override
    public FirstRoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemFirstRoundBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_first_round,parent,false);

        return new FirstRoundViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FirstRoundViewHolder holder, int position) {
        final PlayerInfoBean playerInfoBean = data.get(position);

        // isLeader is a data-binding variable of the row layout; it is true only when isCaptain is
        // the string "1", and null or any other value gives false.
        holder.binding.setIsLeader(TextUtils.equals(playerInfoBean.getIsCaptain(),"1"));
        holder.binding.tvPlayerQiuyi.setText(playerInfoBean.getClothesNum());

        RequestOptions options = new RequestOptions();
        // Placeholder and error both use ic_default_head, so a missing or failed photo shows the
        // default head, cropped to a circle.
        options.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(playerInfoBean.getPhoto())
                .apply(options)
                .into(holder.binding.ivHead);

        holder.binding.tvPlayerName.setText(playerInfoBean.getName());

        // ConstantUtil.getPlayerSiteBackground turns the player's site into a drawable resource id
        // for the position badge.
        holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(playerInfoBean.getSite()));

        // A playerPosition of 1 selects ic_player_shoufa; every other value, 0 included, selects
        // ic_player_tibu. Both branches set an image because holders are recycled.
        if (playerInfoBean.getPlayerPosition() == 1){
            holder.binding.ivSoufaTibu.setImageResource(R.drawable.ic_player_shoufa);
        }else{
            holder.binding.ivSoufaTibu.setImageResource(R.drawable.ic_player_tibu);
        }

        // The listener sits on the row's root view, so a tap anywhere in the row opens the player
        // page, using the bean captured for that row.
        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(context,playerInfoBean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the generated binding so bind can reach the row's views without lookups.
     */
    static class FirstRoundViewHolder extends RecyclerView.ViewHolder{
        private ItemFirstRoundBinding binding;

        public FirstRoundViewHolder(ItemFirstRoundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(int pos);
    }

    public void setOnItemClicklistener(OnItemClickListener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
