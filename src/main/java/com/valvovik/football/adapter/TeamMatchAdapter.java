/*
 * Binds ProcessBean match entries to item_team_match rows in two modes. The mode is chosen by the
 * `from` string and the match status. When `from` is "match" and the status is not 6, a row shows
 * only the match title and type, and its schedule block is hidden. In every other case the row
 * shows the full fixture: process title, both teams with logos, score or VS, time and address.
 * Logo taps open TeamDetailActivity, taps on the name row open a cup or league schedule screen by
 * match type, and taps on the schedule block go to the listener set through
 * setOnItemClickListener.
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
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.ScheduleActivity;
import com.valvovik.football.activity.TeamCupScheduleActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.ItemTeamMatchBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamMatchAdapter extends RecyclerView.Adapter<TeamMatchAdapter.TeamMatchViewHolder> {


	private Context context;
	private List<ProcessBean> data;
	/**
	 * Only the value "match" changes the layout. Null or any other value always gives the full
	 * fixture row.
	 */
	private String from;

	public TeamMatchAdapter(Context context, List<ProcessBean> data,String from) {
		this.context = context;
		this.data = data;
		this.from = from;
	}

	@Override
	public TeamMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemTeamMatchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_team_match, parent, false);
		return new TeamMatchViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(TeamMatchViewHolder holder, int position) {
		final ProcessBean processBean = data.get(position);

		// Match statuses 1 to 7 each choose a status icon. Any other value leaves the icon
		// untouched, so a recycled row keeps the previous match's icon.
		if(processBean.getMatchStatus()==1){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_shenhezhong));
		}else if(processBean.getMatchStatus()==2){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_bansaibeiju));
		}else if(processBean.getMatchStatus()==3){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_weikaishi));
		}else if(processBean.getMatchStatus()==4){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_baomingzhong));
		}else if(processBean.getMatchStatus()==5){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_baomingjieshu));
		}else if(processBean.getMatchStatus()==6){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_jinxingzhong));
		}else if(processBean.getMatchStatus()==7){
			holder.binding.ivMatchStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_event_match_status_yijieshu));
		}

		// The compact mode applies only when `from` is "match" and the match is not status 6. For
		// example, status 6 with from "match" still takes the full branch.
		if (TextUtils.equals(from,"match") && processBean.getMatchStatus() != 6){
			// Hiding the schedule block also blocks its click listener, because a GONE view gets
			// no touches.
			holder.binding.rlScheduleInfo.setVisibility(View.GONE);
			holder.binding.rlSchedule.setBackgroundColor(context.getResources().getColor(R.color.color_000000));
			//赛事排程名称
			holder.binding.tvMatchName.setText(processBean.getMatchTitle());
			// Only the exact strings "杯赛" and "联赛" set a type icon. Any other type keeps whatever
			// icon the reused row had.
			if (TextUtils.equals(processBean.getMatchType(),"杯赛")){
				holder.binding.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_beisai));
			}else if(TextUtils.equals(processBean.getMatchType(),"联赛")){
				holder.binding.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_liansai));
			}
		}else{
			// Visibility and background are restored here, because the holder may have been shown
			// in compact mode before.
			holder.binding.rlScheduleInfo.setVisibility(View.VISIBLE);
			holder.binding.rlSchedule.setBackground(context.getResources().getDrawable(R.drawable.ic_bg_group_match));
			//赛事排程名称
			holder.binding.tvMatchName.setText(processBean.getProcessTitle());
			if (TextUtils.equals(processBean.getMatchType(),"杯赛")){
				holder.binding.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_beisai));
			}else if(TextUtils.equals(processBean.getMatchType(),"联赛")){
				holder.binding.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_liansai));
			}

			RequestOptions requestOptions = new RequestOptions();
			// One options object serves both team logos: the team-logo placeholder and error
			// image, cropped to a circle.
			requestOptions=requestOptions.placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop());
			Glide.with(context).load(processBean.getMasterTeamIcon()).apply(requestOptions).into(holder.binding.ivMainTeam);
			Glide.with(context).load(processBean.getGuestTeamIcon()).apply(requestOptions).into(holder.binding.ivGuestTeam);

			//主队名称
			if(StringUtil.isEmpty(processBean.getMasterTeamName())){
				// An empty master team name, as judged by StringUtil.isEmpty, is shown as "待定".
				holder.binding.tvMainTeam.setText("待定");
			}else{
				holder.binding.tvMainTeam.setText(processBean.getMasterTeamName());
			}
			//客队名称
			if(StringUtil.isEmpty(processBean.getGuestTeamName())){
				// The guest team name gets the same "待定" fallback when empty.
				holder.binding.tvGuestTeam.setText("待定");
			}else{
				holder.binding.tvGuestTeam.setText(processBean.getGuestTeamName());
			}
			//比赛进度，vs显示，比分显示
			if(StringUtil.isEmpty(processBean.getScore())){
				// With no score, the VS image takes the score's place. Both branches set both
				// views, so recycling never leaves both visible.
				holder.binding.tvScore.setVisibility(View.GONE);
				holder.binding.ivVs.setVisibility(View.VISIBLE);
			}else{
				holder.binding.ivVs.setVisibility(View.GONE);
				holder.binding.tvScore.setVisibility(View.VISIBLE);
				//比赛比分
				holder.binding.tvScore.setText(processBean.getScore());
			}
			//比赛时间
			if (processBean.getGameStatus() == 3){
				// This uses gameStatus, a separate field from matchStatus. The value 3 replaces
				// the start time with "已结束".
				holder.binding.tvMatchTime.setText("已结束");
			}else{
				holder.binding.tvMatchTime.setText(processBean.getMatchStartTime());
			}
			//比赛地点显示
			if(!StringUtil.isEmpty(processBean.getMatchAddress())){
				// The address is set when present; otherwise the text is cleared.
				holder.binding.tvMatchAddress.setText(processBean.getMatchAddress());
			}else{
				holder.binding.tvMatchAddress.setText("");
			}
		}

		// Logo click handlers are attached in both modes, and they read the IDs of the bean bound
		// in this call.
		holder.binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				TeamDetailActivity.startActivity(context,processBean.getMasterTeamId());
			}
		});
		holder.binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				TeamDetailActivity.startActivity(context,processBean.getGuestTeamId());
			}
		});

		// The tap goes to the external listener only if one has been set. Without one it is
		// ignored.
		holder.binding.rlScheduleInfo.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				if(onItemClicklistener!=null){
					onItemClicklistener.onItemClick(processBean);
				}
			}
		});

		holder.binding.rlName.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				// A cup match opens TeamCupScheduleActivity with the whole bean. A league match
				// opens ScheduleActivity with its ID and title. Any other type does nothing.
				if (TextUtils.equals(processBean.getMatchType(),"杯赛")){
					TeamCupScheduleActivity.startActivity(context,processBean,1);
				}else if(TextUtils.equals(processBean.getMatchType(),"联赛")){
					ScheduleActivity.startActivity(context,processBean.getMatchId(),processBean.getMatchTitle(),1);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows.
		return data == null ? 0 : data.size();
	}

	static class TeamMatchViewHolder extends RecyclerView.ViewHolder{

		private ItemTeamMatchBinding binding;

		public TeamMatchViewHolder(ItemTeamMatchBinding binding) {
			super(binding.getRoot());
			this.binding  = binding;
		}
	}

	/**
	 * Implemented by the screen that shows this list to handle taps on a row's schedule block.
	 */
	public interface  OnItemClicklistener{
		void onItemClick(ProcessBean processBean);
	}

	/**
	 * Null until setOnItemClickListener is called. Clicks are dropped while it is null.
	 */
	private  OnItemClicklistener onItemClicklistener;

	public void setOnItemClickListener(OnItemClicklistener onItemClicklistener){
		this.onItemClicklistener = onItemClicklistener;
	}
}
