/*
 * Lists the teams of an event so the user can pick one to register, showing each team's name,
 * member count with a "人" suffix, circle-cropped logo and registration state. Each bind first
 * hides the apply button and status label, then shows them according to teamStatus. A tap on the
 * apply button passes that row's bean to the callback given at construction, through
 * OnNoDoubleClickListener.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.databinding.ItemSelectApplyTeamBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * 报名-选择报名队伍
 */
public class SelectOptionTeamAdapter extends RecyclerView.Adapter<SelectOptionTeamAdapter.SelectTeamViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied, so changes the owner makes to this list show up on the next
     * bind. A null list gives zero rows.
     */
    private List<EventDetailBean.MatchTeamDtoListBean> data;
    private OnItemViewClickListener onItemViewClickListener;

    public SelectOptionTeamAdapter(Context context, List<EventDetailBean.MatchTeamDtoListBean> data, OnItemViewClickListener onItemViewClickListener) {
        this.context = context;
        this.data = data;
        this.onItemViewClickListener = onItemViewClickListener;
    }


    @Override
    public SelectTeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the item root's layout params be resolved.
        ItemSelectApplyTeamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_apply_team, parent, false);
        return new SelectTeamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SelectTeamViewHolder holder, int position) {
        EventDetailBean.MatchTeamDtoListBean bean = data.get(position);
        holder.binding.tvTeam.setText(bean.getTeamName());
        holder.binding.tvTeamNum.setText(bean.getPeopleNumber() + "人");
        // The request is tied to the row's ImageView. A null or failing icon URL falls back to the
        // default team logo, which also shows while loading.
        Glide.with(holder.binding.ivLogo).load(bean.getIcon()).apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo)).into(holder.binding.ivLogo);
        // Both views are hidden first because holders are recycled. Without this, a row last bound
        // to a status-1 team would keep its label when rebound to a team with another status.
        holder.binding.ivApply.setVisibility(View.GONE);
        holder.binding.tvStatus.setVisibility(View.GONE);
        // Statuses 1 and 2 show only a coloured label and no button. Status 3 shows a label plus
        // the retry image. Any other value, such as 0, shows only the plain apply image.
        if (bean.getTeamStatus() == 1) {
            //审核中
            holder.binding.tvStatus.setVisibility(View.VISIBLE);
            holder.binding.tvStatus.setText("审核中");
            holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_FD6C36));
        } else if (bean.getTeamStatus() == 2) {
            //报名成功
            holder.binding.tvStatus.setVisibility(View.VISIBLE);
            holder.binding.tvStatus.setText("报名成功");
            holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_52fff3));
        } else if (bean.getTeamStatus() == 3) {
            //报名被拒
            holder.binding.tvStatus.setVisibility(View.VISIBLE);
            holder.binding.tvStatus.setText("报名被拒");
            holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_999999));

            holder.binding.ivApply.setVisibility(View.VISIBLE);
            holder.binding.ivApply.setImageResource(R.drawable.btn_small_retry_apply);
        } else {
            holder.binding.ivApply.setVisibility(View.VISIBLE);
            holder.binding.ivApply.setImageResource(R.drawable.btn_small_apply);
        }
        // The listener is set on every bind, even when the button is GONE. The inner class
        // captures this bind's bean, so rebinding replaces it with the new row's bean.
        holder.binding.ivApply.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The listener may be null; the tap is then ignored.
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemViewClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    class SelectTeamViewHolder extends RecyclerView.ViewHolder {
        private ItemSelectApplyTeamBinding binding;

        public SelectTeamViewHolder(ItemSelectApplyTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the bean of the row whose apply button was tapped, not its position.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(EventDetailBean.MatchTeamDtoListBean bean);
    }
}
