/*
 * Displays a list of match team entries, each row showing a circular team logo loaded with Glide
 * and the team name. Rows are built from data-bound item layouts held by MatchTeamViewHolder. Taps
 * on the player text and on the logo go to an optional OnItemClicklistener along with the row's
 * position, so the host decides what each tap does.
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
import com.valvovik.football.R;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.databinding.ItemMatchTeamBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class MatchTeamAdapter extends RecyclerView.Adapter<MatchTeamAdapter.MatchTeamViewHolder> {
    /**
     * This listener is optional. While it is null, taps on rows are ignored rather than forwarded.
     */
    private OnItemClicklistener onItemClicklistener;

    /**
     * Both callbacks receive the position captured when the row was bound. The host must look the
     * entry up in its own list to act on it.
     */
    public interface OnItemClicklistener {
        void onItemClick(int position);

        void onItemLogoClick(int position);
    }

    private Context context;
    /**
     * The list is stored by reference as passed in. getItemCount treats null as an empty list.
     */
    private List<EventDetailBean.MatchTeamDtoListBean> data;

    public MatchTeamAdapter(Context context, List<EventDetailBean.MatchTeamDtoListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MatchTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        ItemMatchTeamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_match_team, parent, false);
        return new MatchTeamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchTeamViewHolder holder, int position) {
        EventDetailBean.MatchTeamDtoListBean matchTeamDtoListBean = data.get(position);
        // Placeholder and error both fall back to the default team logo, so a row with a missing
        // or failing icon URL still shows an image. That image is cropped to a circle like a
        // loaded one.
        RequestOptions requestOptions =new RequestOptions();
        requestOptions=requestOptions.placeholder(R.drawable.ic_team_logo);
        requestOptions= requestOptions.error(R.drawable.ic_team_logo);
        RequestOptions centerCrop=requestOptions.transform(new CircleCrop());
        Glide.with(context).load(matchTeamDtoListBean.getIcon()).apply(centerCrop).into(holder.binding.ivTeamLogo);
        holder.binding.tvTeamName.setText(matchTeamDtoListBean.getTeamName());
        // Only tvTeamPlayer triggers onItemClick, not the whole row.
        holder.binding.tvTeamPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClicklistener!=null){
                    onItemClicklistener.onItemClick(position);
                }
            }
        });
        holder.binding.ivTeamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClicklistener!=null){
                    onItemClicklistener.onItemLogoClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The click handlers read this field at tap time, so a listener set after binding still takes
     * effect, and the most recently set one wins.
     */
    public void setOnItemClickListener(OnItemClicklistener onItemClickListener) {
        this.onItemClicklistener = onItemClickListener;
    }

    static class MatchTeamViewHolder extends RecyclerView.ViewHolder {
        private ItemMatchTeamBinding binding;

        public MatchTeamViewHolder(ItemMatchTeamBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
