/*
 * Shows TopicBean search results in a RecyclerView, each row holding the topic title wrapped in #
 * marks, its discussion count, and a status icon for tags 1 and 2. A click on a row hands the
 * bound bean to a listener set through setOnItemClickListener. The listener is read when the click
 * happens, so it can be set after the adapter is attached; clicks made before it is set do
 * nothing.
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

import com.valvovik.football.R;
import com.valvovik.football.bean.TopicBean;
import com.valvovik.football.databinding.ItemTopicSearchBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TopicSearchAdapter extends RecyclerView.Adapter<TopicSearchAdapter.TopicSearchViewHolder> {
    private Context mContext;
    private List<TopicBean> data;
    private OnItemClickListener onItemClickListener;

    public TopicSearchAdapter(Context context, List<TopicBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public TopicSearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemTopicSearchBinding itemTopicSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_topic_search, viewGroup, false);
        return new TopicSearchViewHolder(itemTopicSearchBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicSearchViewHolder holder, int position) {
        TopicBean topicBean = data.get(position);
        holder.binding.tvTopicTitle.setText("#" + topicBean.getName() + "#");
        holder.binding.tvTopicDiscussNum.setText(topicBean.getDiscussCount() + "条讨论");
        // Every branch sets the visibility of ivTopicStatus. A recycled row that showed an icon is
        // hidden again when the new tag is neither "1" nor "2", including when the tag is null.
        if (TextUtils.equals(topicBean.getTag(), "1")) {
            holder.binding.ivTopicStatus.setVisibility(View.VISIBLE);
            holder.binding.ivTopicStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_new));
        } else if (TextUtils.equals(topicBean.getTag(), "2")) {
            holder.binding.ivTopicStatus.setVisibility(View.VISIBLE);
            holder.binding.ivTopicStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_hot));
        } else {
            holder.binding.ivTopicStatus.setVisibility(View.GONE);
        }
        // The listener field is read inside the click rather than captured at bind time, so a
        // later setOnItemClickListener call also applies to rows already bound.
        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(topicBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before results arrive.
        return data == null ? 0 : data.size();
    }

    public class TopicSearchViewHolder extends RecyclerView.ViewHolder {
        private ItemTopicSearchBinding binding;

        public TopicSearchViewHolder(ItemTopicSearchBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(TopicBean topicBean);
    }
}
