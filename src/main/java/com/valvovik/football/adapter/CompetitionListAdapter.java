/*
 * Shows one row per player in a match lineup and lets the user mark each player as a starter or a
 * substitute. onBindViewHolder draws the photo, name, captain badge and site icon from a
 * PlayerInfoBean. It then wires the row's RadioGroup so that a checked change writes 1, 2 or 0
 * back into that same bean in the shared data list. After each such write the registered
 * OnCheckListener is told, and the caller reads the choices straight from the list it passed in.
 * setData swaps the list and redraws all rows.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ItemCompetitionListLayoutBinding;
import com.valvovik.football.util.ConstantUtil;

import java.util.List;

/**
 * 比赛人员列表
 */
public class CompetitionListAdapter extends RecyclerView.Adapter<CompetitionListAdapter.CompetitionViewHolder> {

    private Context mContext;
    /**
     * The radio listener changes beans of this list in place, so the caller sees the picks without
     * any getter.
     */
    private List<PlayerInfoBean> data;

    public CompetitionListAdapter(Context mContext, List<PlayerInfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setData(List<PlayerInfoBean> data) {
        this.data = data;
        // Redraws every row, since no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public CompetitionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCompetitionListLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_competition_list_layout, parent, false);
        return new CompetitionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CompetitionViewHolder holder, int position) {
        PlayerInfoBean playerInfoBean = data.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // Placeholder and error both use the default head, so a missing or failed photo still
        // shows it; CircleCrop makes the photo round.
        requestOptions = requestOptions.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .transform(new CircleCrop());
        Glide.with(mContext).load(playerInfoBean.getPhoto()).apply(requestOptions).into(holder.binding.ivPlayerHead);
        holder.binding.tvPlayerName.setText(playerInfoBean.getName());
        // ConstantUtil turns the site value into a drawable resource id for the position icon.
        holder.binding.ivPlayerPosition.setImageResource(ConstantUtil.getPlayerSiteBackground(playerInfoBean.getSite()));

        // Only the exact string "1" marks a captain; null or any other value counts as not
        // captain.
        if (TextUtils.equals(playerInfoBean.getIsCaptain(), "1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_duizhang);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
            // size is set first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.binding.tvPlayerName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Holders are reused, so without this a row once bound to a captain would keep the
            // badge.
            holder.binding.tvPlayerName.setCompoundDrawables(null, null, null, null);
        }

        //首发、替补
        holder.binding.rgPosition.setOnCheckedChangeListener(null);
        // The listener was removed just above, so the check or clearCheck below does not fire the
        // previous binding's listener and overwrite a bean while restoring state; 1 checks
        // rb_shoufa, 2 checks rb_tibu, and any other value leaves both unchecked.
        switch (playerInfoBean.getPlayerPosition()) {
            case 1:
                holder.binding.rgPosition.check(R.id.rb_shoufa);
                break;
            case 2:
                holder.binding.rgPosition.check(R.id.rb_tibu);
                break;
            default:
                holder.binding.rgPosition.clearCheck();
                break;
        }
        // The adapter position is stored as the group's view id so the listener can find its bean
        // with data.get(radioGroup.getId()); it is reset on every bind because holders move
        // between positions.
        holder.binding.rgPosition.setId(position);
        holder.binding.rgPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                PlayerInfoBean playerInfo = data.get(radioGroup.getId());
                // The checked id picks the value: rb_shoufa gives 1, rb_tibu gives 2, and any
                // other id, such as the one reported when the group is cleared, gives 0, matching
                // the cases read during bind.
                switch (i) {
                    case R.id.rb_shoufa:
                        playerInfo.setPlayerPosition(1);
                        break;
                    case R.id.rb_tibu:
                        playerInfo.setPlayerPosition(2);
                        break;
                    default:
                        playerInfo.setPlayerPosition(0);
                        break;
                }
                // onSelect carries no data and fires after the bean is updated, so the listener
                // can recount from the list.
                if (onCheckListener != null) {
                    onCheckListener.onSelect();
                }
            }
        });
    }

    /**
     * Optional; when it is null, position changes are still stored in the beans but no one is
     * told.
     */
    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onSelect();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    class CompetitionViewHolder extends RecyclerView.ViewHolder {

        private ItemCompetitionListLayoutBinding binding;

        public CompetitionViewHolder(ItemCompetitionListLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
