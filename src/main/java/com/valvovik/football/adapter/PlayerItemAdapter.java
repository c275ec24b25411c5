/*
 * Turns a list of PlayerInfoBean entries into player rows for a RecyclerView, one inflated
 * item_find_player binding per view holder. onBindViewHolder fills the name, area, match count,
 * position badge and round avatar from the bean at that position, and a row tap opens
 * PlayerInfoActivity with that player's id. The list is kept by reference, so a caller that
 * changes it must notify the adapter itself.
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
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ItemFindPlayerBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class PlayerItemAdapter extends RecyclerView.Adapter<PlayerItemAdapter.PlayerItemViewHolder> {
	/**
	 * The same list object the caller passed in; null is allowed and counts as zero rows in
	 * getItemCount.
	 */
	private List<PlayerInfoBean> data;
	private Context context;
	
	public PlayerItemAdapter(Context context, List<PlayerInfoBean> data) {
		this.context = context;
		this.data = data;
	}
	
	@Override
	public PlayerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemFindPlayerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_find_player,
				parent, false);
		return new PlayerItemViewHolder(binding);
	}
	
	@Override
	public void onBindViewHolder(PlayerItemViewHolder holder, int position) {
		final PlayerInfoBean bean = data.get(position);
		holder.binding.tvPlayerName.setText(bean.getName());
		// Area text: an empty province gives the fixed placeholder text, a province equal to the
		// city shows the city once, and otherwise both are joined by a space, e.g. province A and
		// city B give "A B".
		if (!TextUtils.isEmpty(bean.getProvinceName())) {
			if (TextUtils.equals(bean.getProvinceName(), bean.getCityName())) {
				holder.binding.tvPlayerArea.setText(bean.getCityName());
			} else {
				holder.binding.tvPlayerArea.setText(bean.getProvinceName() + " " + bean.getCityName());
			}
		} else {
			holder.binding.tvPlayerArea.setText("未设置");
		}
		holder.binding.tvPlayerSession.setText(bean.getJoinMatchNum() + "场");
		// Both branches set visibility because holders are recycled; without the GONE branch, a
		// row with no site would keep the badge of a player bound earlier.
		if (!StringUtil.isEmpty(bean.getSite())) {
			holder.binding.tvPlayerPosition.setVisibility(View.VISIBLE);
			holder.binding.tvPlayerPosition.setBackgroundResource(ConstantUtil.getPlayerSiteBackground(bean.getSite()));
		} else {
			holder.binding.tvPlayerPosition.setVisibility(View.GONE);
		}
		Glide.with(holder.binding.ivPlayerHead.getContext()).load(bean.getPhoto()).apply(new RequestOptions()
				.error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)
				.circleCrop()).into(holder.binding.ivPlayerHead);
		// The bean is captured as final, so the click opens the player bound to this row at bind
		// time.
		holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				PlayerInfoActivity.startActivity(context, bean.getId());
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return data != null ? data.size() : 0;
	}
	
	class PlayerItemViewHolder extends RecyclerView.ViewHolder {
		
		private ItemFindPlayerBinding binding;
		
		public PlayerItemViewHolder(ItemFindPlayerBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
