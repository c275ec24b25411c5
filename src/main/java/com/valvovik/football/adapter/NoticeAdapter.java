/*
 * Shows notice messages in RecyclerView rows. Each row has a type label with an icon chosen by its
 * description text, an optional status title whose colour depends on its text, the update time,
 * and the message with the team name tinted. Binding only displays data; these rows have no click
 * handling.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.NoticeBean;
import com.valvovik.football.databinding.ItemNoticeBinding;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    private Context context;
    private List<NoticeBean> data;

    public NoticeAdapter(Context context, List<NoticeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNoticeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_notice, parent, false);
        return new NoticeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        final NoticeBean bean = data.get(position);
        //按消息类型显示图标
        holder.binding.tvMsgName.setCompoundDrawables(null, null, null, null);
        // The icon is cleared first because rows are recycled: a description that matches none of
        // the four known types must not keep the previous row's icon. Each check compares with a
        // different literal, so at most one icon is set.
        if (TextUtils.equals(bean.getTypeDesc(), "入队申请")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_ruduishenqing);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.binding.tvMsgName.setCompoundDrawables(drawable, null, null, null);
        }
        if (TextUtils.equals(bean.getTypeDesc(), "移出球队")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_yichuqiudui);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.binding.tvMsgName.setCompoundDrawables(drawable, null, null, null);
        }
        if (TextUtils.equals(bean.getTypeDesc(), "球队解散")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.pc_icons_team_disband);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.binding.tvMsgName.setCompoundDrawables(drawable, null, null, null);
        }
        if (TextUtils.equals(bean.getTypeDesc(), "离队通知")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_likaiduiwu);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.binding.tvMsgName.setCompoundDrawables(drawable, null, null, null);
        }
        holder.binding.tvMsgName.setText(bean.getTypeDesc());
        // An empty or null title hides the status line. Otherwise the title is shown, and only the
        // exact agreed text gets the 3BEBFF colour; every other title gets the 666666 colour.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.binding.tvApplyStatus.setVisibility(View.VISIBLE);
            holder.binding.tvApplyStatus.setText(bean.getTitle());
            if (TextUtils.equals("队长已同意",bean.getTitle())){
                holder.binding.tvApplyStatus.setTextColor(context.getResources().getColor(R.color.color_3BEBFF));
            }else {
                holder.binding.tvApplyStatus.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
        }else {
            holder.binding.tvApplyStatus.setVisibility(View.GONE);
        }
        holder.binding.tvApplyTime.setText(bean.getUpdateTime());
        //队名变色
        if (!TextUtils.isEmpty(bean.getMsg()) && !TextUtils.isEmpty(bean.getTeamName()) && bean.getMsg().contains(bean.getTeamName())) {
            // All three checks guard the span: contains needs a non-empty name, and only a name
            // that occurs in the message gives a valid start index. Only the first occurrence is
            // tinted. Example: message "Tigers accepted you" and team "Tigers" give start 0 and
            // end 6, so characters 0 to 5 are coloured.
            int startIndex = bean.getMsg().indexOf(bean.getTeamName());
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text inserted at either
            // edge of the span.
            SpannableStringBuilder builder = new SpannableStringBuilder(StringUtil.getNullText(bean.getMsg()));
            //设置队名区间文本的颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3BEBFF")), startIndex, (startIndex + bean.getTeamName().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为显示内容控件填充数据
            holder.binding.tvMsgContent.setText(builder);
        } else {
            // When the team name is missing or not found in the message, the text is set plain
            // through getNullText.
            holder.binding.tvMsgContent.setText(StringUtil.getNullText(bean.getMsg()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    /**
     * The holder keeps the row binding so that onBindViewHolder reaches views without lookups.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {

        private ItemNoticeBinding binding;

        public NoticeViewHolder(ItemNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }
}
