/*
 * Lists invitations received by the user, each row showing the inviter's avatar and name, the
 * team's logo and name, the invitation text and its creation time. Agree and ignore taps pass the
 * whole InviteInfoBean to an OnItemClickListener the host sets, while taps on the inviter open the
 * player page and taps on the team open the team detail page. The adapter never changes the list
 * itself, so the host updates data and notifies after handling a tap.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.InviteInfoBean;
import com.valvovik.football.databinding.ItemMyInviteBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

/**
 * 我的邀请adapter
 */
public class InviteMeAdapter extends RecyclerView.Adapter<InviteMeAdapter.InviteMeViewHolder> {

    /**
     * Stored as passed; a null list gives zero rows.
     */
    private List<InviteInfoBean> data;
    private Context mContext;

    public InviteMeAdapter(Context context, List<InviteInfoBean> data) {
        this.mContext = context;
        this.data = data;

    }

    @Override
    public InviteMeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row view itself.
        ItemMyInviteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_my_invite, parent, false);
        return new InviteMeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(InviteMeViewHolder holder, int position) {

        InviteInfoBean inviteInfoBean = data.get(position);

        // The inviter avatar falls back to the default head drawable and the team logo to the team
        // logo drawable, both while loading and on failure; both are cropped to circles.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head).transform(new CircleCrop());

        RequestOptions requestOptions1 = new RequestOptions().placeholder(R.drawable.ic_team_logo)
                .error(R.drawable.ic_team_logo).transform(new CircleCrop());

        Glide.with(mContext).load(inviteInfoBean.getInvitePeoplePhoto()).apply(requestOptions).into(holder.binding.ivPlayerHead);
        Glide.with(mContext).load(inviteInfoBean.getInviteTeamIcon()).apply(requestOptions1).into(holder.binding.ivTeamLogo);
        holder.binding.tvPlayerName.setText(inviteInfoBean.getInvitePeopleName());
        holder.binding.tvTeamName.setText(inviteInfoBean.getInviteTeamName());
        holder.binding.tvIntroduce.setText(inviteInfoBean.getInviteContent());
        // The creation time is shown exactly as the bean holds it, without formatting.
        holder.binding.tvTime.setText(inviteInfoBean.getCreateTime());

        // The listener is read at tap time, so one set after binding still takes effect; with none
        // set, ignore and agree do nothing.
        holder.binding.tvIgnore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {

                    onItemClickListener.onIgnoreClick(inviteInfoBean);

                }
            }
        });

        holder.binding.tvAgree.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {

                    onItemClickListener.onAgreeClick(inviteInfoBean);

                }
            }
        });


        // Avatar and name both open the same player page, keyed by the inviter's inviteUserId.
        holder.binding.ivPlayerHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(mContext, inviteInfoBean.getInviteUserId());
            }
        });

        holder.binding.tvPlayerName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(mContext, inviteInfoBean.getInviteUserId());
            }
        });

        // Logo and name both open TeamDetailActivity with the inviting team's inviteTeamId.
        holder.binding.ivTeamLogo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(mContext, inviteInfoBean.getInviteTeamId());
            }
        });

        holder.binding.tvTeamName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(mContext, inviteInfoBean.getInviteTeamId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches every view directly.
     */
    public class InviteMeViewHolder extends RecyclerView.ViewHolder {

        private ItemMyInviteBinding binding;

        public InviteMeViewHolder(ItemMyInviteBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }


    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    /**
     * Each callback receives the bean of the row whose button was tapped.
     */
    public interface OnItemClickListener {
        void onIgnoreClick(InviteInfoBean inviteInfoBean);

        void onAgreeClick(InviteInfoBean inviteInfoBean);
    }
}
