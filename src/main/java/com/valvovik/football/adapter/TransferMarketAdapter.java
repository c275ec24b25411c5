/*
 * Renders transfer-market posts in a RecyclerView, where each RecruitBean becomes one inflated
 * item_transfer_market row reached through its data binding. The int type given to the constructor
 * sets one layout mode for every row. A type of 1 shows the team block, team photos and recruiting
 * labels; any other value hides the team block and shows the contact and invite buttons with
 * player photos. Taps on names, avatars and logos open PlayerInfoActivity or TeamDetailActivity
 * directly. Contact, join, invite and photo taps go to the OnItemClickListener registered through
 * setOnItemClickListener, and each of those calls checks for null, so they do nothing until a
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
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.RecruitBean;
import com.valvovik.football.databinding.ItemTransferMarketBinding;
import com.valvovik.football.image.ItemImageClickListener;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class TransferMarketAdapter extends RecyclerView.Adapter<TransferMarketAdapter.TransferMarketViewHolder> {

    /**
     * Receiver for the actions the adapter does not handle itself; it may stay null, and then
     * contact, join, invite and photo taps are dropped.
     */
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Backing rows, kept by reference as passed to the constructor; getItemCount treats null as
     * zero rows.
     */
    private List<RecruitBean> data;
    /**
     * Display mode fixed for the adapter's life: 1 means team recruiting posts, any other value
     * means player posts.
     */
    private int type;

    public TransferMarketAdapter(Context mContext, List<RecruitBean> data, int type) {
        this.mContext = mContext;
        this.data = data;
        this.type = type;
    }

    @Override
    public TransferMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView adds the root itself, and wraps the
        // binding in a holder for later binds.
        ItemTransferMarketBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_transfer_market, parent, false);
        return new TransferMarketViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TransferMarketViewHolder holder, int position) {
        // Everything below runs on every bind, including recycled holders, so each view whose
        // state differs between modes is set in both branches; otherwise a reused row would keep
        // the previous row's visibility.
        final RecruitBean recruitBean = data.get(position);
        // Avatar and team logo requests each use one drawable as both placeholder and error and
        // crop to a circle, so a missing or failing URL still shows a round default image.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head).transform(new CircleCrop());
        RequestOptions options_team = new RequestOptions().placeholder(R.drawable.ic_team_logo)
                .error(R.drawable.ic_team_logo).transform(new CircleCrop());
        // type 1: team recruiting players; otherwise: player looking for a team
        if (type == 1) {
            holder.binding.tvMarketType.setText("#招募球员#");
            holder.binding.tvContactPlayer.setVisibility(View.GONE);
            holder.binding.tvInviteTeam.setVisibility(View.GONE);
            holder.binding.llTeamInfo.setVisibility(View.VISIBLE);
            holder.binding.tvTipPosition.setText("招募位置：");
            holder.binding.tvTipRequire.setText("招募要求：");
            holder.binding.tvTeamName.setText(recruitBean.getTeamName());
            Glide.with(mContext).load(recruitBean.getTeamLogo()).apply(options_team).into(holder.binding.ivTeamLogo);
            holder.binding.tvTeamName.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(mContext, recruitBean.getTeamId());
                }
            });
            holder.binding.ivTeamLogo.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TeamDetailActivity.startActivity(mContext, recruitBean.getTeamId());
                }
            });
            // The count is joined to a fixed label, so for example 11 is shown as "11个球员".
            holder.binding.tvTeamPlayerNumber.setText(recruitBean.getTeamAllPeopleNum() + "个球员");
            // The grid is shown only when StringUtil.isEmpty reports the team photo list as
            // present; the else branch hides it so a recycled row cannot keep an earlier post's
            // images.
            if (!StringUtil.isEmpty(recruitBean.getTeamPhotoUrl())) {
                holder.binding.nineGrid.setVisibility(View.VISIBLE);
                // A fresh GridImgAdapter is attached on each bind before the new image data is
                // handed to the grid.
                GridImgAdapter adapter = new GridImgAdapter();
                holder.binding.nineGrid.setAdapter(adapter);
                holder.binding.nineGrid.setImagesData(recruitBean.getTeamPhotoUrl());
                holder.binding.nineGrid.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                        // The viewer list is rebuilt from the bean rather than taken from the
                        // callback's list. It holds one entry per photo, in order, so index still
                        // points at the tapped image.
                        List<String> uriList = new ArrayList<>();
                        // Prefers each photo's protoUrl and falls back to attachUrl when protoUrl
                        // is empty; for example, an entry with an empty protoUrl and attachUrl
                        // "b.jpg" contributes "b.jpg".
                        for (int i = 0; i < recruitBean.getTeamPhotoUrl().size(); i++) {
                            if (StringUtil.isEmpty(recruitBean.getTeamPhotoUrl().get(i).getProtoUrl())) {
                                uriList.add(recruitBean.getTeamPhotoUrl().get(i).getAttachUrl());
                            } else {
                                uriList.add(recruitBean.getTeamPhotoUrl().get(i).getProtoUrl());
                            }
                        }

                        if (onItemClickListener != null) {
                            onItemClickListener.onThumbPictureClick(index, uriList);
                        }
                    }
                });
            } else {
                holder.binding.nineGrid.setVisibility(View.GONE);
            }
        } else {
            // Player mode hides the team block, shows the contact and invite buttons, and relabels
            // the same position and introduction fields that are filled below.
            holder.binding.tvMarketType.setText("#寻找球队#");
            holder.binding.tvContactPlayer.setVisibility(View.VISIBLE);
            holder.binding.tvInviteTeam.setVisibility(View.VISIBLE);
            holder.binding.llTeamInfo.setVisibility(View.GONE);
            holder.binding.tvTipPosition.setText("擅长位置：");
            holder.binding.tvTipRequire.setText("个人简介：");
            // Same grid handling as team mode, but fed from the player's own photo list.
            if (!StringUtil.isEmpty(recruitBean.getPlayerPhotoUrl())) {
                holder.binding.nineGrid.setVisibility(View.VISIBLE);
                GridImgAdapter adapter = new GridImgAdapter();
                holder.binding.nineGrid.setAdapter(adapter);
                holder.binding.nineGrid.setImagesData(recruitBean.getPlayerPhotoUrl());
                holder.binding.nineGrid.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                        // Builds the viewer list as in team mode, with protoUrl per photo or
                        // attachUrl when protoUrl is empty, in the same order so index still
                        // matches the tapped image.
                        List<String> uriList = new ArrayList<>();
                        for (int i = 0; i < recruitBean.getPlayerPhotoUrl().size(); i++) {
                            if (StringUtil.isEmpty(recruitBean.getPlayerPhotoUrl().get(i).getProtoUrl())) {
                                uriList.add(recruitBean.getPlayerPhotoUrl().get(i).getAttachUrl());
                            } else {
                                uriList.add(recruitBean.getPlayerPhotoUrl().get(i).getProtoUrl());
                            }
                        }

                        if (onItemClickListener != null) {
                            onItemClickListener.onThumbPictureClick(index, uriList);
                        }
                    }
                });
            } else {
                holder.binding.nineGrid.setVisibility(View.GONE);
            }
        }
        // The fields from here on are filled the same way in both modes.
        Glide.with(mContext).load(recruitBean.getPlayerImg()).apply(options).into(holder.binding.ivHead);
        holder.binding.tvName.setText(recruitBean.getPlayerName());
        holder.binding.tvName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(mContext, recruitBean.getPlayerId());
            }
        });
        holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(mContext, recruitBean.getPlayerId());
            }
        });
        holder.binding.tvTime.setText(recruitBean.getCreateTimeFormat());
        holder.binding.tvRequestPosition.setText(recruitBean.getPosition());
        // TextUtils.equals also treats two nulls as equal. When province and city match, the city
        // is shown once; otherwise both are shown, for example province "Guangdong" and city
        // "Shenzhen" give "Guangdong Shenzhen".
        if (TextUtils.equals(recruitBean.getProvinceName(), recruitBean.getCityName())) {
            holder.binding.tvRequestAddress.setText(recruitBean.getCityName());
        } else {
            holder.binding.tvRequestAddress.setText(recruitBean.getProvinceName() + " " + recruitBean.getCityName());
        }
        holder.binding.tvRequire.setText(recruitBean.getIntroduce());
        // tvContactPlayer is visible only in player mode, while tvContact is wired in both modes;
        // both report the same bean through onContactClick.
        holder.binding.tvContactPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onContactClick(recruitBean);
                }
            }
        });
        holder.binding.tvContact.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onContactClick(recruitBean);
                }
            }
        });
        // Join taps go to onApplyTeamClick and invite taps, whose button is visible only in player
        // mode, go to onInviteJoinClick; the listener decides what happens next.
        holder.binding.tvJoin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onApplyTeamClick(recruitBean);
                }
            }
        });
        holder.binding.tvInviteTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onInviteJoinClick(recruitBean);
                }
            }
        });

        holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(mContext, recruitBean.getPlayerId());
            }
        });
        holder.binding.ivTeamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(mContext, recruitBean.getTeamId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached with a null list.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the binding so onBindViewHolder reaches views by their generated field names.
     */
    public class TransferMarketViewHolder extends RecyclerView.ViewHolder {
        private ItemTransferMarketBinding binding;

        public TransferMarketViewHolder(ItemTransferMarketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The click handlers read this field at tap time, so a listener set after rows are bound still
     * receives their taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for actions the host screen handles. Each one receives the tapped row's bean,
     * while onThumbPictureClick gets the tapped index plus that row's full ordered URL list.
     */
    public interface OnItemClickListener {
        void onApplyTeamClick(RecruitBean recruitBean);

        void onContactClick(RecruitBean recruitBean);

        void onInviteJoinClick(RecruitBean recruitBean);

        void onThumbPictureClick(int index, List<String> imgUrl);
    }

}
