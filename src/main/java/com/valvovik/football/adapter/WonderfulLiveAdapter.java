/*
 * Fills a RecyclerView list of match cards from a list of LiveBean items. onCreateViewHolder
 * inflates a data-binding layout and wraps the binding in a holder. onBindViewHolder reads each
 * bean's live DTO and process DTO to set the highlight image, status icon, team logos, names,
 * match title, scores and time. The context passed in is used both for inflation and for starting
 * the detail screen on a click. The list is read in place, so changes to it show only after the
 * adapter is notified.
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
import com.valvovik.football.activity.CompetitionDetailActivity;
import com.valvovik.football.bean.LiveBean;
import com.valvovik.football.databinding.ItemWonderfulLiveListBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class WonderfulLiveAdapter extends RecyclerView.Adapter<WonderfulLiveAdapter.WonderfulLiveViewHolder> {

  /**
   * Used both to inflate item layouts and as the launch context for the detail screen.
   */
  private Context context;
  /**
   * Held by reference, not copied; it may be null, which getItemCount treats as an empty list.
   */
  private List<LiveBean> data;

  public WonderfulLiveAdapter(Context context, List<LiveBean> data) {
    this.context = context;
    this.data = data;
  }

  @Override
  public WonderfulLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    ItemWonderfulLiveListBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_wonderful_live_list,
            parent, false);
    return new WonderfulLiveViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(WonderfulLiveViewHolder holder, int position) {
    // Every view is set on each bind, with both branches of each condition covered, so a recycled
    // holder never keeps text or icons from its previous item.
    LiveBean liveBean = data.get(position);

    // Glide ties the request to the image view, so a new load on a recycled holder replaces the
    // earlier one; the default highlight drawable shows while loading and on failure.
    Glide.with(holder.binding.ivWonderfulLive)
        .load(liveBean.getTbMatchLiveOutputDto().getWonderfulMoment())
        .apply(new RequestOptions().placeholder(R.drawable.ic_wonderful_live_default)
            .error(R.drawable.ic_wonderful_live_default))
        .into(holder.binding.ivWonderfulLive);

    // Only a status of exactly 1 selects the playing icon; 0, 2 or any other value shows the resee
    // icon.
    if (liveBean.getTbMatchLiveOutputDto().getLiveStatus() == 1) {
      holder.binding.ivStatus.setImageResource(R.drawable.ic_wonderful_live_playing);
    } else {
      holder.binding.ivStatus.setImageResource(R.drawable.ic_wonderful_live_resee);
    }

    // Built once per bind and shared by both team-logo loads, with the team logo drawable as
    // placeholder and error image and a circle crop applied.
    RequestOptions options = new RequestOptions()
        .error(R.drawable.ic_team_logo)
        .placeholder(R.drawable.ic_team_logo)
        .centerCrop()
        .transform(new CircleCrop());

    Glide.with(holder.binding.ivMainTeam)
        .load(liveBean.getProcessDto().getMasterTeamIcon())
        .apply(options)
        .into(holder.binding.ivMainTeam);

    Glide.with(holder.binding.ivGuestTeam)
        .load(liveBean.getProcessDto().getGuestTeamIcon())
        .apply(options)
        .into(holder.binding.ivGuestTeam);

    holder.binding.tvMainTeam.setText(liveBean.getProcessDto().getMasterTeamName());
    holder.binding.tvGuestTeam.setText(liveBean.getProcessDto().getGuestTeamName());

    // Compares the match type with the league label. A league match gets the title plus its round,
    // so title L with rotation 3 gives "L-第3轮". Any other type appends the process group instead,
    // so group A gives "L-A".
    if (TextUtils.equals(liveBean.getProcessDto().getMatchType(), "联赛")) {
      holder.binding.tvMatchName.setText(
          liveBean.getProcessDto().getMatchTitle() + "-" + "第" + liveBean.getProcessDto()
              .getRotationId() + "轮");
    } else {
      holder.binding.tvMatchName.setText(
          liveBean.getProcessDto().getMatchTitle() + "-" + liveBean.getProcessDto()
              .getProcessGroup());
    }
    // A null or empty score shows as "0", so a match with no scores yet reads 0 and 0 rather than
    // blanks.
    if (TextUtils.isEmpty(liveBean.getTbMatchLiveOutputDto().getMasterScore())) {
      holder.binding.tvMainScore.setText("0");
    } else {
      holder.binding.tvMainScore.setText(liveBean.getTbMatchLiveOutputDto().getMasterScore());
    }
    if (TextUtils.isEmpty(liveBean.getTbMatchLiveOutputDto().getGuestScore())) {
      holder.binding.tvGuestScore.setText("0");
    } else {
      holder.binding.tvGuestScore.setText(liveBean.getTbMatchLiveOutputDto().getGuestScore());
    }

    holder.binding.tvTime.setText(liveBean.getTbMatchLiveOutputDto().getLiveDate());

    // The listener captures this position's bean, so a click opens the detail screen for the
    // process id bound here; each rebind sets a new listener over the old one.
    holder.binding.itemView.setOnClickListener(new OnNoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        CompetitionDetailActivity.startActivity(context, liveBean.getProcessId());
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero items, so onBindViewHolder is never called and data.get is never
    // reached.
    return data != null ? data.size() : 0;
  }

  /**
   * Keeps the generated binding so onBindViewHolder can reach each view as a field.
   */
  class WonderfulLiveViewHolder extends RecyclerView.ViewHolder {

    private ItemWonderfulLiveListBinding binding;

    public WonderfulLiveViewHolder(ItemWonderfulLiveListBinding binding) {
      // The binding's root becomes the itemView that RecyclerView recycles.
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
