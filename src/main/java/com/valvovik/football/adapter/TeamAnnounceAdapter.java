/*
 * Lists announcements, with the header chosen by messageType, which is fixed at construction. Type
 * 1 shows a fixed administrator avatar and label; any other type shows the team photo and "team
 * name  creator name". Long content is cut to four lines with an expand/collapse icon. The
 * expanded flag lives on each AnnounceMessageBean rather than the holder, so a row keeps its state
 * when it scrolls away and is rebound. Line counting is posted to the TextView so it reads the
 * laid-out text.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.AnnounceMessageBean;
import com.valvovik.football.databinding.ItemTeamAnnounceBinding;

import java.util.List;

/**
 * description:球队公告
 */
public class TeamAnnounceAdapter extends RecyclerView.Adapter<TeamAnnounceAdapter.TeamAnnounceViewHolder> {

    private Context mContext;
    private List<AnnounceMessageBean> data;
    // 1、系统公告 其他、球队公告
    private int messageType;

    public TeamAnnounceAdapter(Context context, List<AnnounceMessageBean> data, int messageType) {
        this.mContext = context;
        this.data = data;
        // Applies to every row, not to each bean.
        this.messageType = messageType;
    }

    @Override
    public TeamAnnounceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTeamAnnounceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_team_announce, parent, false);
        return new TeamAnnounceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamAnnounceViewHolder holder, int position) {
        AnnounceMessageBean announceMessageBean = data.get(position);

        // 头像
        if (messageType == 1) {
            // A local drawable is still loaded through Glide so it gets the same circle crop as
            // team photos.
            Glide.with(mContext).load(R.drawable.ic_administrator)
                    .apply(new RequestOptions().transform(new CircleCrop())
                            .placeholder(R.drawable.ic_administrator)
                            .error(R.drawable.ic_administrator))
                    .into(holder.binding.ivPublishHead);
            holder.binding.tvPublishPeople.setText("系统管理员");
            holder.binding.tvPublishPeople.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        } else {
            Glide.with(mContext).load(announceMessageBean.getTeamPhoto())
                    .apply(new RequestOptions().transform(new CircleCrop())
                            .placeholder(R.drawable.ic_team_logo)
                            .error(R.drawable.ic_team_logo))
                    .into(holder.binding.ivPublishHead);
            // Two spaces separate team name and creator name; a null name from either getter
            // appears as "null".
            holder.binding.tvPublishPeople.setText(announceMessageBean.getTeamName() + "  " + announceMessageBean.getCreatePeopleName());
            holder.binding.tvPublishPeople.setTextColor(mContext.getResources().getColor(R.color.color_3BEBFF));
        }

        // The content text is set before setContentShowState, so the posted line count measures
        // this row's text, not a recycled row's text.
        holder.binding.tvPublishTime.setText("发布于 " + announceMessageBean.getCreateTime());
        holder.binding.tvAnnounceContent.setText(announceMessageBean.getContent());

        setContentShowState(holder, announceMessageBean);
    }

    private void setContentShowState(TeamAnnounceViewHolder holder, AnnounceMessageBean announceMessageBean) {
        // Null or empty content hides the TextView. No click listener is set on the toggle icon in
        // that case.
        if (StringUtil.isEmpty(announceMessageBean.getContent())) {
            holder.binding.tvAnnounceContent.setVisibility(View.GONE);
        } else {
            holder.binding.tvAnnounceContent.setVisibility(View.VISIBLE);
            setTextState(holder, announceMessageBean.isExpand());
            // The lambda captures this bind's holder and bean, so a rebind replaces it with one
            // for the new row. It flips the bean's flag and reapplies the line limit.
            holder.binding.ivControlTextLine.setOnClickListener(v -> {
                if (announceMessageBean.isExpand()) {
                    // 折叠
                    announceMessageBean.setExpand(false);
                } else {
                    // 展开
                    announceMessageBean.setExpand(true);
                }

                setTextState(holder, announceMessageBean.isExpand());
            });
        }

    }

    /**
     * isExpand is passed in as a value, so the posted Runnable uses the state at the time of the
     * call, even if the bean changes before it runs.
     */
    private void setTextState(TeamAnnounceViewHolder holder, boolean isExpand) {
        // Before layout, getLineCount returns 0. Posting to the view's queue delays the check
        // until the text has been laid out.
        holder.binding.tvAnnounceContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = holder.binding.tvAnnounceContent.getLineCount();
                // 最大行数为4行时，不需要展开和折叠
                if (lineCount > 4) {
                    holder.binding.ivControlTextLine.setVisibility(View.VISIBLE);
                    if (isExpand) {
                        // 展开
                        holder.binding.tvAnnounceContent.setMaxLines(Integer.MAX_VALUE);
                        holder.binding.ivControlTextLine.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collpase_text));
                    } else {
                        // 折叠
                        holder.binding.tvAnnounceContent.setMaxLines(4);
                        holder.binding.ivControlTextLine.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand_text));
                    }
                } else {
                    holder.binding.ivControlTextLine.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    public class TeamAnnounceViewHolder extends RecyclerView.ViewHolder {

        private ItemTeamAnnounceBinding binding;

        public TeamAnnounceViewHolder(@NonNull ItemTeamAnnounceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
