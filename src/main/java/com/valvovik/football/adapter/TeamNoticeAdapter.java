/*
 * Binds notice beans to RecyclerView rows through data binding, showing content, publisher name,
 * publish time and a read-count line built from the bean's unread and read counts.
 * onCreateViewHolder inflates item_team_notice and wraps its binding, and onBindViewHolder fills
 * the texts. When some members have not read, the read count becomes a tappable span that starts
 * MessageReceiveActivity with the message and team ids. The inner Clickable span reads the
 * adapter's context to colour itself, so it must be a non-static inner class.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;
import com.valvovik.football.activity.MessageReceiveActivity;
import com.valvovik.football.bean.TeamNoticeBean;
import com.valvovik.football.databinding.ItemTeamNoticeBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

public class TeamNoticeAdapter extends RecyclerView.Adapter<TeamNoticeAdapter.TeamNoticeViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount treats a null list as empty.
     */
    private List<TeamNoticeBean> list;

    public TeamNoticeAdapter(Context context, List<TeamNoticeBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TeamNoticeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemTeamNoticeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_team_notice, viewGroup, false);
        return new TeamNoticeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamNoticeViewHolder viewHolder, int i) {
        final TeamNoticeBean bean = list.get(i);
        if (bean != null) {
            viewHolder.binding.tvContent.setText(bean.getContent());
            viewHolder.binding.tvPublishName.setText(bean.getCreatePeopleName());
            viewHolder.binding.tvPublishTime.setText(bean.getCreateTime());

            // 全部已读
            if (TextUtils.isEmpty(bean.getNotReadNum()) || TextUtils.equals("0", bean.getNotReadNum())) {
                viewHolder.binding.tvReadNum.setText("全部已读");
            } else if (!TextUtils.isEmpty(bean.getReadNum())) {
                // Example: a read count of "5" gives "5人", the span below covers all of it
                // (indices 0 to 2), and the suffix appended afterwards stays plain text.
                SpannableString spannableString = new SpannableString(bean.getReadNum() + "人");
                // 指定位置修改样式
                spannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        MessageReceiveActivity.startActivity(context, 1, bean.getMessageId(), bean.getTeamId());
                    }
                }), 0, spannableString.length(), 0);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(spannableString).append("已读");
                viewHolder.binding.tvReadNum.setText(builder);
                // Without LinkMovementMethod the TextView would not route taps to the
                // ClickableSpan.
                viewHolder.binding.tvReadNum.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Unread members but no read count: the field is cleared so a recycled row keeps
                // no earlier text.
                viewHolder.binding.tvReadNum.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class TeamNoticeViewHolder extends RecyclerView.ViewHolder {

        private ItemTeamNoticeBinding binding;

        public TeamNoticeViewHolder(@NonNull ItemTeamNoticeBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    /**
     * ClickableSpan.onClick and View.OnClickListener.onClick share one signature, so this single
     * override serves both and forwards the tap to the wrapped listener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.color_3BEBFF));    //设置字体颜色
            ds.setUnderlineText(true);      //设置下划线
        }
    }
}
