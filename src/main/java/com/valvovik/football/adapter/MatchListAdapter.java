/*
 * Renders one team's player roster for a match as a RecyclerView list, driven by the int `type`: 1
 * fills the main-team row layout, 2 fills the guest-team row, and 3 shows only an empty
 * placeholder. getItemCount and onBindViewHolder share `type`. When the list is null or empty,
 * getItemCount switches `type` to 3 and reports one row, so that single bound row is the
 * placeholder and not an index into the list. Calling setType later changes the side and rebinds
 * every row.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ItemMatchListBinding;
import com.valvovik.football.util.ConstantUtil;

import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchListHolder> {


    /**
     * Context used to inflate rows and to resolve colour resources.
     */
    private Context mContext;
    /**
     * Holds the caller's list reference, not a copy, so later changes to that list appear after a
     * notify call.
     */
    private List<PlayerInfoBean> data;
    /**
     * Which side to display: 1 is the main team, 2 the guest team, 3 the empty placeholder;
     * getItemCount also writes it.
     */
    private int type;

    public MatchListAdapter(Context context, List<PlayerInfoBean> listData, int type) {
        this.mContext = context;
        this.data = listData;
        this.type = type;
    }

    /**
     * Replaces the display side and calls notifyDataSetChanged, so rows already on screen are
     * bound again through the new branch.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public MatchListAdapter.MatchListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMatchListBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_match_list,
                        parent, false);
        return new MatchListHolder(binding);
    }

    @Override
    public void onBindViewHolder(MatchListHolder holder, final int position) {
        // The placeholder branch never reads the list, which is what lets getItemCount report one
        // row for an empty list.
        if (type == 3) {
            holder.binding.llMainTeam.setVisibility(View.GONE);
            holder.binding.llGuestTeam.setVisibility(View.GONE);
            holder.binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            // Any type other than 3 reads the list at this position, so the list must hold that
            // index; a type outside 1 to 3 only hides the placeholder and leaves both team rows as
            // they were.
            PlayerInfoBean data = this.data.get(position);
            holder.binding.tvEmpty.setVisibility(View.GONE);
            if (type == 1) {
                holder.binding.llMainTeam.setVisibility(View.VISIBLE);
                holder.binding.llGuestTeam.setVisibility(View.GONE);
                holder.binding.tvMainTeamClothesNum.setText(data.getClothesNum());
                holder.binding.tvMainTeamPlayerName.setText(data.getName());
                // A position value of 1 gets the first label with the color_7ECEF4 resource; every
                // other value, including 0, gets the second label with color_CCE198.
                if (data.getPlayerPosition() == 1) {
                    holder.binding.tvMainTeamPlayerPosition.setText("首发");
                    holder.binding.tvMainTeamPlayerPosition.setTextColor(mContext.getResources()
                                                                                 .getColor(R
                                                                                                   .color.color_7ECEF4));
                } else {
                    holder.binding.tvMainTeamPlayerPosition.setText("替补");
                    holder.binding.tvMainTeamPlayerPosition.setTextColor(mContext.getResources()
                                                                                 .getColor(R
                                                                                                   .color.color_CCE198));
                }
                // The site background is the resource id returned by
                // ConstantUtil.getPlayerSiteBackground for the player's site value.
                holder.binding.tvMainTeamPlayerSite.setBackgroundResource(ConstantUtil
                                                                                  .getPlayerSiteBackground(data
                                                                                                                   .getSite()));
            } else if (type == 2) {
                // The guest branch mirrors the main-team branch field for field, but on the guest
                // views.
                holder.binding.llGuestTeam.setVisibility(View.VISIBLE);
                holder.binding.llMainTeam.setVisibility(View.GONE);

                holder.binding.tvGuestTeamClothesNum.setText(data.getClothesNum());
                holder.binding.tvGuestTeamPlayerName.setText(data.getName());
                if (data.getPlayerPosition() == 1) {
                    holder.binding.tvGuestTeamPlayerPosition.setText("首发");
                    holder.binding.tvGuestTeamPlayerPosition.setTextColor(mContext.getResources()
                                                                                  .getColor(R
                                                                                                    .color.color_7ECEF4));
                } else {
                    holder.binding.tvGuestTeamPlayerPosition.setText("替补");
                    holder.binding.tvGuestTeamPlayerPosition.setTextColor(mContext.getResources()
                                                                                  .getColor(R
                                                                                                    .color.color_CCE198));
                }
                holder.binding.tvGuestTeamPlayerSite.setBackgroundResource(ConstantUtil
                                                                                   .getPlayerSiteBackground(data
                                                                                                                    .getSite()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data forces type to 3 and returns 1; for example, a null list yields one
        // placeholder row. The type stays 3 until setType is called, even if rows are added to the
        // list later.
        if (data == null || data.size() == 0) {
            type = 3;
            return 1;
        }
        return data.size();
    }

    /**
     * Keeps the generated binding so bind calls reach the row's views directly.
     */
    public class MatchListHolder extends RecyclerView.ViewHolder {
        private ItemMatchListBinding binding;

        public MatchListHolder(ItemMatchListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
