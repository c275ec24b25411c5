/*
 * Shows the user's topics as RecyclerView rows with title, read count and discussion count.
 * Tapping a row opens the topic detail screen and passes the topic id and its creator id.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.activity.TopicDetailActivity;
import com.valvovik.football.bean.TopicBean;
import com.valvovik.football.databinding.ItemMyTopicBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * describe：我的主题
 */
public class MyTopicAdapter extends RecyclerView.Adapter<MyTopicAdapter.MyTopicViewHolder> {

    private Context context;
    private List<TopicBean> data;

    public MyTopicAdapter(Context context, List<TopicBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemMyTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_topic, parent, false);
        return new MyTopicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyTopicViewHolder holder, int position) {
        // Entries are used without a null check, so the list must hold no nulls.
        final TopicBean topicBean = data.get(position);
        holder.binding.tvTopicTitle.setText(topicBean.getName());//话题标题
        // Example: a read count of 120 shows "阅读数120"; the counts are appended as they are.
        holder.binding.tvTopicReadCount.setText("阅读数" + topicBean.getReadCount());//话题阅读人数
        holder.binding.tvTopicDiscussNum.setText("讨论数" + topicBean.getDiscussCount());//讨论人数
        // Each bind sets a new listener that captures this topic, so a recycled row opens the
        // topic it now shows.
        holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TopicDetailActivity.startActivity(context, topicBean.getId(), topicBean.getCreatorId());//话题详情
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public class MyTopicViewHolder extends RecyclerView.ViewHolder {

        private ItemMyTopicBinding binding;

        public MyTopicViewHolder(ItemMyTopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
