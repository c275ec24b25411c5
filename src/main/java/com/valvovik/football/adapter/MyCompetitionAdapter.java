/*
 * Shows the user's match sign-ups. Each MyMatchBean becomes a card with the match title, the
 * player-count format, the sign-up deadline, the region, the registered team, a status badge and a
 * league or cup icon beside the title. Tapping a card opens EventDetailActivity for that match id.
 * A null list gives no rows.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.bean.MyMatchBean;
import com.valvovik.football.databinding.ItemCompetition1Binding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

//我的比赛列表adapter
public class MyCompetitionAdapter extends RecyclerView.Adapter<MyCompetitionAdapter.CompetitionViewHolder> {

    /**
     * Used to inflate rows, load the type icons and start the detail screen.
     */
    private Context context;
    /**
     * Held by reference; the owner must notify the adapter after changing it.
     */
    private List<MyMatchBean> data;

    public MyCompetitionAdapter(Context context, List<MyMatchBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public CompetitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemCompetition1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_competition1, parent, false);
        return new CompetitionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CompetitionViewHolder holder, int position) {
        // Every text below is rebuilt on each bind, so recycled rows show the current match.
        MyMatchBean matchBean = data.get(position);
        holder.binding.tvCompetitionName.setText(matchBean.getMatchTitle());   //比赛名称
        // The count gets a suffix meaning "a-side", e.g. 5 becomes "5人制".
        holder.binding.tvCompetitionSystem.setText(matchBean.getPeopleSystem() + "人制");  //人制
        // The deadline is appended to a fixed label exactly as the bean supplies it.
        holder.binding.tvTime.setText("报名截止时间：" + matchBean.getSignEndTime());

        // When city and province are equal the name is shown once; otherwise both are shown
        // separated by two spaces, e.g. province "A", city "B" gives "A  B".
        if (TextUtils.equals(matchBean.getCityName(), matchBean.getProvince())) {  //区域
            holder.binding.tvCompetitionArea.setText(matchBean.getCityName());
        } else {
            holder.binding.tvCompetitionArea.setText(matchBean.getProvince() + "  " + matchBean.getCityName());
        }
        holder.binding.tvCompetitionTeam.setText("报名球队：" + matchBean.getTeamName());  //报名球队

        // Values 1, 2 and 3 each pick a badge; any other value sets no image in this bind.
        if (matchBean.getTeamStatus() == 1) {   //队伍报名状态： 1审核中，2报名成功，3报名被拒
            holder.binding.ivStatus.setImageResource(R.drawable.ic_event_match_my_apply_shenhezhong);
        } else if (matchBean.getTeamStatus() == 2) {
            holder.binding.ivStatus.setImageResource(R.drawable.ic_event_match_my_apply_baomingchengong);
        } else if (matchBean.getTeamStatus() == 3) {
            holder.binding.ivStatus.setImageResource(R.drawable.ic_event_match_my_apply_baomingbeiju);
        }

        //类型（杯赛，联赛）
        Drawable drawable;
        // Only the exact league string gets the league icon; every other type, null included, gets
        // the cup icon.
        if (TextUtils.equals("联赛", matchBean.getMatchType())) {
            drawable = context.getResources().getDrawable(R.drawable.icon_liansai);
            // setCompoundDrawables uses the drawable's bounds as given, so without these bounds
            // the icon would not be drawn at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawable = context.getResources().getDrawable(R.drawable.icon_beisai);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // The icon goes on the left of the title; the other three positions are cleared.
        holder.binding.tvCompetitionName.setCompoundDrawables(drawable, null, null, null);


        //选择比赛，跳转详情
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Adding an empty string turns the match id into the String form the activity's
                // starter takes.
                EventDetailActivity.startActivity(context, matchBean.getMatchId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * Keeps the binding so bind code can reach every view on the card.
     */
    class CompetitionViewHolder extends RecyclerView.ViewHolder {
        private ItemCompetition1Binding binding;

        public CompetitionViewHolder(ItemCompetition1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
