/*
 * Turns a list of NearOrHotTeamBean entries into rows showing the team name, area, player count
 * and a circular logo. Tapping the logo opens TeamDetailActivity for the team's id. Tapping the
 * row sends the adapter position to the ONItemViewClickListener, and the caller can look that
 * position up through getData(), which returns the list the adapter holds.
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
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.NearOrHotTeamBean;
import com.valvovik.football.databinding.ItemTeamNameLayoutBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamNameAdapter extends RecyclerView.Adapter<TeamNameAdapter.TeamItemViewHolder> {

    private Context context;
    private List<NearOrHotTeamBean> data;
    /**
     * Optional; while null, row taps do nothing.
     */
    private ONItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(ONItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public TeamNameAdapter(Context context, List<NearOrHotTeamBean> teamBeanList) {
        this.context = context;
        this.data = teamBeanList;
    }

    /**
     * Returns the stored list itself, so changes made through it appear only after the caller
     * notifies the adapter.
     */
    public List<NearOrHotTeamBean> getData() {
        return data;
    }

    @Override
    public TeamItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTeamNameLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_team_name_layout, parent, false);
        return new TeamItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamItemViewHolder holder, final int position) {
        final NearOrHotTeamBean bean = data.get(position);
        holder.binding.tvTeamName.setText(bean.getName());
        // When province and city are equal, the province is shown once, so "X" and "X" give "X".
        // Otherwise both names are shown, separated by two spaces, for example "X  Y".
        if (TextUtils.equals(bean.getProvinceName(), bean.getCityName())) {
            holder.binding.tvTeamArea.setText(bean.getProvinceName());
        } else {
            holder.binding.tvTeamArea.setText(bean.getProvinceName() + "  " + bean.getCityName());
        }
        // getPeopleNumber() is joined in front of "个球员" by string concatenation.
        holder.binding.tvTeamPerson.setText(bean.getPeopleNumber() + "个球员");
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_team_logo)
                .placeholder(R.drawable.ic_team_logo)
                .circleCrop();
        // Glide is started with the image view's context, while the click handler below uses the
        // adapter's context.
        Glide.with(holder.binding.ivTeamLogo.getContext())
                .load(bean.getIcon())
                .apply(options)
                .into(holder.binding.ivTeamLogo);

        holder.binding.ivTeamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context, bean.getId());
            }
        });

        // Reports the position captured when this row was bound, not one looked up at tap time.
        holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }


    /**
     * Keeps the row binding so onBindViewHolder can reach its views.
     */
    class TeamItemViewHolder extends RecyclerView.ViewHolder {

        private ItemTeamNameLayoutBinding binding;

        public TeamItemViewHolder(ItemTeamNameLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ONItemViewClickListener {
        void onItemClick(int position);
    }

}
