/*
 * Binds the teams the user has joined into RecyclerView rows through data binding. Each row shows
 * a circle-cropped team icon, the team name, a captain badge, a member count and a place. Tapping
 * a row opens the team detail screen with that team's id. The list is held by reference and only
 * read, so callers must notify the adapter after they change it.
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
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.JoinedTeamBean;
import com.valvovik.football.databinding.ItemMyJoinedTeamBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * describe：我加入的球队
 */
public class MyJoinedTeamAdapter extends RecyclerView.Adapter<MyJoinedTeamAdapter.MyJoinedTeamViewHolder> {

    private Context context;
    private List<JoinedTeamBean> list;

    public MyJoinedTeamAdapter(Context context, List<JoinedTeamBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyJoinedTeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row to the parent itself;
        // the holder keeps the binding so that bind calls reach the views without lookups.
        ItemMyJoinedTeamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_joined_team, parent, false);
        return new MyJoinedTeamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyJoinedTeamViewHolder holder, int position) {
        final JoinedTeamBean bean = list.get(position);
        // Null entries still count in getItemCount, but nothing is bound for them.
        if (bean != null) {
            // The team logo drawable is shown while the icon loads and also when the icon fails or
            // is null.
            Glide.with(context).load(bean.getIcon()).apply(new RequestOptions().transform(new CircleCrop()).
                    error(R.drawable.ic_team_logo).placeholder(R.drawable.ic_team_logo)).into(holder.binding.ivTakeTeam);
            holder.binding.tvTeamName.setText(bean.getName());
            // Only the exact string "1" shows the captain badge. Null or any other value hides it,
            // which also resets a recycled row.
            if (TextUtils.equals("1", bean.getIsCaptain())) {
                holder.binding.icIsCaptain.setVisibility(View.VISIBLE);
            } else {
                holder.binding.icIsCaptain.setVisibility(View.GONE);
            }
            holder.binding.tvTeamMemberNum.setText(bean.getPlayerNums() + "人");
            //如果省市有空或者都为空，则直接显示空字符串
            if (TextUtils.isEmpty(bean.getProvinceName()) || TextUtils.isEmpty(bean.getCityName())) {
                holder.binding.tvTeamAddress.setText("");
            } else {
                //如果省市相同，则直接显示城市信息
                if (TextUtils.equals(bean.getProvinceName(), bean.getCityName())) {
                    holder.binding.tvTeamAddress.setText(bean.getCityName());
                } else {
                    // Example: province "Hubei" and city "Wuhan" give "Hubei Wuhan".
                    holder.binding.tvTeamAddress.setText(bean.getProvinceName() + " " + bean.getCityName());
                }
            }
            // A new listener is set on every bind, so the captured bean is always the one this row
            // now shows.
            holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(context, bean.getTeamId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    public class MyJoinedTeamViewHolder extends RecyclerView.ViewHolder {

        ItemMyJoinedTeamBinding binding;

        public MyJoinedTeamViewHolder(ItemMyJoinedTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
