/*
 * Binds a list of NearOrHotTeamBean to data-bound item_team_layout rows in a RecyclerView. Each
 * row shows the team name, the area, a player count and a round logo. Tapping the row opens
 * TeamDetailActivity with the team's ID. A null list shows no rows.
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
import com.valvovik.football.databinding.ItemTeamLayoutBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamItemAdapter extends RecyclerView.Adapter<com.valvovik.football.adapter.TeamItemAdapter.TeamItemViewHolder> {

	private Context context;
	private List<NearOrHotTeamBean> data;


	public TeamItemAdapter(Context context, List<NearOrHotTeamBean> data) {
		this.context = context;
		// The caller's list is kept by reference, so changes made to it appear after a notify
		// call.
		this.data = data;
	}

	@Override
	public TeamItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemTeamLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_team_layout, parent, false);
		return new TeamItemViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(TeamItemViewHolder viewHolder, int position) {
		final NearOrHotTeamBean bean = data.get(position);
		viewHolder.binding.tvTeamName.setText(bean.getName());
		// When the province and city are equal (TextUtils.equals is also true when both are null),
		// the name is shown once. Otherwise both are shown, separated by two spaces, e.g. "P  C".
		if (TextUtils.equals(bean.getProvinceName(),bean.getCityName())){
			viewHolder.binding.tvTeamArea.setText(bean.getProvinceName());
		}else{
			viewHolder.binding.tvTeamArea.setText(bean.getProvinceName()+"  "+bean.getCityName());
		}
		// The count is followed by the "个球员" suffix, so 11 shows "11个球员".
		viewHolder.binding.tvTeamPerson.setText(bean.getPeopleNumber()+"个球员");
		// The load is tied to the logo view's own context. The team logo serves as both
		// placeholder and error image, circle-cropped.
		Glide.with(viewHolder.binding.ivTeamLogo.getContext()).load(bean.getIcon()).apply(new RequestOptions().error(R.drawable.ic_team_logo).placeholder(R.drawable.ic_team_logo).circleCrop()).into(viewHolder.binding.ivTeamLogo);

		// The bean is captured as final, so a click opens the team bound at the time, even after
		// the row is recycled and rebound.
		viewHolder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				TeamDetailActivity.startActivity(context,bean.getId());
			}
		});
	}

	@Override
	public int getItemCount() {
		return data != null ? data.size() : 0;
	}

	class TeamItemViewHolder extends RecyclerView.ViewHolder {

		private ItemTeamLayoutBinding binding;

		public TeamItemViewHolder(ItemTeamLayoutBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
