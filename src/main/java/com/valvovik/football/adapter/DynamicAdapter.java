/*
 * Renders a scrolling feed of player posts, binding each PlayerCircleNewsBean into an
 * ItemDynamicBinding row. onBindViewHolder runs five steps in order: the header and counters, the
 * post text with clickable topic tags and any forward chain, the eight-line fold of that text, the
 * attached picture, video or grid, and the click handlers. Taps that open a screen start an
 * activity directly through the held Activity. Likes, follows, shares and picture taps go to the
 * one OnItemClickListener the host sets, if any. The forward counter opens a popup that dims the
 * host window until it is dismissed.
 */
package com.valvovik.football.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.CompetitionDetailActivity;
import com.valvovik.football.activity.MovementDetailActivity;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.activity.PublishMovementActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.activity.TopicDetailActivity;
import com.valvovik.football.activity.ViewVideoActivity;
import com.valvovik.football.activity.WarDetailActivity;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.databinding.ItemDynamicBinding;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.favor.LikeButton;
import com.valvovik.football.view.favor.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {
    /**
     * Rows being shown, indexed by adapter position; the video-thumbnail callback compares entries
     * by reference to detect a recycled holder.
     */
    private List<PlayerCircleNewsBean> data;
    /**
     * Host activity, used for inflation, Glide requests, resources, launching detail screens and
     * changing its own window's dim level while the popup is open.
     */
    private Activity mContext;
    /**
     * Optional host callback; every call site checks it for null, so leaving it unset only drops
     * those events.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy of it, so the host must use the usual
     * notify methods after changing it; a null list gives zero items.
     */
    public DynamicAdapter(Activity context, List<PlayerCircleNewsBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself; the
        // binding is kept in the holder so later binds reach views through it directly.
        ItemDynamicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_dynamic, parent, false);
        return new DynamicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position) {
        // Each helper sets both states of every view it touches, because holders are reused across
        // positions. setTopicInfo must run before setContentShowState, since the fold check
        // measures the text that setTopicInfo put into tvContent.
        PlayerCircleNewsBean playerCircleNewsBean = data.get(position);
        setBasicInfo(holder, playerCircleNewsBean);
        setTopicInfo(holder, playerCircleNewsBean);
        setContentShowState(holder, playerCircleNewsBean);
        setImage(holder, playerCircleNewsBean);
        initClick(holder, playerCircleNewsBean);
    }

    private void setBasicInfo(DynamicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {
        // Avatar request: the default head shows while loading and on failure, CircleCrop makes
        // the image round, and dontAnimate skips the fade-in.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head).dontAnimate().transform(new CircleCrop());
        Glide.with(mContext).load(playerCircleNewsBean.getPlayerImg())
                .apply(requestOptions).into(holder.binding.ivHead);
        holder.binding.tvName.setText(playerCircleNewsBean.getPlayerName());
        // INVISIBLE rather than GONE keeps the row's space when both parts are empty. When
        // province and city match, only one is shown, so province P with city P gives "P", while P
        // with C gives "P C".
        if (StringUtil.isEmpty(playerCircleNewsBean.getProvince()) && StringUtil.isEmpty(playerCircleNewsBean.getCity())) {
            holder.binding.tvLocation.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.tvLocation.setVisibility(View.VISIBLE);
            if (TextUtils.equals(playerCircleNewsBean.getProvince(), playerCircleNewsBean.getCity())) {
                holder.binding.tvLocation.setText(playerCircleNewsBean.getCity());
            } else {
                holder.binding.tvLocation.setText(playerCircleNewsBean.getProvince() + " " + playerCircleNewsBean.getCity());
            }
        }
        // An empty team name clears the text so a recycled row does not keep the previous post's
        // team; a set name reads "From " plus the name.
        if (StringUtil.isEmpty(playerCircleNewsBean.getTeamName())) {
            holder.binding.tvTeam.setText("");
        } else {
            holder.binding.tvTeam.setText("From " + playerCircleNewsBean.getTeamName());
        }
        holder.binding.tvTime.setText(playerCircleNewsBean.getCreateTimeFormat());
        // isThumb "2" is treated as already liked; any other value, including null, shows the
        // button unliked. The like listener in initClick relies on the same two values.
        if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "2")) {
            holder.binding.likeButton.setLiked(true);
        } else {
            holder.binding.likeButton.setLiked(false);
        }
        // Counters are passed on exactly as the bean holds them, with no formatting here.
        holder.binding.likeButton.setFavorText(playerCircleNewsBean.getThumNumber());
        holder.binding.tvCommentNum.setText(playerCircleNewsBean.getCommentNumber());
        holder.binding.tvForwardNum.setText(playerCircleNewsBean.getTransmitNum());
        // The match strip appears only when the bean carries a match with a non-empty
        // matchProcessId, which the strip's click handler later passes to the detail screen.
        if (playerCircleNewsBean.getTbUnionMatchDto() == null
                || TextUtils.isEmpty(playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId())) {
            holder.binding.llMatchInfo.setVisibility(View.GONE);
        } else {
            holder.binding.llMatchInfo.setVisibility(View.VISIBLE);
            PlayerCircleNewsBean.TbUnionMatchDtoBean tbUnionMatchDto = playerCircleNewsBean.getTbUnionMatchDto();
            // Both scores must be present to show a result; for example home H scoring 2 and away
            // V scoring 1 gives "H 2:1 V", and otherwise the text falls back to "H vs V".
            if (!(TextUtils.isEmpty(tbUnionMatchDto.getHomeTeamScore()) || TextUtils.isEmpty(tbUnionMatchDto.getVisitTeamScore()))) {
                holder.binding.tvMatchResult.setText(tbUnionMatchDto.getHomeTeamName() + " " + tbUnionMatchDto.getHomeTeamScore() + ":" + tbUnionMatchDto.getVisitTeamScore()
                        + " " + tbUnionMatchDto.getVisitTeamName());
            } else {
                holder.binding.tvMatchResult.setText(tbUnionMatchDto.getHomeTeamName() + " vs " + tbUnionMatchDto.getVisitTeamName());
            }
            // Only these three type values change the label and icon here; on tap, types 1 and 2
            // open the competition screen and type 3 the war screen.
            if (playerCircleNewsBean.getUnionMatchType() == 1) {
                //是杯赛
                holder.binding.tvMatchType.setText("杯赛");
                holder.binding.ivMatchType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cup_match));
            } else if (playerCircleNewsBean.getUnionMatchType() == 2) {
                //是联赛
                holder.binding.tvMatchType.setText("联赛");
                holder.binding.ivMatchType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_league));
            } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                //是约战
                holder.binding.tvMatchType.setText("约战");
                holder.binding.ivMatchType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_war_match));
            }
        }
        // isFollow "1" picks the followed icon. The icon is hidden on the current user's own
        // posts, found by comparing player ids with UserInfo.player, which must be non-null when
        // binding.
        if (TextUtils.equals(playerCircleNewsBean.getIsFollow(), "1")) {
            holder.binding.ivFocusPlayer.setImageResource(R.drawable.ic_focus_player);
        } else {
            holder.binding.ivFocusPlayer.setImageResource(R.drawable.qyq_icon_click);
        }

        if (TextUtils.equals(playerCircleNewsBean.getPlayerId(), UserInfo.player.getId())) {
            holder.binding.ivFocusPlayer.setVisibility(View.GONE);
        } else {
            holder.binding.ivFocusPlayer.setVisibility(View.VISIBLE);
        }
    }

    private void setTopicInfo(DynamicViewHolder holder, PlayerCircleNewsBean dynamicBean) {
        if (StringUtil.isEmpty(dynamicBean.getList())) {
            //表示不是转发的，所以把转发的内容设置不可见
            holder.binding.tvContent.setText(dynamicBean.getContent());
            holder.binding.rlForward.setVisibility(View.GONE);
        } else {
            // The forward box is hidden here because a recycled holder may have shown one.
            if (dynamicBean.getList().size() == 1) {
                //表示不是转发的话题内容，先把转发的内容不显示，然后把第一个话题及对应的话题集合显示出来
                holder.binding.rlForward.setVisibility(View.GONE);
                PlayerCircleNewsBean.ListBean listBean = dynamicBean.getList().get(0);
                String content = listBean.getContent();
                // Without topics, the item's text is shown plain, with no spans.
                if (StringUtil.isEmpty(listBean.getTopicLit())) {
                    holder.binding.tvContent.setText(content);
                } else {
                    // For each topic, its "#name#" tag is searched for in what remains of content.
                    // The text before it becomes a muted span that opens the post, the tag becomes
                    // a highlighted span that opens the topic, and content shrinks to the text
                    // after the tag. For example, "hi #A# ok #B# end" with topics A then B yields
                    // "hi ", "#A#", " ok ", "#B#", and then " end" is appended after the last
                    // topic. A tag that is absent adds nothing.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    for (int i = 0; i < listBean.getTopicLit().size(); i++) {
                        PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(i);
                        String topicName = "#" + topicLitBean.getTopicName() + "#";
                        if (StringUtil.isEmpty(content) || !content.contains(topicName)) {
                            //表示这种情况下只有话题
                        } else {
                            //先找到话题字符串的前半部和后半部
                            String textBefore = content.substring(0, content.indexOf(topicName));
                            // indexOf finds the first occurrence, so only that one is split out.
                            // Repeats stay in the remaining text, and a tag that lies before an
                            // already matched one stays plain.
                            String textAfter = content.substring(content.indexOf(topicName) + topicName.length());
                            //topic1是话题前面的内容，可能无内容
                            if (!StringUtil.isEmpty(textBefore)) {
                                SpannableString spannableString3 = new SpannableString(textBefore);
                                spannableString3.setSpan(new PostTextClickable(new OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        MovementDetailActivity.startActivity(mContext, listBean.getNewsId());
                                    }
                                }), 0, spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                builder.append(spannableString3);
                            }
                            //topic2是话题后面的内容，可能无内容
                            if (!StringUtil.isEmpty(textAfter)) {
                                // content now holds only the text after this tag, so the next
                                // topic is searched for there.
                                content = textAfter;
                            } else {
                                content = "";
                            }
                            //对话题进行特殊处理
                            SpannableString spannableString = new SpannableString(topicName);
                            spannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    TopicDetailActivity.startActivity(mContext, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                }
                            }), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        }
                        //如果到了最后一个话题后面的内容不为空，就添加到入口
                        if (i == listBean.getTopicLit().size() - 1 && !StringUtil.isEmpty(content)) {
                            builder.append(content);
                        }
                    }
                    holder.binding.tvContent.setText(builder);
                    // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                    holder.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                //builder就是生成最终话题文字内容，包括转发和自身话题
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Item 0's spans, then each middle item's, build up in builder. The last index is
                // always reached because this branch has at least two items, and builder is shown
                // at that index.
                for (int i = 0; i < dynamicBean.getList().size(); i++) {
                    PlayerCircleNewsBean.ListBean listBean = dynamicBean.getList().get(i);
                    String content = listBean.getContent();
                    if (i == 0) {
                        //表示是第一个话题
                        if (!StringUtil.isEmpty(listBean.getTopicLit())) {
                            for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                                PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                                String topicName = "#" + topicLitBean.getTopicName() + "#";
                                if (StringUtil.isEmpty(content) || !content.contains(topicName)) {
                                    //表示这种情况下只有话题
                                } else {
                                    //先找到话题字符串的前半部和后半部
                                    String textBefore = content.substring(0, content.indexOf(topicName));
                                    String textAfter = content.substring(content.indexOf(topicName) + topicName.length());
                                    //topic1是话题前面的内容，可能无内容
                                    if (!StringUtil.isEmpty(textBefore)) {
                                        SpannableString spannableString3 = new SpannableString(textBefore);
                                        spannableString3.setSpan(new PostTextClickable(new OnNoDoubleClickListener() {
                                            @Override
                                            public void onNoDoubleClick(View v) {
                                                MovementDetailActivity.startActivity(mContext, listBean.getNewsId());
                                            }
                                        }), 0, spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.append(spannableString3);
                                    }
                                    //topic2是话题后面的内容，可能无内容
                                    if (!StringUtil.isEmpty(textAfter)) {
                                        content = textAfter;
                                    } else {
                                        content = "";
                                    }
                                    //对话题进行特殊处理
                                    SpannableString spannableString = new SpannableString(topicName);
                                    spannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                        @Override
                                        public void onNoDoubleClick(View v) {
                                            TopicDetailActivity.startActivity(mContext, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                        }
                                    }), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.append(spannableString);
                                }
                                //如果到了最后一个话题后面的内容不为空，就添加到入口
                                if (j == listBean.getTopicLit().size() - 1 && !StringUtil.isEmpty(content)) {
                                    builder.append(content);
                                }
                            }
                        } else {
                            // Item 0 without topics is appended as plain text, with no span.
                            builder.append(content);
                        }
                    } else if (i == dynamicBean.getList().size() - 1) {
                        //表示是最后一个话题,转发内容部分处理
                        holder.binding.tvContent.setText(builder);
                        holder.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

                        holder.binding.rlForward.setVisibility(View.VISIBLE);
                        // A deleted original shows a notice, hides the picture area and disables
                        // the box so it can't open the post.
                        if (!StringUtil.isEmpty(listBean.getDeleteFlag()) && TextUtils.equals(listBean.getDeleteFlag(), "1")) {
                            //是被删除的动态
                            holder.binding.tvForwardName.setText("此动态已被作者删除。");
                            holder.binding.llForwardPic.setVisibility(View.GONE);
                            holder.binding.rlForward.setEnabled(false);
                        } else {
                            holder.binding.llForwardPic.setVisibility(View.VISIBLE);
                            // Re-enabled, and the picture area shown again, because a recycled
                            // holder may come from a row whose original was deleted.
                            holder.binding.rlForward.setEnabled(true);
                            holder.binding.rlForward.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    MovementDetailActivity.startActivity(mContext, listBean.getNewsId());
                                }
                            });
                            SpannableStringBuilder forwardBuilder = new SpannableStringBuilder();
                            // The original author's name gets an @ prefix and opens that
                            // publisher's profile. It is followed by ": " and the original text.
                            SpannableString spannableString2 = new SpannableString("@" + listBean.getName());
                            spannableString2.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    PlayerInfoActivity.startActivity(mContext, listBean.getPublisherId());
                                }
                            }), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            //获取转发话题的内容
                            forwardBuilder.append(spannableString2).append(": ");
                            if (StringUtil.isEmpty(listBean.getTopicLit())) {
                                // An original without topics is appended as plain text after the
                                // name.
                                forwardBuilder.append(listBean.getContent());
                            } else {
                                for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                                    PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                                    String topicName = "#" + topicLitBean.getTopicName() + "#";
                                    // Same tag splitting as above, writing into forwardBuilder;
                                    // content is this last item's text, read at the top of the
                                    // loop.
                                    if (StringUtil.isEmpty(content) || !content.contains(topicName)) {
                                    } else {
                                        //先找到话题字符串的前半部和后半部
                                        String textBefore = content.substring(0, content.indexOf(topicName));
                                        String textAfter = content.substring(content.indexOf(topicName) + topicName.length());
                                        //topic1是话题前面的内容，可能无内容
                                        if (!StringUtil.isEmpty(textBefore)) {
                                            SpannableString spannableString3 = new SpannableString(textBefore);
                                            spannableString3.setSpan(new PostTextClickable(new OnNoDoubleClickListener() {
                                                @Override
                                                public void onNoDoubleClick(View view) {
                                                    MovementDetailActivity.startActivity(mContext, listBean.getNewsId());
                                                }
                                            }), 0, spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            forwardBuilder.append(spannableString3);
                                        }
                                        //topic2是话题后面的内容，可能无内容
                                        if (!StringUtil.isEmpty(textAfter)) {
                                            content = textAfter;
                                        } else {
                                            content = "";
                                        }
                                        //对话题进行特殊处理
                                        SpannableString spannableString4 = new SpannableString(topicName);
                                        spannableString4.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                            @Override
                                            public void onNoDoubleClick(View view) {
                                                TopicDetailActivity.startActivity(mContext, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                            }
                                        }), 0, spannableString4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        forwardBuilder.append(spannableString4);
                                    }
                                    //如果到了最后一个话题后面的内容不为空，就添加到入口
                                    if (j == listBean.getTopicLit().size() - 1 && !StringUtil.isEmpty(content)) {
                                        forwardBuilder.append(content);
                                    }
                                }
                            }
                            //设置界面转发的内容
                            holder.binding.tvForwardName.setText(forwardBuilder);
                            // LinkMovementMethod again, so the @name and tag spans inside the
                            // forward box respond to taps.
                            holder.binding.tvForwardName.setMovementMethod(LinkMovementMethod.getInstance());
                            // With no media URL the single-media box is hidden. urlType "1" hides
                            // the video-thumb overlay, and any other value shows it.
                            if (StringUtil.isEmpty(listBean.getUrl())) {
                                holder.binding.rlForwardSingle.setVisibility(View.GONE);
                            } else {
                                RequestOptions requestOptions = new RequestOptions()
                                        .placeholder(R.drawable.ic_default_image)
                                        .error(R.drawable.ic_default_image);
                                holder.binding.rlForwardSingle.setVisibility(View.VISIBLE);
                                holder.binding.rlForward.setOnClickListener(new OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View view) {
                                        MovementDetailActivity.startActivity(mContext, listBean.getNewsId());
                                    }
                                });
                                if (TextUtils.equals(listBean.getUrlType(), "1")) {
                                    holder.binding.ivForwardVideoThumb.setVisibility(View.GONE);
                                } else {
                                    holder.binding.ivForwardVideoThumb.setVisibility(View.VISIBLE);
                                }
                                Glide.with(mContext).load(listBean.getUrl()).apply(requestOptions).into(holder.binding.ivForwardSingle);
                            }
                        }
                    } else {
                        //表示话题为中间部分
                        if (!TextUtils.equals(listBean.getDeleteFlag(), "1")) {
                            SpannableString spannableString = new SpannableString("@" + listBean.getName());
                            spannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    PlayerInfoActivity.startActivity(mContext, listBean.getPublisherId());
                                }
                            }), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // Each forwarding step is joined with "//": own text "mine" with
                            // middle items B "b" and C "c" reads "mine//@B: b//@C: c".
                            builder.append("//").append(spannableString).append(": ");

                            if (StringUtil.isEmpty(listBean.getTopicLit())) {
                                // A middle item without topics is appended as plain text after its
                                // name.
                                builder.append(content);
                            } else {
                                for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                                    PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                                    String topicName = "#" + topicLitBean.getTopicName() + "#";
                                    if (StringUtil.isEmpty(content) || !content.contains(topicName)) {
                                    } else {
                                        //先找到话题字符串的前半部和后半部
                                        String textBefore = content.substring(0, content.indexOf(topicName));
                                        String textAfter = content.substring(content.indexOf(topicName) + topicName.length());
                                        //topic1是话题前面的内容，可能无内容
                                        if (!StringUtil.isEmpty(textBefore)) {
                                            SpannableString spannableString3 = new SpannableString(textBefore);
                                            spannableString3.setSpan(new PostTextClickable(new OnNoDoubleClickListener() {
                                                @Override
                                                public void onNoDoubleClick(View view) {
                                                    MovementDetailActivity.startActivity(mContext, listBean.getNewsId());
                                                }
                                            }), 0, spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            builder.append(spannableString3);
                                        }
                                        //topic2是话题后面的内容，可能无内容
                                        if (!StringUtil.isEmpty(textAfter)) {
                                            content = textAfter;
                                        } else {
                                            content = "";
                                        }
                                        //对话题进行特殊处理
                                        SpannableString spannableString2 = new SpannableString(topicName);
                                        spannableString2.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                            @Override
                                            public void onNoDoubleClick(View view) {
                                                TopicDetailActivity.startActivity(mContext, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                            }
                                        }), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.append(spannableString2);
                                    }
                                    //如果到了最后一个话题后面的内容不为空，就添加到入口
                                    if (j == listBean.getTopicLit().size() - 1 && !StringUtil.isEmpty(content)) {
                                        builder.append(content);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void setContentShowState(DynamicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {
        // Visibility follows the bean's own content, even when the shown text came from its list.
        if (StringUtil.isEmpty(playerCircleNewsBean.getContent())) {
            holder.binding.tvContent.setVisibility(View.GONE);
            holder.binding.tvState.setVisibility(View.GONE);
        } else {
            holder.binding.tvContent.setVisibility(View.VISIBLE);
            // The expanded flag lives on the bean, so it survives recycling; the toggle flips it
            // and applies the fold again.
            setTextState(holder, playerCircleNewsBean.isExpand());
            holder.binding.tvState.setOnClickListener(v -> {
                if (playerCircleNewsBean.isExpand()) {
                    playerCircleNewsBean.setExpand(false);
                } else {
                    playerCircleNewsBean.setExpand(true);
                }
                setTextState(holder, playerCircleNewsBean.isExpand());
            });
        }
    }

    private void setTextState(DynamicViewHolder holder, boolean isExpand) {
        // Posted so getLineCount is read after the TextView has laid out the new text; before
        // layout it reports no lines.
        holder.binding.tvContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = holder.binding.tvContent.getLineCount();
                // Text over eight lines gets the toggle. Expanded removes the line cap and shows
                // the collapse image; collapsed caps the text at eight lines and shows the expand
                // image. At eight lines or fewer the toggle is hidden.
                if (lineCount > 8) {
                    holder.binding.tvState.setVisibility(View.VISIBLE);
                    if (isExpand) {//如果展开
                        holder.binding.tvContent.setMaxLines(Integer.MAX_VALUE);
                        holder.binding.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.ic_movement_collapse));
                    } else {
                        holder.binding.tvContent.setMaxLines(8);
                        holder.binding.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.ic_movement_expand));
                    }
                } else {
                    holder.binding.tvState.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setImage(DynamicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {
        // No attachments hide the whole picture area. Exactly one attachment uses the single view;
        // otherwise the grid is shown.
        if (StringUtil.isEmpty(playerCircleNewsBean.getAttachList())) {
            holder.binding.llMovementPic.setVisibility(View.GONE);
        } else {
            holder.binding.llMovementPic.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_image)
                    .error(R.drawable.ic_default_image);
            if (playerCircleNewsBean.getAttachList().size() == 1) {
                holder.binding.rlSingle.setVisibility(View.VISIBLE);
                holder.binding.gridView.setVisibility(View.GONE);
                // CENTER_CROP is set on each bind, so the single view always fills its box
                // whatever image it held before.
                holder.binding.ivSingle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                AttachListBean attachListBean = playerCircleNewsBean.getAttachList().get(0);
                // attachType 1 is drawn as an image. Any other type is treated as video: it shows
                // the play overlay and never the tall-image badge.
                if (attachListBean.getAttachType() == 1) {
                    holder.binding.ivVideoThumb.setVisibility(View.GONE);
                    Glide.with(mContext).load(playerCircleNewsBean.getAttachList().get(0).getAttachUrl())
                            .apply(requestOptions).into(holder.binding.ivSingle);
                    if (attachListBean.getWidth() == 0 || attachListBean.getHeight() == 0) {
                        holder.binding.tvBigImg.setVisibility(View.GONE);
                    } else {
                        // Tall-image badge: shown when width:height is at most 9:20, compared by
                        // cross-multiplying in integers. For example, 900x2000 gives 18000 <=
                        // 18000 and shows it, while 1080x1920 gives 21600 > 17280 and hides it. A
                        // zero width or height hides it.
                        if (attachListBean.getWidth() * 20 <= attachListBean.getHeight() * 9) {
                            holder.binding.tvBigImg.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.tvBigImg.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.binding.ivVideoThumb.setVisibility(View.VISIBLE);
                    holder.binding.tvBigImg.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(attachListBean.getFirstFrameUrl())) {
                        // Without a first-frame URL, the thumbnail is taken from the video on a
                        // background thread. Clearing Glide first stops an earlier load for this
                        // reused view from replacing the placeholder.
                        Glide.with(mContext).clear(holder.binding.ivSingle);
                        holder.binding.ivSingle.setImageResource(R.drawable.ic_default_image);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap urlVideoThumbnail = PhotoUtils.getUrlVideoThumbnail(attachListBean.getAttachUrl());
                                // The bitmap is applied on the UI thread, and only if the holder
                                // is still bound to this same bean at a valid position; otherwise
                                // the row was recycled meanwhile and the result is dropped.
                                holder.binding.ivSingle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int pos = holder.getAdapterPosition();
                                        if (urlVideoThumbnail != null && pos != RecyclerView.NO_POSITION
                                                && data.get(pos) == playerCircleNewsBean) {
                                            holder.binding.ivSingle.setImageBitmap(urlVideoThumbnail);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } else {
                        Glide.with(mContext).load(attachListBean.getFirstFrameUrl())
                                .apply(requestOptions).into(holder.binding.ivSingle);
                    }
                }
            } else {
                holder.binding.rlSingle.setVisibility(View.GONE);
                holder.binding.gridView.setVisibility(View.VISIBLE);
                if (playerCircleNewsBean.getAttachList().size() > 1) {
                    // Each bind creates a new grid adapter for this post's attachments.
                    final GridImageAdapter gridImageAdapter = new GridImageAdapter(mContext, playerCircleNewsBean.getAttachList());
                    holder.binding.gridView.setAdapter(gridImageAdapter);
                    gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The viewer gets one URL per attachment, with protoUrl preferred over
                            // attachUrl, together with the tapped index.
                            List<String> uriList = new ArrayList<>();
                            for (int i = 0; i < playerCircleNewsBean.getAttachList().size(); i++) {
                                if (StringUtil.isEmpty(playerCircleNewsBean.getAttachList().get(i).getProtoUrl())) {
                                    uriList.add(playerCircleNewsBean.getAttachList().get(i).getAttachUrl());
                                } else {
                                    uriList.add(playerCircleNewsBean.getAttachList().get(i).getProtoUrl());
                                }
                            }
                            if (onItemClickListener != null) {
                                onItemClickListener.onThumbPictureClick(position, uriList);
                            }
                        }
                    });
                }
            }
        }
    }

    private void initClick(DynamicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {
        // Listeners are set again on every bind, so each one captures the bean for the current
        // position.
        holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(mContext, playerCircleNewsBean.getPlayerId());
            }
        });
        holder.binding.tvTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The team line opens the team screen by teamId, even when the team text was
                // cleared.
                TeamDetailActivity.startActivity(mContext, playerCircleNewsBean.getTeamId());
            }
        });
        holder.binding.tvCommentNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The comment count and the whole row both open the post's detail screen by the
                // bean's id; the row uses a plain listener, so it has no double-tap guard.
                MovementDetailActivity.startActivity(mContext, playerCircleNewsBean.getId());
            }
        });
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovementDetailActivity.startActivity(mContext, playerCircleNewsBean.getId());
            }
        });
        holder.binding.ivSingle.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // This view is visible only for a single attachment, so index 0 is the one shown.
                // Type 2 opens the video player with the video, its first frame and the post time,
                // but only when a host listener is set. Other types send a one-URL list to the
                // host with index 0, preferring protoUrl.
                if (playerCircleNewsBean.getAttachList().get(0).getAttachType() == 2) {
                    if (onItemClickListener != null) {
                        ViewVideoActivity.startActivity(mContext, playerCircleNewsBean.getAttachList().get(0).getAttachUrl()
                                , playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl(), playerCircleNewsBean.getCreateTimeFormat());
                    }
                } else {
                    List<String> uriList = new ArrayList<>();
                    if (StringUtil.isEmpty(playerCircleNewsBean.getAttachList().get(0).getProtoUrl())) {
                        uriList.add(playerCircleNewsBean.getAttachList().get(0).getAttachUrl());
                    } else {
                        uriList.add(playerCircleNewsBean.getAttachList().get(0).getProtoUrl());
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onThumbPictureClick(0, uriList);
                    }
                }
            }
        });
        holder.binding.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The button flips its own state on tap. The host is told only when the bean's
                // stored value differs ("1" before a like, "2" before an unlike); the bean itself
                // is not changed here.
                if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "1")) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onLikeClick(playerCircleNewsBean);
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "2")) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onUnLikeClick(playerCircleNewsBean);
                    }
                }
            }
        });
        holder.binding.llMatchInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Types 1 and 2 open the competition screen and type 3 the war screen. Both use
                // matchProcessId, which setBasicInfo checked before showing this strip.
                if (playerCircleNewsBean.getUnionMatchType() == 1 || playerCircleNewsBean.getUnionMatchType() == 2) {
                    CompetitionDetailActivity.startActivity(mContext, playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId());
                } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                    WarDetailActivity.startActivity(mContext, playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId(), "", 2);
                }
            }
        });
        holder.binding.ivFocusPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (onItemClickListener != null) {
                    // The follow tap only reports the bean; the icon changes when the host updates
                    // the bean and the row is bound again.
                    onItemClickListener.onFocusClick(playerCircleNewsBean);
                }
            }
        });
        holder.binding.tvForwardNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The holder is passed on so the popup can line up with the row's forward-count
                // container.
                showPopupWindow(view, playerCircleNewsBean, holder);
            }
        });
    }

    private void showPopupWindow(View v, PlayerCircleNewsBean playerCircleNewsBean, DynamicViewHolder holder) {
        // Builds a new popup on each tap, holding the forward and share options.
        View view = View.inflate(mContext, R.layout.layout_popup_forward_share, null);
        LinearLayout llDropdown = view.findViewById(R.id.ll_dropdown);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus focusability let the PopupWindow close on an outside touch or
        // the back key, which fires the dismiss listener that undims the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        // The host window is dimmed to half while the popup is up; the dismiss listener restores
        // full alpha.
        setBackgroundAlpha(0.5f);

        //显示PopupWindow
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int[] windowPos = calculatePopWindowPos(v, view);
            // calculatePopWindowPos supplies y. x is replaced so the popup starts one third of the
            // tapped view's width to the right of rlForwardNum's left edge.
            windowPos[0] = holder.binding.rlForwardNum.getLeft() + v.getWidth() / 3;
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window that was dimmed when the popup opened.
                if (mContext != null) {
                    setBackgroundAlpha(1f);
                }
            }
        });
        TextView tvForward = view.findViewById(R.id.tv_forward);
        TextView tvShare = view.findViewById(R.id.tv_share);
        tvForward.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both options dismiss first, which also undims the window. Forward opens the
                // publish screen with this bean; share hands the bean to the host.
                popupWindow.dismiss();
                PublishMovementActivity.startActivity(mContext, playerCircleNewsBean, 0, 2);
            }
        });
        tvShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onShareClick(playerCircleNewsBean);
                }
            }
        });
    }

    // 计算弹窗的屏幕坐标
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Returns {x, y, flag}. x right-aligns the popup to the screen, y puts its bottom 5 px
        // above the anchor's top, and flag is 1 when the space below the anchor is smaller than
        // the popup. For example, an anchor top of 1500 with height 60, a screen height of 1920
        // and a popup height of 120 leave 360 below, so flag is 0 and y is 1375.
        final int windowPos[] = new int[3];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // UNSPECIFIED lets the not-yet-attached content view report its natural size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        windowPos[0] = screenWidth - windowWidth;
        if (isNeedShowUp) {
            windowPos[1] = anchorLoc[1] - windowHeight - 5;
        } else {
            windowPos[1] = anchorLoc[1] - windowHeight - 5;
        }
        windowPos[2] = isNeedShowUp ? 1 : 0;
        return windowPos;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha 1 clears FLAG_DIM_BEHIND and any other value sets it. The changed attributes only
        // take effect once setAttributes is called at the end.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 获取屏幕的高度
     */
    public int getScreenHeight(Context context) {
        // Reads mContext's display metrics; the context argument is not used.
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth(Context context) {
        // Like getScreenHeight, this reads mContext's metrics and ignores the argument.
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.color_3BEBFF));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Span for the body text around tags: it works like Clickable but is drawn in a muted colour,
     * so tapping plain text still opens the post.
     */
    class PostTextClickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public PostTextClickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.color_dedede));
            ds.setUnderlineText(false);
        }
    }

    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's data binding, through which the adapter reaches every view.
         */
        private ItemDynamicBinding binding;

        public DynamicViewHolder(ItemDynamicBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Events the host handles. Like, unlike, share and follow pass the whole bean;
     * onThumbPictureClick gets the tapped index and the URL list the adapter built.
     */
    public interface OnItemClickListener {
        void onLikeClick(PlayerCircleNewsBean playerCircleNewsBean);

        void onUnLikeClick(PlayerCircleNewsBean playerCircleNewsBean);

        void onShareClick(PlayerCircleNewsBean playerCircleNewsBean);

        void onFocusClick(PlayerCircleNewsBean playerCircleNewsBean);

        void onThumbPictureClick(int position, List<String> uriList);
    }
}
