/*
 * Shows a read-only list of players from MessageReceivePlayerBean entries, with a captain badge,
 * circular photo, name and site icon in each row. Rows have no click handling. The adapter only
 * binds data into the data-bound item layout held by MessageReceiveViewHolder.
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
import com.valvovik.football.bean.MessageReceivePlayerBean;
import com.valvovik.football.databinding.ItemMessageReceivePlayerBinding;
import com.valvovik.football.util.ConstantUtil;

import java.util.List;

public class MessageReceiveAdapter extends RecyclerView.Adapter<MessageReceiveAdapter.MessageReceiveViewHolder> {
    private Context mContext;
    private List<MessageReceivePlayerBean> data;

    public MessageReceiveAdapter(Context context, List<MessageReceivePlayerBean>data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MessageReceiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMessageReceivePlayerBinding binding =DataBindingUtil.
                inflate(LayoutInflater.from(mContext),R.layout.item_message_receive_player, parent, false);
        return new MessageReceiveViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageReceiveViewHolder holder, int position) {
     MessageReceivePlayerBean messageReceivePlayerBean= data.get(position);
     // The default head image is used both while loading and when the photo fails, and the result
     // is cropped to a circle.
     RequestOptions requestOptions= new RequestOptions()
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head);
        RequestOptions centerCrop=requestOptions.transform(new CircleCrop());
     // Only the exact string 1 marks a captain; null or any other value hides the badge. Both
     // branches set visibility because recycled holders keep the previous row's state.
     if (TextUtils.equals(messageReceivePlayerBean.getCaptian(),"1")){
         holder.binding.tvPlayerLeader.setVisibility(View.VISIBLE);
     }else {
         holder.binding.tvPlayerLeader.setVisibility(View.GONE);
     }
     Glide.with(mContext)
             .load(messageReceivePlayerBean.getPlayerPhoto())
             .apply(centerCrop).
             into(holder.binding.ivHead);
     holder.binding.tvPlayerName.setText(messageReceivePlayerBean.getPlayerName());
     // ConstantUtil maps the site value to a drawable resource id for the icon.
     holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.
                getPlayerSiteBackground(messageReceivePlayerBean.getPlayerSite()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data==null?0:data.size();
    }

    public class MessageReceiveViewHolder extends RecyclerView.ViewHolder {

        private ItemMessageReceivePlayerBinding binding;
        public MessageReceiveViewHolder( @NonNull ItemMessageReceivePlayerBinding binding ) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }
}
