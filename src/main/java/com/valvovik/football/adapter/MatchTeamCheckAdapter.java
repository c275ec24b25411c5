/*
 * Binds MatchTeamCheckBean entries into rows showing a circular logo, the team name, a player
 * count and a location. Tapping the logo or the name opens TeamDetailActivity for that team
 * directly. The number-list, agree and refuse controls instead pass the whole bean to an optional
 * OnItemOptionsClickListener, so the host carries out the action. Each bind captures the row's
 * bean in its click handlers, so a recycled holder acts on the entry it currently shows.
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
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.MatchTeamCheckBean;
import com.valvovik.football.databinding.ItemMatchTeamCheckBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class MatchTeamCheckAdapter extends RecyclerView.Adapter<MatchTeamCheckAdapter.MatchTeamCheckViewHloder> {
    private Context context;
    /**
     * The list is kept by reference, and a null list yields zero rows.
     */
    private List<MatchTeamCheckBean> data;

    public void setOnItemOptionsClickListener(OnItemOptionsClickListener onItemOptionsClickListener) {
        this.onItemOptionsClickListener = onItemOptionsClickListener;
    }

    /**
     * Every callback gets the bean itself rather than a position, so it refers to the entry shown
     * when the row was bound.
     */
    public interface OnItemOptionsClickListener {
        void seeNumber(MatchTeamCheckBean bean);
        void agree(MatchTeamCheckBean bean);
        void refuse(MatchTeamCheckBean bean);
    }

    /**
     * This is null until setOnItemOptionsClickListener is called, and until then the three option
     * controls do nothing.
     */
    private OnItemOptionsClickListener onItemOptionsClickListener;

    public MatchTeamCheckAdapter(Context context, List<MatchTeamCheckBean> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public MatchTeamCheckViewHloder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMatchTeamCheckBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_match_team_check, parent, false);
        return new MatchTeamCheckViewHloder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchTeamCheckViewHloder holder, int position) {
        MatchTeamCheckBean bean = data.get(position);
        holder.binding.tvTeamName.setText(bean.getTeamName());
        // Glide.with(view) ties the load to the view's host. Placeholder and error both use the
        // default team logo, and the result is cropped to a circle.
        Glide.with(holder.binding.ivTeamLogo)
                .load(bean.getIcon())
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .error(R.drawable.ic_team_logo)
                        .placeholder(R.drawable.ic_team_logo))
                .into(holder.binding.ivTeamLogo);
        // Values are concatenated as they are, so a null count appears as the text null between
        // the fixed label and suffix.
        holder.binding.tvPlayerNum.setText("球员数：" + bean.getPeopleNumber() + "人");
        // Province and city are joined with a single space after the fixed label, and a null part
        // appears as null.
        holder.binding.tvCity.setText("所在地：" + bean.getProvince() + " " + bean.getCityName());
        // Logo and name both lead to the same team detail screen, started with this adapter's
        // context and the bean's team id.
        holder.binding.ivTeamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context,bean.getTeamId());
            }
        });
        holder.binding.tvTeamName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context,bean.getTeamId());
            }
        });
        holder.binding.tvNumberList.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemOptionsClickListener!=null){
                    onItemOptionsClickListener.seeNumber(bean);
                }
            }
        });
        holder.binding.tvAgree.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemOptionsClickListener!=null){
                    onItemOptionsClickListener.agree(bean);
                }
            }
        });
        holder.binding.tvRefuse.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemOptionsClickListener!=null){
                    onItemOptionsClickListener.refuse(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter
     * instance.
     */
    class MatchTeamCheckViewHloder extends RecyclerView.ViewHolder {
        private ItemMatchTeamCheckBinding binding;

        public MatchTeamCheckViewHloder(ItemMatchTeamCheckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
