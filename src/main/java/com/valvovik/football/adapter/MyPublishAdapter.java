/*
 * Lists the user's own market posts in RecyclerView rows. A post is either recruiting players
 * (recruitType 1) or looking for a team (any other type). Binding switches the labels, the team
 * block and the photo source on that type, styles the status badge on upFrame, and fills in
 * position, place, text and time. The adapter does not act on the refresh, shelve, modify and
 * delete buttons or on taps on grid thumbnails. It forwards each one, with the row's position or
 * with the photo index and URLs, to the OnItemClickListener the caller sets.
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
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.bean.RecruitBean;
import com.valvovik.football.databinding.ItemMyPublishBinding;
import com.valvovik.football.image.ItemImageClickListener;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.MyPublishViewHolder> {

    private Context mContext;
    private List<RecruitBean> data;
    /**
     * Optional and null until setOnItemClickListener is called. Every click handler checks it when
     * the click happens, so it may be set before or after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public MyPublishAdapter(Context context, List<RecruitBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public MyPublishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMyPublishBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_my_publish, parent, false);
        return new MyPublishViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyPublishViewHolder holder, final int position) {
        final RecruitBean recruitBean = data.get(position);
        // Type 1 shows the team block with logo, name and player count. Any other value hides that
        // block and relabels the two captions for a player's own post.
        if (recruitBean.getRecruitType() == 1) {
            holder.binding.tvMarketType.setText("#招募球员#");
            holder.binding.llTeamInfo.setVisibility(View.VISIBLE);
            holder.binding.tvTipPosition.setText("招募位置：");
            holder.binding.tvTipRequire.setText("招募要求：");
            //设置球队logo
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_team_logo).
                    error(R.drawable.ic_team_logo).transform(new CircleCrop());
            Glide.with(mContext).load(recruitBean.getTeamLogo()).apply(options).into(holder.binding.ivTeamLogo);
            holder.binding.tvTeamName.setText(recruitBean.getTeamName());
            holder.binding.tvTeamPlayerNumber.setText(recruitBean.getTeamAllPeopleNum() + "个球员");
        } else {
            holder.binding.tvMarketType.setText("#寻找球队#");
            holder.binding.llTeamInfo.setVisibility(View.GONE);
            holder.binding.tvTipPosition.setText("擅长位置：");
            holder.binding.tvTipRequire.setText("个人简介：");
        }
        //图集
        final List<AttachListBean> photoUrls = new ArrayList<>();
        //球队图集
        if (recruitBean.getRecruitType() == 1) {
            if (recruitBean.getTeamPhotoUrl() != null && recruitBean.getTeamPhotoUrl().size() > 0) {
                photoUrls.addAll(recruitBean.getTeamPhotoUrl());
            }
        } else {
            if (recruitBean.getPlayerPhotoUrl() != null && recruitBean.getPlayerPhotoUrl().size() > 0) {
                photoUrls.addAll(recruitBean.getPlayerPhotoUrl());
            }
        }
        // photoUrls is a fresh list on each bind, copied from the team photos for type 1 or from
        // the player photos otherwise. With no photos the grid is hidden; otherwise a new
        // GridImgAdapter and the list are handed to the grid.
        if (!StringUtil.isEmpty(photoUrls)) {
            holder.binding.nineGrid.setVisibility(View.VISIBLE);
            holder.binding.nineGrid.setAdapter(new GridImgAdapter());
            holder.binding.nineGrid.setImagesData(photoUrls);
            holder.binding.nineGrid.setItemImageClickListener(new ItemImageClickListener() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                    // The handler ignores its list argument and builds the URL list from photoUrls
                    // through getProtoUrl, keeping the same order. The tapped index is passed
                    // through unchanged next to that list.
                    List<String> uriList = new ArrayList<>();
                    for (int i = 0; i < photoUrls.size(); i++) {
                        uriList.add(photoUrls.get(i).getProtoUrl());
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onThumbPictureClick(index, uriList);//预览大图
                    }
                }
            });
        } else {
            holder.binding.nineGrid.setVisibility(View.GONE);
        }
        //招募状态，1代表展示中，其他代表已下架
        if (recruitBean.getUpFrame() == 1) {
            // Both branches set the text, background, text colour, refresh visibility and toggle
            // button image, so a recycled row never keeps the other state's look. INVISIBLE keeps
            // the refresh button's space in the layout.
            holder.binding.tvStatus.setText("展示中");
            holder.binding.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner10_18283d));
            holder.binding.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_66C2FF));
            holder.binding.tvRefresh.setVisibility(View.VISIBLE);
            holder.binding.tvDownOrUp.setBackground(mContext.getResources().getDrawable(R.drawable.ic_market_btn_down));
        } else {
            holder.binding.tvStatus.setText("已下架");
            holder.binding.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner10_252b33));
            holder.binding.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_656A6F));
            holder.binding.tvRefresh.setVisibility(View.INVISIBLE);
            holder.binding.tvDownOrUp.setBackground(mContext.getResources().getDrawable(R.drawable.ic_market_btn_up));
        }
        holder.binding.tvRequestPosition.setText(recruitBean.getPosition());
        //如果省市相同，则直接显示城市信息
        if (TextUtils.equals(recruitBean.getProvinceName(), recruitBean.getCityName())) {
            holder.binding.tvRequestAddress.setText(recruitBean.getCityName());
        } else {
            // Example: province "Hubei" and city "Wuhan" give "Hubei Wuhan".
            holder.binding.tvRequestAddress.setText(recruitBean.getProvinceName() + " " + recruitBean.getCityName());
        }
        holder.binding.tvRequire.setText(recruitBean.getIntroduce());
        holder.binding.tvTime.setText(recruitBean.getCreateTimeFormat());

        //刷新
        holder.binding.tvRefresh.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one passed to this bind. Handlers report the position
                    // rather than the bean, so the listener must map it to an item itself.
                    onItemClickListener.onRefreshClick(position);
                }
            }
        });
        //上下架
        holder.binding.tvDownOrUp.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    // The listener decides whether this shelves or restores the post. The adapter
                    // only changes the button image from upFrame on the next bind.
                    onItemClickListener.onDownOrUpClick(position);//上下架
                }
            }
        });

        //修改
        holder.binding.tvModify.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onModifyClick(position);//修改
                }
            }
        });
        //删除
        holder.binding.tvDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(position);//删除
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    public class MyPublishViewHolder extends RecyclerView.ViewHolder {

        private ItemMyPublishBinding binding;

        public MyPublishViewHolder(ItemMyPublishBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * 点击事件回调
     */
    public interface OnItemClickListener {
        /**
         * Each row action callback receives the bound position. The thumbnail callback is the
         * exception: it gets the tapped index and the row's photo URLs.
         */
        void onRefreshClick(int position);

        void onDownOrUpClick(int position);

        void onModifyClick(int position);

        void onDeleteClick(int position);

        void onThumbPictureClick(int index, List<String> uriList);
    }


    /**
     * Stores the listener that every row click handler reads; passing null turns the callbacks
     * off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
