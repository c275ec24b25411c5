/*
 * Shows TeamBehaviorBean records in one row layout that has two sections. When behaviorType is
 * "1", the team message section shows membership events such as join, removal, leave and creation;
 * any other value shows the war section with two team logos, time and place. onBindViewHolder
 * picks the section, fills its text and images, and decides whether accept/refuse buttons or a
 * status text appear, based on getCaptian(), actResult and effective. Accept and refuse taps from
 * both sections go to the single OnItemClickListenter given to setOnItemClickListener. Avatar and
 * logo taps open PlayerInfoActivity or TeamDetailActivity directly.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.TeamBehaviorBean;
import com.valvovik.football.databinding.ItemTeamMessageBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamMessageAdapter extends RecyclerView.Adapter<TeamMessageAdapter.TeamMessageViewHolder> {

    private Context context;
    private List<TeamBehaviorBean> data;
    /**
     * Shared by every row and both sections, and read when a tap fires rather than at bind time.
     */
    private OnItemClickListenter onItemClickListenter;

    public TeamMessageAdapter(Context context, List<TeamBehaviorBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public TeamMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTeamMessageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_team_message, parent, false
        );
        return new TeamMessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamMessageViewHolder holder, int position) {
        final TeamBehaviorBean teamBehaviorBean = data.get(position);
        // behaviorType is compared as a string. Only "1" selects the message section, so null or
        // any other value falls into the war section.
        if (TextUtils.equals(teamBehaviorBean.getBehaviorType(), "1")) {
            holder.binding.rlTeamMessage.setVisibility(View.VISIBLE);
            holder.binding.rlWarInfo.setVisibility(View.GONE);
            // The player photo uses the default head drawable for both the placeholder and the
            // error image, cropped to a circle.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .placeholder(R.drawable.ic_default_head)//占位图
                    .error(R.drawable.ic_default_head)//错误图
                    .transform(new CircleCrop());
            Glide.with(context).load(teamBehaviorBean.getPlayerPhoto()).apply(requestOptions).into(holder.binding.ivPlayerHead);

            holder.binding.tvMsgTime.setText(teamBehaviorBean.getCreateTime());
            holder.binding.tvMsgName.setText(teamBehaviorBean.getActDesc());
            holder.binding.tvStatus.setText(teamBehaviorBean.getActResultMsg());
            // The player and team names are coloured over their whole length with the color_FFFFFF
            // and color_3BEBFF resources, so they stand out inside the sentences built below.
            SpannableString applyPlayerName = new SpannableString(teamBehaviorBean.getApplyPlayerName());
            applyPlayerName.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFFFFF)), 0, applyPlayerName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString mineTeamName = new SpannableString(teamBehaviorBean.getMineTeamName());
            mineTeamName.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_3BEBFF)), 0, mineTeamName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Each known actDesc sets its own icon and a sentence of player name, verb phrase and
            // team name; for example, "入队申请" with player P and team T gives "P申请加入T". setBounds
            // with the intrinsic size is required because setCompoundDrawables uses the bounds
            // already set on the drawable. These separate checks test the same field, so at most
            // one matches, and an actDesc not listed sets neither the icon nor the content text in
            // this bind.
            if (TextUtils.equals(teamBehaviorBean.getActDesc(), "入队申请")) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_ruduishenqing);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.binding.tvMsgName.setCompoundDrawables(drawable, null, null, null);
                holder.binding.tvMsgContent.setText(new SpannableStringBuilder()
                        .append(applyPlayerName)
                        .append("申请加入")
                        .append(mineTeamName));
            }
            if (TextUtils.equals(teamBehaviorBean.getActDesc(), "移出球队")) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_yichuqiudui);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.binding.tvMsgName.setCompoundDrawables(drawable, null, null, null);
                holder.binding.tvMsgContent.setText(new SpannableStringBuilder()
                        .append(applyPlayerName)
                        .append("已被移出")
                        .append(mineTeamName));
            }
            if (TextUtils.equals(teamBehaviorBean.getActDesc(), "离队通知")) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_likaiduiwu);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.binding.tvMsgName.setCompoundDrawables(drawable, null, null, null);
                holder.binding.tvMsgContent.setText(new SpannableStringBuilder()
                        .append(applyPlayerName)
                        .append("申请退出")
                        .append(mineTeamName));
            }
            // For "创建球队" the status text is hidden here. The block below sets tvStatus visibility
            // again for every message row, so that later block decides what is finally shown.
            if (TextUtils.equals(teamBehaviorBean.getActDesc(), "创建球队")) {
                holder.binding.tvStatus.setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_chuangjianqiudui);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.binding.tvMsgName.setCompoundDrawables(drawable, null, null, null);
                holder.binding.tvMsgContent.setText(new SpannableStringBuilder()
                        .append(applyPlayerName)
                        .append("创建了")
                        .append(mineTeamName));
            } else {
                holder.binding.tvStatus.setVisibility(View.VISIBLE);
            }
            // Only join requests ("入队申请") and leave notices ("离队通知") can be answered from the row.
            // When getCaptian() is "1" and actResult is "0", refuse and agree buttons replace the
            // status; otherwise the status text shows. Every other action hides the buttons and
            // the status.
            if (TextUtils.equals(teamBehaviorBean.getActDesc(), "入队申请") ||
                    TextUtils.equals(teamBehaviorBean.getActDesc(), "离队通知")) {
                if (TextUtils.equals(teamBehaviorBean.getCaptian(), "1") && TextUtils.equals(teamBehaviorBean.getActResult(), "0")) {
                    holder.binding.tvRefuse.setVisibility(View.VISIBLE);
                    holder.binding.tvAgree.setVisibility(View.VISIBLE);
                    holder.binding.tvStatus.setVisibility(View.GONE);
                } else {
                    holder.binding.tvRefuse.setVisibility(View.GONE);
                    holder.binding.tvAgree.setVisibility(View.GONE);
                    holder.binding.tvStatus.setVisibility(View.VISIBLE);
                }
            } else {
                holder.binding.tvRefuse.setVisibility(View.GONE);
                holder.binding.tvAgree.setVisibility(View.GONE);
                holder.binding.tvStatus.setVisibility(View.GONE);
            }
        } else {
            // War section: the team message section is hidden and rlWarMessage is shown.
            holder.binding.rlTeamMessage.setVisibility(View.GONE);
            holder.binding.rlWarMessage.setVisibility(View.VISIBLE);
            // With getCaptian() "1" and actResult "0", effective 0 shows the agree and refuse
            // buttons. Any other effective value shows the fixed "约战已过期" status in their place.
            if (TextUtils.equals(teamBehaviorBean.getCaptian(), "1") && TextUtils.equals(teamBehaviorBean.getActResult(), "0")) {
                if (teamBehaviorBean.getEffective() == 0) {
                    holder.binding.tvAgreeWar.setVisibility(View.VISIBLE);
                    holder.binding.tvRefuseWar.setVisibility(View.VISIBLE);
                    holder.binding.tvStatusWar.setVisibility(View.GONE);
                } else {
                    holder.binding.tvAgreeWar.setVisibility(View.GONE);
                    holder.binding.tvRefuseWar.setVisibility(View.GONE);
                    holder.binding.tvStatusWar.setVisibility(View.VISIBLE);
                    holder.binding.tvStatusWar.setText("约战已过期");
                }
            } else {
                // Outside that combination only the status text appears. With effective 0,
                // actResult "0", "1" and "2" each map to their own text, and any other actResult
                // leaves the text from an earlier bind. A non-zero effective shows "约战已过期".
                holder.binding.tvAgreeWar.setVisibility(View.GONE);
                holder.binding.tvRefuseWar.setVisibility(View.GONE);
                holder.binding.tvStatusWar.setVisibility(View.VISIBLE);
                if (teamBehaviorBean.getEffective() == 0) {
                    if (TextUtils.equals(teamBehaviorBean.getActResult(), "0")) {
                        holder.binding.tvStatusWar.setText("待队长应战");
                    } else if (TextUtils.equals(teamBehaviorBean.getActResult(), "1")) {
                        holder.binding.tvStatusWar.setText("队长已应战");
                    } else if (TextUtils.equals(teamBehaviorBean.getActResult(), "2")) {
                        holder.binding.tvStatusWar.setText("队长已拒绝");
                    }
                } else {
                    holder.binding.tvStatusWar.setText("约战已过期");
                }
            }

            // The getInitWarTeamLogo image goes to ivMainTeam and getMineTeamLogo to ivGuestTeam,
            // using the team-logo drawable as placeholder and error image.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .placeholder(R.drawable.ic_team_logo)//占位图
                    .error(R.drawable.ic_team_logo)//错误图
                    .transform(new CircleCrop());
            Glide.with(context).load(teamBehaviorBean.getInitWarTeamLogo()).apply(requestOptions).into(holder.binding.ivMainTeam);
            Glide.with(context).load(teamBehaviorBean.getMineTeamLogo()).apply(requestOptions).into(holder.binding.ivGuestTeam);

            holder.binding.tvMainTeam.setText(teamBehaviorBean.getInitWarTeamName());
            holder.binding.tvGuestTeam.setText(teamBehaviorBean.getMineTeamName());
            // Fixed "时间: " and "场地: " prefixes are joined by string concatenation, so a null time
            // or place shows as the text "null".
            holder.binding.tvWarTime.setText("时间: " + teamBehaviorBean.getActTime());
            holder.binding.tvWarAddress.setText("场地: " + teamBehaviorBean.getActPlace());
            holder.binding.tvWarCreateTime.setText(teamBehaviorBean.getCreateTime());
        }
        // Every listener below is attached on each bind in both sections, including views inside
        // the hidden section. They capture this row's bean and replace the previous bind's
        // listeners. Agree in either section calls onAcceptClick, so the receiver has to tell
        // message and war records apart itself, for example by behaviorType.
        holder.binding.tvAgree.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListenter != null) {
                    onItemClickListenter.onAcceptClick(teamBehaviorBean);
                }
            }
        });
        holder.binding.tvAgreeWar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListenter != null) {
                    onItemClickListenter.onAcceptClick(teamBehaviorBean);
                }
            }
        });
        // Refuse in either section calls onRefuseClick with the same bean, mirroring the agree
        // buttons.
        holder.binding.tvRefuse.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListenter != null) {
                    onItemClickListenter.onRefuseClick(teamBehaviorBean);
                }
            }
        });
        holder.binding.tvRefuseWar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListenter != null) {
                    onItemClickListenter.onRefuseClick(teamBehaviorBean);
                }
            }
        });
        // The avatar and the player-detail text both open PlayerInfoActivity for
        // getApplyPlayerId().
        holder.binding.ivPlayerHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(context, teamBehaviorBean.getApplyPlayerId());
            }
        });
        holder.binding.tvVisitPlayerDetail.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(context, teamBehaviorBean.getApplyPlayerId());
            }
        });
        // ivMainTeam and tvVisitWarTeam open getTeamId(), while ivGuestTeam opens getMineTeamId().
        holder.binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context, teamBehaviorBean.getTeamId());
            }
        });
        holder.binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context, teamBehaviorBean.getMineTeamId());
            }
        });
        holder.binding.tvVisitWarTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(context, teamBehaviorBean.getTeamId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called against it.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach both sections' views.
     */
    static class TeamMessageViewHolder extends RecyclerView.ViewHolder {

        private ItemTeamMessageBinding binding;

        public TeamMessageViewHolder(ItemTeamMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Two callbacks for one record: onAcceptClick comes from tvAgree or tvAgreeWar, and
     * onRefuseClick from tvRefuse or tvRefuseWar.
     */
    public interface OnItemClickListenter {
        void onAcceptClick(TeamBehaviorBean teamBehaviorBean);

        void onRefuseClick(TeamBehaviorBean teamBehaviorBean);
    }

    /**
     * May be called before or after binding, because taps read the field when they fire; passing
     * null turns the accept and refuse buttons off.
     */
    public void setOnItemClickListener(OnItemClickListenter onItemClickListener) {
        this.onItemClickListenter = onItemClickListener;
    }

}
