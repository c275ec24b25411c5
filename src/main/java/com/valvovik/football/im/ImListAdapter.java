package com.valvovik.football.im;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.DataUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.cache.Conversation;
import com.valvovik.football.databinding.ItemImListLayoutBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Renders a list owned by the caller. The adapter keeps that reference, so the caller's changes
 * show once it calls notifyDataSetChanged.
 */
public class ImListAdapter extends RecyclerView.Adapter<ImListAdapter.IMListViewHolder> {
    private Context context;
    private List<Conversation> data;

    public ImListAdapter(Context context, List<Conversation> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public IMListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemImListLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_im_list_layout, parent, false);
        return new IMListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IMListViewHolder holder, final int position) {
        final Conversation conversation = data.get(position);
        holder.binding.tvName.setText(conversation.getNickName());
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).transform(new CircleCrop());
        Glide.with(context).load(conversation.getImage()).apply(options).into(holder.binding.ivPlayerHead);
        int count = conversation.getNewMessageCount();
        // Badge rule: above 99 shows "99+", zero or below hides it, otherwise the number is shown.
        // For example, 5 shows "5" and 150 shows "99+".
        if (count > 99) {
            holder.binding.tvMsgCount.setText("99+");
            holder.binding.tvMsgCount.setVisibility(View.VISIBLE);
        } else if (count <= 0) {
            // Both text and visibility are set in every branch because holders are reused for
            // other rows.
            holder.binding.tvMsgCount.setText("");
            holder.binding.tvMsgCount.setVisibility(View.GONE);
        } else {
            holder.binding.tvMsgCount.setText("" + conversation.getNewMessageCount());
            holder.binding.tvMsgCount.setVisibility(View.VISIBLE);
        }
        holder.binding.tvLastMessage.setText(conversation.getLastMsgText());
        // msgTime is parsed with the pattern yyyy-MM-dd HH:mm. If parsing fails, the current time
        // is shown instead.
        if (!StringUtil.isEmpty(conversation.getMsgTime())) {
            String pattern = "yyyy-MM-dd HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date date = new Date();
            try {
                date = sdf.parse(conversation.getMsgTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.binding.tvTime.setText(DataUtil.formatChatTime(date.getTime()));
        } else {
            holder.binding.tvTime.setText("");
        }
        // Passes the bound position; the activity uses it as an index into its own list.
        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    public class IMListViewHolder extends RecyclerView.ViewHolder {
        private ItemImListLayoutBinding binding;

        public IMListViewHolder(ItemImListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private OnItemClickListener onItemClicklistener;

    public void setOnItemClicklistener(OnItemClickListener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
