/*
 * Draws a match timeline, one row per event, whose layout depends on eventType and teamType. Type
 * 1 and type 4 rows show a start or end label with their own status icon and hide line1 or line2
 * respectively, so the vertical line stops at those rows. Other events keep both lines and show
 * shirt number, player name and event time on the left or right side, with a goal or own-goal icon
 * for types 2 and 3. Each branch sets the visibility of every text view because rows are recycled
 * between event kinds.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.bean.MatchEventBean;
import com.valvovik.football.databinding.ItemMatchEventBinding;

import java.util.List;

/**
 * 比赛事件adapter
 */
public class MatchEventAdapter extends RecyclerView.Adapter<MatchEventAdapter.MatchEventHolder> {

    /**
     * Used for inflation and for loading the status drawables.
     */
    private Context mContext;
    /**
     * Stored as passed; a null list gives zero rows.
     */
    private List<MatchEventBean> data;

    public MatchEventAdapter(Context mContext, List<MatchEventBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MatchEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMatchEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_match_event, parent, false);
        return new MatchEventHolder(binding);
    }

    @Override
    public void onBindViewHolder(MatchEventHolder holder, int position) {

        MatchEventBean matchEventBean = data.get(position);

        // Start and end rows use the right name view as a plain label and hide all player fields
        // on both sides.
        if (matchEventBean.getEventType() == 1) {

            // line1 is hidden on the start row while line2 stays, so the timeline begins here.
            holder.binding.line1.setVisibility(View.GONE);
            holder.binding.line2.setVisibility(View.VISIBLE);
            holder.binding.tvLeftClothesNum.setVisibility(View.GONE);
            holder.binding.tvLeftName.setVisibility(View.GONE);
            holder.binding.tvLeftTime.setVisibility(View.GONE);
            holder.binding.tvRightClothesNum.setVisibility(View.GONE);
            holder.binding.tvRightTime.setVisibility(View.GONE);
            holder.binding.tvRightName.setVisibility(View.VISIBLE);
            holder.binding.tvRightName.setText("比赛开始");
            holder.binding.ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_match_begin));

        } else if (matchEventBean.getEventType() == 4) {
            // The end row does the opposite, keeping line1 and hiding line2.
            holder.binding.line1.setVisibility(View.VISIBLE);
            holder.binding.line2.setVisibility(View.GONE);
            holder.binding.tvLeftClothesNum.setVisibility(View.GONE);
            holder.binding.tvLeftName.setVisibility(View.GONE);
            holder.binding.tvLeftTime.setVisibility(View.GONE);
            holder.binding.tvRightClothesNum.setVisibility(View.GONE);
            holder.binding.tvRightTime.setVisibility(View.GONE);
            holder.binding.tvRightName.setVisibility(View.VISIBLE);
            holder.binding.tvRightName.setText("比赛结束");
            holder.binding.ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_match_end));

        } else {

            holder.binding.line1.setVisibility(View.VISIBLE);
            holder.binding.line2.setVisibility(View.VISIBLE);
            // teamType 1 places the event on the left; any other value places it on the right. For
            // example eventType 2 with teamType 2 shows the right number, name and time with the
            // goal icon.
            if (matchEventBean.getTeamType() == 1) {
                holder.binding.tvLeftClothesNum.setVisibility(View.VISIBLE);
                holder.binding.tvLeftName.setVisibility(View.VISIBLE);
                holder.binding.tvLeftTime.setVisibility(View.VISIBLE);
                holder.binding.tvRightClothesNum.setVisibility(View.GONE);
                holder.binding.tvRightTime.setVisibility(View.GONE);
                holder.binding.tvRightName.setVisibility(View.GONE);
                holder.binding.tvLeftClothesNum.setText(matchEventBean.getClothesNumber());
                holder.binding.tvLeftName.setText(matchEventBean.getPlayerName());
                holder.binding.tvLeftTime.setText(matchEventBean.getEventTime());
            } else {
                holder.binding.tvRightClothesNum.setVisibility(View.VISIBLE);
                holder.binding.tvRightTime.setVisibility(View.VISIBLE);
                holder.binding.tvRightName.setVisibility(View.VISIBLE);
                holder.binding.tvLeftClothesNum.setVisibility(View.GONE);
                holder.binding.tvLeftName.setVisibility(View.GONE);
                holder.binding.tvLeftTime.setVisibility(View.GONE);
                holder.binding.tvRightClothesNum.setText(matchEventBean.getClothesNumber());
                holder.binding.tvRightName.setText(matchEventBean.getPlayerName());
                holder.binding.tvRightTime.setText(matchEventBean.getEventTime());
            }

            // Only goal (2) and own goal (3) set an icon in this branch.
            if (matchEventBean.getEventType() == 2) {
                holder.binding.ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_event_goal_bg));
            } else if (matchEventBean.getEventType() == 3) {
                holder.binding.ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_event_own_goal_bg));
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the generated binding for direct view access in onBindViewHolder.
     */
    public class MatchEventHolder extends RecyclerView.ViewHolder {
        private ItemMatchEventBinding binding;

        public MatchEventHolder(ItemMatchEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
