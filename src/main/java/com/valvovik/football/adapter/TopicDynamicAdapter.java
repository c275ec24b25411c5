/*
 * Binds a list of player-circle posts into RecyclerView rows through data binding, and sends taps
 * either to detail screens or to an OnItemClickListener supplied by the host. For each row,
 * onBindViewHolder either collapses a pinned post to an invisible 0×0 row or calls setBasicInfo,
 * setTopicInfo, setContentShowState, setImage and initClick in that order. setTopicInfo builds
 * spannable text in which each "#topic#" and "@name" is a tappable Clickable span, and it walks
 * any forward chain. The adapter keeps a reference to the caller's list and a flag recording
 * whether a pinned post has been bound. The forward-count tap opens a popup that dims the host
 * Activity's window until it is dismissed.
 */
package com.valvovik.football.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.valvovik.football.databinding.ItemTopicDynamicBinding;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.favor.LikeButton;
import com.valvovik.football.view.favor.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题动态列表适配器
 */
public class TopicDynamicAdapter extends RecyclerView.Adapter<TopicDynamicAdapter.TopicDynamicViewHolder> {
    /**
     * Must be an Activity, not a plain Context, because setBackgroundAlpha reads and changes its
     * window, and the detail screens are started from it.
     */
    private Activity mContext;
    /**
     * Stored by reference, so changes the caller makes to this list show up after a notify call;
     * item positions index straight into it.
     */
    private List<PlayerCircleNewsBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Set to true when a post with isTop "1" is bound, and cleared only by setData, so it reports
     * whether a pinned post has been bound since the last reset.
     */
    private boolean isExistTop;
    /**
     * When true, non-pinned rows show the pin icon (ivRoofDynamic), which forwards taps to
     * onStickClick.
     */
    private boolean showSticky;

    /**
     * Callbacks for actions the adapter does not handle itself; each call site checks for a null
     * listener first, so unregistered taps are ignored.
     */
    public interface OnItemClickListener {

        /**
         * 缩略图点击
         *
         * @param position 点击的位置
         * @param uriList  图片集合
         */
        void onThumbPictureClick(int position, List<String> uriList);

        /**
         * 点赞点击
         *
         * @param playerCircleNewsBean 动态信息
         */
        void onLikeClick(PlayerCircleNewsBean playerCircleNewsBean);

        /**
         * 点赞取消点击
         *
         * @param playerCircleNewsBean 动态信息
         */
        void onUnLikeClick(PlayerCircleNewsBean playerCircleNewsBean);

        /**
         * 分享点击
         *
         * @param playerCircleNewsBean 动态信息
         */
        void onShareClick(PlayerCircleNewsBean playerCircleNewsBean);

        /**
         * 关注点击
         *
         * @param playerCircleNewsBean 动态信息
         */
        void onFocusClick(PlayerCircleNewsBean playerCircleNewsBean);

        /**
         * 置顶点击
         *
         * @param playerCircleNewsBean 动态信息
         */
        void onStickClick(PlayerCircleNewsBean playerCircleNewsBean);
    }

    /**
     * showSticky is fixed for the adapter's lifetime; the pinned flag starts false.
     */
    public TopicDynamicAdapter(Activity context, List<PlayerCircleNewsBean> data, boolean
            showSticky) {
        mContext = context;
        this.data = data;
        this.showSticky = showSticky;
    }

    /**
     * Only reflects rows that have actually been bound, so a pinned post that has not yet scrolled
     * into view is not counted.
     */
    public boolean getIsExistTop() {
        return isExistTop;
    }

    /**
     * Clears the pinned flag before a full refresh, so the rebinding triggered by
     * notifyDataSetChanged sets it again only if a pinned post is still present.
     */
    public void setData() {
        isExistTop = false;
        notifyDataSetChanged();
    }


    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    @Override
    public TopicDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTopicDynamicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout
                .item_topic_dynamic, parent, false);
        return new TopicDynamicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TopicDynamicViewHolder holder, int position) {
        // Pinned posts stay in the list and are hidden rather than removed, so adapter positions
        // still match indexes in data.
        PlayerCircleNewsBean playerCircleNewsBean = data.get(position);
        ViewGroup.LayoutParams layoutParams = holder.binding.llDynamic.getLayoutParams();
        if (TextUtils.equals(playerCircleNewsBean.getIsTop(), "1")) { //置顶动态不在列表中显示
            holder.binding.llDynamic.setVisibility(View.GONE);
            // GONE alone is not enough; the size is also set to 0×0 so the row takes no space. The
            // else branch restores WRAP_CONTENT and MATCH_PARENT because a recycled holder may
            // carry the zero size from a pinned post.
            layoutParams.height = 0;
            layoutParams.width = 0;
            isExistTop = true;
        } else {
            holder.binding.llDynamic.setVisibility(View.VISIBLE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            setBasicInfo(holder, playerCircleNewsBean);
            setTopicInfo(holder, playerCircleNewsBean);
            setContentShowState(holder, playerCircleNewsBean);
            setImage(holder, playerCircleNewsBean);
            initClick(holder, playerCircleNewsBean);
        }
        // Applied in both branches so the size change takes effect on the reused view.
        holder.binding.llDynamic.setLayoutParams(layoutParams);
    }

    /**
     * Fills the header, counters, linked match block and the pin and follow icons from one post.
     * None of this attaches listeners; that is left to initClick.
     */
    private void setBasicInfo(TopicDynamicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {
        RequestOptions requestOptions = new RequestOptions();
        // The same placeholder and error avatar is used for loading and failure, and the result is
        // cropped to a circle.
        RequestOptions requestOptions1 = requestOptions.placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head).transform(new CircleCrop());
        Glide.with(mContext).load(playerCircleNewsBean.getPlayerImg()).apply(requestOptions1).into(holder
                .binding.ivHead);
        holder.binding.tvName.setText(playerCircleNewsBean.getPlayerName());

        // The location is hidden with INVISIBLE, not GONE, so it still takes up its space.
        // Province "A" with city "B" shows "A B"; if both are equal (for example "X" and "X") only
        // the city is shown, so the name is not repeated.
        if (StringUtil.isEmpty(playerCircleNewsBean.getProvince()) && StringUtil.isEmpty
                (playerCircleNewsBean.getCity())) {
            holder.binding.tvLocation.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.tvLocation.setVisibility(View.VISIBLE);
            if (TextUtils.equals(playerCircleNewsBean.getProvince(), playerCircleNewsBean
                    .getCity())) {
                holder.binding.tvLocation.setText(playerCircleNewsBean.getCity());
            } else {
                holder.binding.tvLocation.setText(playerCircleNewsBean.getProvince() + " "
                        + playerCircleNewsBean.getCity());
            }
        }

        // An empty string is set instead of hiding the view, so a recycled row never keeps the
        // previous team name.
        if (StringUtil.isEmpty(playerCircleNewsBean.getTeamName())) {
            holder.binding.tvTeam.setText("");
        } else {
            holder.binding.tvTeam.setText("From " + playerCircleNewsBean.getTeamName());
        }
        holder.binding.tvTime.setText(playerCircleNewsBean.getCreateTimeFormat());
        // The like state comes from the string code: "2" shows the button as liked, and any other
        // value, including null, shows it as not liked.
        if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "2")) { //2 已赞  1 未赞
            holder.binding.likeButton.setLiked(true);
        } else {
            holder.binding.likeButton.setLiked(false);
        }
        holder.binding.likeButton.setFavorText(playerCircleNewsBean.getThumNumber());
        holder.binding.tvCommentNum.setText(playerCircleNewsBean.getCommentNumber());
        holder.binding.tvForwardNum.setText(playerCircleNewsBean.getTransmitNum());
        // The match block is shown only when a match DTO exists and its process id is non-empty;
        // the tap handler in initClick uses that same id.
        if (playerCircleNewsBean.getTbUnionMatchDto() != null && !TextUtils.isEmpty
                (playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId())) { //关联比赛
            holder.binding.llMatchInfo.setVisibility(View.VISIBLE);
            PlayerCircleNewsBean.TbUnionMatchDtoBean tbUnionMatchDto = playerCircleNewsBean
                    .getTbUnionMatchDto();
            // Both scores are needed for a result line such as "Home 2:1 Away"; if either is empty
            // the line falls back to "Home vs Away".
            if (!TextUtils.isEmpty(tbUnionMatchDto.getHomeTeamScore()) &&
                    !TextUtils.isEmpty(tbUnionMatchDto.getVisitTeamScore())) {
                holder.binding.tvMatchResult.setText(tbUnionMatchDto.getHomeTeamName()
                        + " " + tbUnionMatchDto.getHomeTeamScore() + ":" + tbUnionMatchDto.getVisitTeamScore()
                        + " " + tbUnionMatchDto.getVisitTeamName());
            } else {
                holder.binding.tvMatchResult.setText(tbUnionMatchDto.getHomeTeamName() + " vs " +
                        tbUnionMatchDto.getVisitTeamName());
            }

            // Type 1 shows a cup label and icon, 2 a league and 3 an arranged match. The same
            // codes decide which detail screen the match tap opens in initClick.
            if (playerCircleNewsBean.getUnionMatchType() == 1) {
                holder.binding.tvMatchType.setText("杯赛");
                holder.binding.ivMatchType.setImageDrawable(mContext.getResources().getDrawable(R
                        .drawable.ic_cup_match));
            } else if (playerCircleNewsBean.getUnionMatchType() == 2) {
                holder.binding.tvMatchType.setText("联赛");
                holder.binding.ivMatchType.setImageDrawable(mContext.getResources().getDrawable(R
                        .drawable.ic_league));
            } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                holder.binding.tvMatchType.setText("约战");
                holder.binding.ivMatchType.setImageDrawable(mContext.getResources().getDrawable(R
                        .drawable.ic_war_match));
            }

        } else {
            holder.binding.llMatchInfo.setVisibility(View.GONE);
        }
        // With showSticky off, the pin icon is always hidden.
        if (showSticky) { //置顶展示
            if (TextUtils.equals(playerCircleNewsBean.getIsTop(), "1")) {
                holder.binding.ivRoofDynamic.setVisibility(View.GONE);
            } else {
                holder.binding.ivRoofDynamic.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.ivRoofDynamic.setVisibility(View.GONE);
        }

        // isFollow "1" picks the followed icon; any other value shows the other icon.
        if (TextUtils.equals(playerCircleNewsBean.getIsFollow(), "1")) {
            holder.binding.ivFocusPlayer.setImageResource(R.drawable.ic_focus_player);
        } else {
            holder.binding.ivFocusPlayer.setImageResource(R.drawable.qyq_icon_click);
        }
        // The follow icon is hidden on the signed-in player's own posts. UserInfo.player must be
        // set before binding, or this call fails.
        if (TextUtils.equals(playerCircleNewsBean.getPlayerId(), UserInfo.player.getId())) {
            holder.binding.ivFocusPlayer.setVisibility(View.GONE);
        } else {
            holder.binding.ivFocusPlayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the main text and the forwarded box from getList(). An empty list shows the post's
     * own content as plain text. One entry means an original post. Several entries form a forward
     * chain: index 0 is this post's text, middle entries are intermediate forwarders, and the last
     * entry is the original post shown in rlForward.
     */
    private void setTopicInfo(TopicDynamicViewHolder holder, PlayerCircleNewsBean dynamicBean) {
        if (StringUtil.isEmpty(dynamicBean.getList())) {
            holder.binding.tvContent.setText(dynamicBean.getContent());
            holder.binding.rlForward.setVisibility(View.GONE);
        } else if (dynamicBean.getList().size() == 1) { //没有转发  1
            holder.binding.rlForward.setVisibility(View.GONE);

            PlayerCircleNewsBean.ListBean listBean = dynamicBean.getList().get(0);

            String content = listBean.getContent();

            // A single post with no topics is shown as plain text, without a movement method.
            if (StringUtil.isEmpty(listBean.getTopicLit())) {  //无话题
                holder.binding.tvContent.setText(content);

            } else {
                // Topics are matched in list order against the part of the content not yet
                // consumed. For "hi #ball# now" with topic "ball": "hi " is appended, then a
                // clickable "#ball#", and " now" is appended on the last topic pass.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int i = 0; i < listBean.getTopicLit().size(); i++) {
                    PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit
                            ().get(i);
                    String topicName = "#" + topicLitBean.getTopicName() + "#";

                    // A topic that appears earlier in the text than a topic already matched is no
                    // longer in the remaining content, so it stays plain text inside an earlier
                    // chunk. A topic that is not found at all adds nothing on that pass.
                    if (!StringUtil.isEmpty(content)) {
                        if (content.contains(topicName)) {

                            // indexOf finds the first occurrence only, so a repeated topic turns
                            // into a span only once per topic entry.
                            String textBefore = content.substring(0, content.indexOf(topicName));
                            String textAfter = content.substring(content.indexOf(topicName) +
                                    topicName.length());

                            if (!StringUtil.isEmpty(textBefore)) {
                                builder.append(textBefore);
                            }

                            if (!StringUtil.isEmpty(textAfter)) {
                                content = textAfter;
                            } else {
                                content = "";
                            }

                            SpannableString spannableString = new SpannableString(topicName);
                            // The listener captures this topic's id and creator, so each span
                            // opens its own topic page.
                            spannableString.setSpan(new Clickable(new OnNoDoubleClickListener
                                    () {
                                @Override
                                public void onNoDoubleClick(View v) {//跳转话题页
                                    TopicDetailActivity.startActivity(mContext,
                                            topicLitBean.getTopicId(),
                                            topicLitBean.getTopicCreater());
                                }
                            }), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);

                        }
                    }

                    // Whatever content is left after the last topic (the tail, or the whole text
                    // if nothing matched) is appended only once, on the final pass.
                    if (i == listBean.getTopicLit().size() - 1) {
                        if (!StringUtil.isEmpty(content)) {
                            builder.append(content);
                        }
                    }
                }//end for...
                holder.binding.tvContent.setText(builder);
                // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it
                // the topics would only be colored.
                holder.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }

        } else { //有转发

            // One builder gathers this post's text followed by each intermediate "//@name: text"
            // segment. It is written to tvContent only when the loop reaches the last entry, so
            // every segment before it is already included.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            for (int i = 0; i < dynamicBean.getList().size(); i++) {

                PlayerCircleNewsBean.ListBean listBean = dynamicBean.getList().get(i);
                String content = listBean.getContent();
                // Uses the same topic-splitting steps as the single-post branch, appending into
                // the shared builder.
                if (i == 0) {  // 显示本条动态内容

                    if (StringUtil.isEmpty(listBean.getTopicLit())) {  //无话题
                        builder.append(content);

                    } else {

                        for (int j = 0; j < listBean.getTopicLit().size(); j++) {//拼接话题
                            PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean
                                    .getTopicLit().get(j);
                            String topicName = "#" + topicLitBean.getTopicName() + "#";

                            if (!StringUtil.isEmpty(content)) {
                                if (content.contains(topicName)) {

                                    String textBefore = content.substring(0, content.indexOf
                                            (topicName));
                                    String textAfter = content.substring(content.indexOf(topicName) +
                                            topicName.length());

                                    if (!StringUtil.isEmpty(textBefore)) {
                                        builder.append(textBefore);
                                    }

                                    if (!StringUtil.isEmpty(textAfter)) {
                                        content = textAfter;
                                    } else {
                                        content = "";
                                    }

                                    SpannableString spannableString = new SpannableString
                                            (topicName);
                                    spannableString.setSpan(new Clickable(new OnNoDoubleClickListener
                                            () {
                                        @Override
                                        public void onNoDoubleClick(View v) {//跳转话题页
                                            TopicDetailActivity.startActivity(mContext,
                                                    topicLitBean.getTopicId(),
                                                    topicLitBean.getTopicCreater());
                                        }
                                    }), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.append(spannableString);
                                }
                            }

                            if (j == listBean.getTopicLit().size() - 1) {
                                if (!StringUtil.isEmpty(content)) {
                                    builder.append(content);
                                }
                            }
                        }
                    }

                } else if (i == dynamicBean.getList().size() - 1) {  //显示被转发的动态
                    holder.binding.tvContent.setText(builder);
                    holder.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

                    holder.binding.rlForward.setVisibility(View.VISIBLE);
                    // A delete flag of "1" replaces the forwarded text with a deletion notice,
                    // hides its picture and disables the box. The else branch re-enables both,
                    // because the holder may be recycled from a deleted row.
                    if (!StringUtil.isEmpty(listBean.getDeleteFlag()) && TextUtils.equals(listBean
                            .getDeleteFlag(), "1")) {
                        holder.binding.tvForwardName.setText("此动态已被作者删除。");
                        holder.binding.llForwardPic.setVisibility(View.GONE);
                        holder.binding.rlForward.setEnabled(false);
                    } else {
                        holder.binding.rlForward.setEnabled(true);
                        holder.binding.llForwardPic.setVisibility(View.VISIBLE);

                        // A tap on the forwarded box opens the original post's detail using that
                        // entry's news id, not this post's id.
                        holder.binding.rlForward.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                MovementDetailActivity.startActivity(mContext, listBean.getNewsId());
                            }
                        });

                        SpannableStringBuilder forwardBuilder = new SpannableStringBuilder();

                        // The forwarded text begins with a tappable "@name: " that opens the
                        // original publisher's profile.
                        SpannableString spannableString2 = new SpannableString("@" + listBean.getName());
                        spannableString2.setSpan(new Clickable(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                PlayerInfoActivity.startActivity(mContext, listBean
                                        .getPublisherId());
                            }
                        }), 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        forwardBuilder.append(spannableString2).append(": ");

                        if (StringUtil.isEmpty(listBean.getTopicLit())) {
                            forwardBuilder.append(listBean.getContent());
                        } else {
                            for (int j = 0; j < listBean.getTopicLit().size(); j++) {//拼接话题
                                PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean
                                        .getTopicLit().get(j);
                                String topicName = "#" + topicLitBean.getTopicName() + "#";

                                // Here content is the last entry's own text, declared fresh for
                                // this loop pass, so topic splitting works on the original post's
                                // text.
                                if (!StringUtil.isEmpty(content)) {
                                    if (content.contains(topicName)) {

                                        String textBefore = content.substring(0, content.indexOf
                                                (topicName));
                                        String textAfter = content.substring(content.indexOf
                                                (topicName) + topicName.length());

                                        if (!StringUtil.isEmpty(textBefore)) {
                                            forwardBuilder.append(textBefore);
                                        }

                                        if (!StringUtil.isEmpty(textAfter)) {
                                            content = textAfter;
                                        } else {
                                            content = "";
                                        }

                                        SpannableString spannableString = new SpannableString
                                                (topicName);
                                        spannableString.setSpan(new Clickable(new OnNoDoubleClickListener
                                                () {
                                            @Override
                                            public void onNoDoubleClick(View v) {//跳转话题页
                                                TopicDetailActivity.startActivity(mContext,
                                                        topicLitBean.getTopicId(),
                                                        topicLitBean.getTopicCreater());
                                            }
                                        }), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        forwardBuilder.append(spannableString);

                                    }
                                }

                                if (j == listBean.getTopicLit().size() - 1) {
                                    if (!StringUtil.isEmpty(content)) {
                                        forwardBuilder.append(content);
                                    }
                                }
                            }//end for...
                        }

                        holder.binding.tvForwardName.setText(forwardBuilder);
                        holder.binding.tvForwardName.setMovementMethod(LinkMovementMethod
                                .getInstance());


                        // Only one media URL is shown for a forwarded post. urlType "1" hides the
                        // play overlay, and any other type shows it as a video.
                        if (!StringUtil.isEmpty(listBean.getUrl())) {
                            RequestOptions requestOptions = new RequestOptions();
                            RequestOptions requestOptions1 = requestOptions.placeholder(R.drawable
                                    .ic_default_image).error(R.drawable.ic_default_image);
                            holder.binding.rlForwardSingle.setVisibility(View.VISIBLE);
                            holder.binding.rlForward.setOnClickListener(new
                                    OnNoDoubleClickListener() {
                                        @Override
                                        public void onNoDoubleClick(View v) {
                                            MovementDetailActivity.startActivity(mContext,
                                                    listBean.getNewsId());
                                        }
                                    });
                            if (TextUtils.equals(listBean.getUrlType(), "1")) {
                                holder.binding.ivForwardVideoThumb.setVisibility(View.GONE);
                            } else {
                                holder.binding.ivForwardVideoThumb.setVisibility(View.VISIBLE);
                            }
                            Glide.with(mContext).load(listBean.getUrl()).apply(requestOptions1)
                                    .into(holder.binding.ivForwardSingle);
                        } else {
                            // With no URL, the media block is hidden so a recycled row does not
                            // show an old image.
                            holder.binding.rlForwardSingle.setVisibility(View.GONE);
                        }


                    }
                } else { //显示中间转发人信息

                    // Deleted intermediate forwards are left out of the chain completely; others
                    // add "//@name: " and then their own text, with topic spans when present.
                    if (!TextUtils.equals(listBean.getDeleteFlag(), "1")) {

                        SpannableString spannableString = new SpannableString("@" + listBean
                                .getName());
                        spannableString.setSpan(new Clickable(new OnNoDoubleClickListener
                                () {
                            @Override
                            public void onNoDoubleClick(View v) {
                                PlayerInfoActivity.startActivity(mContext, listBean
                                        .getPublisherId());
                            }
                        }), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append("//").append(spannableString).append(": ");

                        if (!StringUtil.isEmpty(listBean.getTopicLit())) {
                            for (int j = 0; j < listBean.getTopicLit().size(); j++) {//拼接话题
                                PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean
                                        .getTopicLit().get(j);
                                String topicName = "#" + topicLitBean.getTopicName() + "#";

                                if (!StringUtil.isEmpty(content)) {
                                    if (content.contains(topicName)) {

                                        String textBefore = content.substring(0, content.indexOf
                                                (topicName));
                                        String textAfter = content.substring(content.indexOf
                                                (topicName) + topicName.length());

                                        if (!StringUtil.isEmpty(textBefore)) {
                                            builder.append(textBefore);
                                        }

                                        if (!StringUtil.isEmpty(textAfter)) {
                                            content = textAfter;
                                        } else {
                                            content = "";
                                        }

                                        SpannableString spannableString2 = new SpannableString
                                                (topicName);
                                        spannableString2.setSpan(new Clickable(new OnNoDoubleClickListener
                                                () {
                                            @Override
                                            public void onNoDoubleClick(View v) {//跳转话题页
                                                TopicDetailActivity.startActivity(mContext,
                                                        topicLitBean.getTopicId(),
                                                        topicLitBean.getTopicCreater());
                                            }
                                        }), 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.append(spannableString2);
                                    }
                                }

                                if (j == listBean.getTopicLit().size() - 1) {
                                    if (!StringUtil.isEmpty(content)) {
                                        builder.append(content);
                                    }
                                }
                            }//end for
                        } else {  //无话题
                            builder.append(content);
                        }
                    }
                }

            }
        }
    }

    /**
     * Visibility depends on the top-level content field, while the text itself was set by
     * setTopicInfo from the list entries.
     */
    private void setContentShowState(TopicDynamicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {
        if (StringUtil.isEmpty(playerCircleNewsBean.getContent())) {
            holder.binding.tvContent.setVisibility(View.GONE);
            holder.binding.tvState.setVisibility(View.GONE);
        } else {
            holder.binding.tvContent.setVisibility(View.VISIBLE);

            setTextState(holder, playerCircleNewsBean.isExpand());
            // Each tap flips the expand flag stored on the bean, so the state survives recycling
            // and rebinding, then reapplies the line limit.
            holder.binding.tvState.setOnClickListener(v -> {  //切换展开或收起
                if (playerCircleNewsBean.isExpand()) {
                    playerCircleNewsBean.setExpand(false);
                } else {
                    playerCircleNewsBean.setExpand(true);
                }
                setTextState(holder, playerCircleNewsBean.isExpand());
            });
        }
    }

    /**
     * Runs after the TextView lays out, because getLineCount is only meaningful once a layout
     * exists. Text longer than 8 lines gets the toggle: expanded removes the limit, and collapsed
     * caps it at 8 with the expand icon. Shorter text hides the toggle.
     */
    private void setTextState(TopicDynamicViewHolder holder, boolean isExpand) {

        holder.binding.tvContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = holder.binding.tvContent.getLineCount();
                if (lineCount > 8) { //多于8行
                    holder.binding.tvState.setVisibility(View.VISIBLE);
                    if (isExpand) {
                        holder.binding.tvContent.setMaxLines(Integer.MAX_VALUE);
                        holder.binding.tvState.setBackground(mContext.getResources()
                                .getDrawable(R.drawable.ic_movement_collapse));
                    } else {
                        holder.binding.tvContent.setMaxLines(8);
                        holder.binding.tvState.setBackground(mContext.getResources()
                                .getDrawable(R.drawable.ic_movement_expand));
                    }
                } else {
                    holder.binding.tvState.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One attachment is shown in a single image view (a picture, or a video with a play overlay);
     * several go into a grid. No attachments hides the media area.
     */
    private void setImage(TopicDynamicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {

        if (!StringUtil.isEmpty(playerCircleNewsBean.getAttachList())) { //有图片
            holder.binding.llMovementPic.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = new RequestOptions();
            RequestOptions requestOptions1 = requestOptions.placeholder(R.drawable.ic_default_image)
                    .error(R.drawable.ic_default_image);

            if (playerCircleNewsBean.getAttachList().size() == 1) {

                holder.binding.rlSingle.setVisibility(View.VISIBLE);
                holder.binding.gridView.setVisibility(View.GONE);
                holder.binding.ivSingle.setScaleType(ImageView.ScaleType.CENTER_CROP);

                AttachListBean attachListBean = playerCircleNewsBean.getAttachList().get(0);

                // Attachment type 1 is a picture. Any other type is handled as a video here, while
                // the tap handler in initClick plays a video only for type 2.
                if (attachListBean.getAttachType() == 1) { //图片

                    holder.binding.ivVideoThumb.setVisibility(View.GONE);

                    Glide.with(mContext).load(playerCircleNewsBean.getAttachList().get(0)
                            .getAttachUrl()).apply(requestOptions1).into(holder.binding.ivSingle);

                    // A zero width or height means the size is unknown, so no long-image badge is
                    // shown. Otherwise the badge appears when height/width ≥ 20/9, using integer
                    // cross-multiplication: 900×2000 gives 18000 ≤ 18000 and shows it, while
                    // 1000×2000 gives 20000 > 18000 and hides it.
                    if (attachListBean.getWidth() == 0 || attachListBean.getHeight() == 0) {
                        holder.binding.tvBigImg.setVisibility(View.GONE);
                    } else if (attachListBean.getWidth() * 20 <= attachListBean.getHeight() *
                            9) { //高宽比不小于 20 : 9 时显示长图标识
                        holder.binding.tvBigImg.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.tvBigImg.setVisibility(View.GONE);
                    }
                } else { //视频(加载视频缩略图)
                    holder.binding.ivVideoThumb.setVisibility(View.VISIBLE);
                    holder.binding.tvBigImg.setVisibility(View.GONE);
                    // With no stored first frame, any pending Glide load into this view is cleared
                    // first so it cannot overwrite the placeholder. The frame is then fetched from
                    // the video URL on a new background thread.
                    if (StringUtil.isEmpty(attachListBean.getFirstFrameUrl())) {
                        Glide.with(mContext).clear(holder.binding.ivSingle);
                        holder.binding.ivSingle.setImageResource(R.drawable.ic_default_image);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap urlVideoThumbnail = PhotoUtils.getUrlVideoThumbnail
                                        (attachListBean.getAttachUrl());

                                // The bitmap is applied on the UI thread only if the holder is
                                // still bound to this exact bean (valid position, inside the list,
                                // same object). This stops a recycled row from showing another
                                // post's thumbnail. A null result leaves the placeholder in place.
                                holder.binding.ivSingle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int pos = holder.getAdapterPosition();
                                        if (urlVideoThumbnail != null && pos != RecyclerView.NO_POSITION
                                                && pos < data.size() && data.get(pos) == playerCircleNewsBean) {
                                            holder.binding.ivSingle.setImageBitmap(urlVideoThumbnail);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } else {
                        Glide.with(mContext).load(attachListBean.getFirstFrameUrl()).apply(requestOptions1).into(holder.binding.ivSingle);
                    }
                }


            } else {
                holder.binding.rlSingle.setVisibility(View.GONE);
                holder.binding.gridView.setVisibility(View.VISIBLE);

                if (playerCircleNewsBean.getAttachList().size() > 1) {
                    // A new GridImageAdapter is created on each bind for this post's attachment
                    // list.
                    GridImageAdapter gridImageAdapter = new GridImageAdapter(mContext,
                            playerCircleNewsBean.getAttachList());
                    holder.binding.gridView.setAdapter(gridImageAdapter);
                    gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener
                            () {
                        @Override
                        public void onItemClick(final int position) {
                            // The viewer gets every attachment URL, preferring the original
                            // (proto) URL when it is non-empty and otherwise the attach URL,
                            // together with the tapped index.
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
        } else {
            holder.binding.llMovementPic.setVisibility(View.GONE);
        }
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        // Width of the whole display in pixels; calculatePopWindowPos uses it to right-align the
        // popup.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Attaches all tap handlers for one row. They capture this bind's bean, so they are replaced
     * on every rebind. Most use OnNoDoubleClickListener; the row's root uses a plain listener.
     */
    private void initClick(TopicDynamicViewHolder holder, PlayerCircleNewsBean playerCircleNewsBean) {

        holder.binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerInfoActivity.startActivity(mContext, playerCircleNewsBean.getPlayerId());
            }
        });

        holder.binding.tvTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) { //跳转球队主页
                TeamDetailActivity.startActivity(mContext, playerCircleNewsBean.getTeamId());
            }
        });

        holder.binding.tvCommentNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MovementDetailActivity.startActivity(mContext, playerCircleNewsBean.getId());
            }
        });

        // A tap anywhere else on the row opens the same post detail as the comment count.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovementDetailActivity.startActivity(mContext, playerCircleNewsBean.getId());
            }
        });

        List<PlayerCircleNewsBean> data = new ArrayList<>();
        data.add(playerCircleNewsBean);
        holder.binding.ivSingle.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The single view only exists for one attachment, so index 0 is the only one read.
                // Type 2 starts the video player directly, but only when a host listener is
                // registered.
                if (playerCircleNewsBean.getAttachList().get(0).getAttachType() == 2) { //视频类型
                    if (onItemClickListener != null) {
                        ViewVideoActivity.startActivity(mContext,
                                playerCircleNewsBean.getAttachList().get(0).getAttachUrl(),
                                playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl(),
                                playerCircleNewsBean.getCreateTimeFormat());
                    }

                } else {
                    // A single picture opens the viewer at index 0 with one URL, preferring the
                    // proto URL when it is non-empty.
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

        // The like callbacks fire only when the bean's stored state disagrees with the new button
        // state ("1" before liking, "2" before unliking). The bean is not updated here, so the
        // host must update isThumb, or repeated taps are ignored.
        holder.binding.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "1")) {  //未点赞
                    if (onItemClickListener != null) {
                        onItemClickListener.onLikeClick(playerCircleNewsBean);
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "2")) {  //已点赞
                    if (onItemClickListener != null) {
                        onItemClickListener.onUnLikeClick(playerCircleNewsBean);
                    }
                }
            }
        });

        holder.binding.llMatchInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Cup and league matches (1, 2) open competition detail, and arranged matches (3)
                // open war detail with an empty string and mode 2. Other types do nothing.
                if (playerCircleNewsBean.getUnionMatchType() == 1 || playerCircleNewsBean
                        .getUnionMatchType() == 2) {  //跳转比赛详情页
                    CompetitionDetailActivity.startActivity(mContext, playerCircleNewsBean
                            .getTbUnionMatchDto().getMatchProcessId());
                } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                    WarDetailActivity.startActivity(mContext, playerCircleNewsBean.getTbUnionMatchDto()
                            .getMatchProcessId(), "", 2);
                }
            }
        });

        holder.binding.ivFocusPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onFocusClick(playerCircleNewsBean);
                }
            }
        });

        holder.binding.ivRoofDynamic.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onStickClick(playerCircleNewsBean);
                }
            }
        });

        // The forward count opens the forward/share popup instead of a detail screen.
        holder.binding.tvForwardNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showPopupWindow(v, playerCircleNewsBean, holder);
            }
        });
    }

    /**
     * Builds a new popup on every tap, dims the Activity window to half alpha, and restores it
     * through the dismiss listener. Both menu actions dismiss the popup first, so the dim is
     * cleared before leaving.
     */
    private void showPopupWindow(View v, PlayerCircleNewsBean playerCircleNewsBean, TopicDynamicViewHolder holder) {

        View view = View.inflate(mContext, R.layout.layout_popup_forward_share, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus focusable lets the popup take focus and be dismissed by the
        // usual outside-touch or back gestures.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        setBackgroundAlpha(0.5f);

        // The popup was just created, so the else branch is the one that shows it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {

            int[] windowPos = calculatePopWindowPos(v, view);

            // Only the vertical position from calculatePopWindowPos is kept. x becomes
            // rlForwardNum's left offset within its parent plus a third of the anchor's width; for
            // example, 600 + 90/3 = 630.
            windowPos[0] = holder.binding.rlForwardNum.getLeft() + v.getWidth() / 3;

            popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full alpha and clears the dim flag whenever the popup closes, by either
                // button, back or an outside touch.
                if (mContext != null) {
                    setBackgroundAlpha(1f);
                }
            }
        });

        TextView tvForward = view.findViewById(R.id.tv_forward);
        TextView tvShare = view.findViewById(R.id.tv_share);


        tvForward.setOnClickListener(new OnNoDoubleClickListener() { //转发
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                // Forwarding opens the publish screen with this post and the arguments 0 and 2.
                PublishMovementActivity.startActivity(mContext, playerCircleNewsBean, 0, 2);
            }
        });

        tvShare.setOnClickListener(new OnNoDoubleClickListener() { //分享
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onShareClick(playerCircleNewsBean);
                }
            }
        });
    }

    /**
     * Measures the popup content unconstrained, then returns {screenWidth − popupWidth, anchorTop
     * − popupHeight − 5}, which places the popup right-aligned and 5 px above the anchor. For
     * example, an anchor at y=1200 with a popup 100 px tall gives y=1095.
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int screenWidth = getScreenWidth(anchorView.getContext());
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        windowPos[0] = screenWidth - windowWidth;
        windowPos[1] = anchorLoc[1] - windowHeight - 5;
        return windowPos;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears FLAG_DIM_BEHIND; any other value keeps the window dimmed. The
        // attributes must be set back on the window for the change to take effect.
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams
                    .FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * A span that is also a View.OnClickListener, so an OnNoDoubleClickListener can be reused as
     * its tap handler. Span text is drawn in the color_3BEBFF resource with no underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            // The wrapped listener receives the TextView that was tapped.
            mListener.onClick(v);
        }

        //富文本文字颜色设置

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.color_3BEBFF));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Holds the generated binding so bind code reaches row views by field instead of findViewById.
     */
    public class TopicDynamicViewHolder extends RecyclerView.ViewHolder {
        private ItemTopicDynamicBinding binding;

        public TopicDynamicViewHolder(ItemTopicDynamicBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Can be set after rows are bound, because each handler reads the field when tapped rather
     * than when created.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
