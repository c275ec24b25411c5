/*
 * Binds TeamMatchAllBean.MatchDtoListBean entries to data-bound item_team_match_all rows in a
 * RecyclerView. Each row shows a status icon, the match title and a cup or league icon. Tapping
 * the row hands the bean to the listener set through setOnItemClickListener, or does nothing if no
 * listener is set.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.bean.TeamMatchAllBean;
import com.valvovik.football.databinding.ItemTeamMatchAllBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamMatchAllAdapter extends RecyclerView.Adapter<TeamMatchAllAdapter.TeamMatchAllViewHolder> {

	private Context context;
	/**
	 * The caller's list is kept by reference. A null list is allowed and shows no rows.
	 */
	private List<TeamMatchAllBean.MatchDtoListBean> data;


	public TeamMatchAllAdapter(Context context, List<TeamMatchAllBean.MatchDtoListBean> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public TeamMatchAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemTeamMatchAllBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_team_match_all, parent, false);
		return new TeamMatchAllViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(TeamMatchAllViewHolder holder, int position) {
		final TeamMatchAllBean.MatchDtoListBean bean = data.get(position);

		// Statuses 1 to 7 map to the same status icons as in TeamMatchAdapter. Any other value
		// leaves the icon that the recycled row already shows.
		if(bean.getMatchStatus() == 1){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_shenhezhong));
		}else if(bean.getMatchStatus() == 2){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_bansaibeiju));
		}else if(bean.getMatchStatus() == 3){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_weikaishi));
		}else if(bean.getMatchStatus() == 4){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_baomingzhong));
		}else if(bean.getMatchStatus() == 5){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_baomingjieshu));
		}else if(bean.getMatchStatus() == 6){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_jinxingzhong));
		}else if(bean.getMatchStatus() == 7){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yijieshu));
		}
		holder.binding.tvMatchName.setText(bean.getMatchTitle());
		// Only "杯赛" and "联赛" set a type icon. Other types keep the previous image.
		if (TextUtils.equals(bean.getMatchType(),"杯赛")){
			holder.binding.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_beisai));
		}else if(TextUtils.equals(bean.getMatchType(),"联赛")){
			holder.binding.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_liansai));
		}

		// The bean is captured as final, so the listener receives the match bound to this row at
		// bind time.
		holder.binding.rlMatch.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				// Null-checked because a listener may never have been set. A tap is then ignored.
				if (onItemClicklistener!=null){
					onItemClicklistener.onItemClick(bean);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	static class TeamMatchAllViewHolder extends RecyclerView.ViewHolder{

		private ItemTeamMatchAllBinding binding;

		public TeamMatchAllViewHolder(ItemTeamMatchAllBinding binding) {
			super(binding.getRoot());
			this.binding  = binding;
		}
	}

	/**
	 * Implemented by the screen that shows this list to react to a tapped match.
	 */
	public interface  OnItemClicklistener{
		void onItemClick(TeamMatchAllBean.MatchDtoListBean bean);
	}

	/**
	 * Stays null until setOnItemClickListener is called. It can be replaced at any time, and rows
	 * use the current value when they are tapped.
	 */
	private  OnItemClicklistener onItemClicklistener;

	public void setOnItemClickListener(OnItemClicklistener onItemClicklistener){
		this.onItemClicklistener = onItemClicklistener;
	}
}
