/*
 * Binds chat messages to rows, showing each in the rlMineChat layout when its phone equals
 * UserInfo.phone and in the rlOtherChat layout otherwise. Every bind loads the sender avatar
 * through Glide with a circle crop, fills name and text, turns the message time into a chat label,
 * and sets the shield views. The list is stored as passed and read on each bind, so the host
 * changes it and then notifies the adapter.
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
import com.example.skn.framework.util.DataUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.cache.MessageBean;
import com.valvovik.football.databinding.ItemImChatBinding;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息列表界面适配器
 */
public class IMChatAdapter extends RecyclerView.Adapter<IMChatAdapter.IMChatViewHolder> {


    private Context mContext;

    /**
     * getItemCount treats a null list as empty, so onBindViewHolder is never reached for it.
     */
    private List<MessageBean> data;

    public IMChatAdapter(Context context, List<MessageBean> data) {
        this.mContext = context;
        this.data = data;

    }

    @NonNull
    @Override
    public IMChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        ItemImChatBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_im_chat, parent, false);
        return new IMChatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IMChatViewHolder imChatViewHolder, int i) {

        MessageBean messageBean = data.get(i);

        RequestOptions requestOptions = new RequestOptions();
        // Both sides share these options: the default head drawable shows while loading and on
        // failure, and the result is cropped to a circle.
        requestOptions = requestOptions.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head).transform(new CircleCrop());

        // The time label is filled only when the message carries a time, and cleared otherwise.
        if (!StringUtil.isEmpty(messageBean.getMsgTime())) {
            // Message times must match this pattern; a string that does not parse throws, the
            // exception is only printed, and date1 keeps the current time, so the label then shows
            // the moment of binding.
            String formatColloquial = "yyyy-MM-dd HH:mm";
            // A new SimpleDateFormat with the default locale is built on every bind.
            SimpleDateFormat format = new SimpleDateFormat(formatColloquial);
            Date date1 = new Date();
            try {
                date1 = format.parse(messageBean.getMsgTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            imChatViewHolder.binding.tvChatTime.setText(DataUtil.formatChatTime(date1.getTime()));
        } else {
            // Cleared explicitly so a recycled row does not keep the previous message's time.
            imChatViewHolder.binding.tvChatTime.setText("");
        }

        // TextUtils.equals counts two nulls as equal, so a message without a phone is shown as
        // mine while UserInfo.phone is also null.
        if (TextUtils.equals(messageBean.getPhone(), UserInfo.phone)) {
            imChatViewHolder.binding.rlOtherChat.setVisibility(View.GONE);
            imChatViewHolder.binding.rlMineChat.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(messageBean.getPlayerPhoto()).apply(requestOptions).into(imChatViewHolder.binding.ivMineHead);
            imChatViewHolder.binding.tvMineMsg.setText(messageBean.getMsgText());
            imChatViewHolder.binding.tvMineName.setText(messageBean.getNickName());

            // 是否可以屏蔽信息
            if (messageBean.getIsShield() == 1) {
                imChatViewHolder.binding.ivShield.setVisibility(View.VISIBLE);
                imChatViewHolder.binding.tvShield.setVisibility(View.VISIBLE);
            } else {
                imChatViewHolder.binding.ivShield.setVisibility(View.GONE);
                imChatViewHolder.binding.tvShield.setVisibility(View.GONE);
            }

        } else {
            imChatViewHolder.binding.rlOtherChat.setVisibility(View.VISIBLE);
            imChatViewHolder.binding.rlMineChat.setVisibility(View.GONE);
            Glide.with(mContext).load(messageBean.getPlayerPhoto()).apply(requestOptions).into(imChatViewHolder.binding.ivOtherHead);
            imChatViewHolder.binding.tvOtherMsg.setText(messageBean.getMsgText());
            imChatViewHolder.binding.tvOtherName.setText(messageBean.getNickName());

            // 是否可以屏蔽信息
            imChatViewHolder.binding.ivShield.setVisibility(View.GONE);
            imChatViewHolder.binding.tvShield.setVisibility(View.GONE);
        }

        // Only the other party's avatar opens PlayerInfoActivity, with this message's playerId;
        // the listener is set again on each bind so it captures the current message.
        imChatViewHolder.binding.ivOtherHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(mContext, messageBean.getPlayerId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the generated binding so binding code reaches views without lookups.
     */
    public class IMChatViewHolder extends RecyclerView.ViewHolder {
        private ItemImChatBinding binding;

        public IMChatViewHolder(@NonNull ItemImChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
