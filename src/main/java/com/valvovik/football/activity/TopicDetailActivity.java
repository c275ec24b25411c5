/*
 * Shows one discussion topic: its title, tag badge, read and discussion counts, introduction, an
 * optional pinned post, and two pages of posts under "热门" and "实时" tabs. initData calls getData,
 * which fetches a TopicDetailBean and stores it in topicBean. setTopicInfo() then fills the header
 * and the pinned-post card from that bean, and wires the card's click, like, follow and share
 * actions. Many handlers return early while topicBean is null, and the EventBus registration made
 * in init is released in onDestroy. Sharing, for the topic and for the pinned post, first checks
 * the share permissions. Two request codes route control back to the right share method once the
 * user grants them.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.valvovik.football.R;
import com.valvovik.football.adapter.GridImageAdapter;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.bean.InsertTopicBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.ThumbBean;
import com.valvovik.football.bean.TopicDetailBean;
import com.valvovik.football.databinding.ActivityTopicDetailBinding;
import com.valvovik.football.fragment.TopicDynamicFragment;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;
import com.valvovik.football.view.UmengShareListener;
import com.valvovik.football.view.favor.LikeButton;
import com.valvovik.football.view.favor.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity keeps all its state in fields. The intent ids are read once, topicBean holds the
 * latest server reply, and two fragments are cached for the pager. Every view is reached through
 * the generated binding.
 */
public class TopicDetailActivity extends BaseActivity {

    /**
     * Assigned in init by DataBindingUtil; every UI method below reads views through it, so none
     * of them may run before init has set it.
     */
    private ActivityTopicDetailBinding binding;
    /**
     * Copied from the launching intent and passed unchanged to both TopicDynamicFragment pages;
     * topicId is also the key for the detail request.
     */
    private String topicId, topicCreateId;
    /**
     * Null until the first successful getData reply; the comment box, the share action and the
     * follow event check it before use.
     */
    private TopicDetailBean topicBean;
    /**
     * Created lazily by fragmentAdapter.getItem and reused for the same pager position instead of
     * building a new fragment.
     */
    private TopicDynamicFragment hotFragment, newFragment;

    /**
     * 跳转话题详情
     *
     * @param context
     * @param topicId
     */
    public static void startActivity(Context context, String topicId, String topicCreateId) {
        // The extra keys "topicId" and "topicCreateId" must match the keys initVar reads back.
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicCreateId", topicCreateId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Assumes the intent carries extras, which startActivity above always adds; opening the
        // activity with a bare intent would make getExtras() return null here.
        topicId = getIntent().getExtras().getString("topicId");
        topicCreateId = getIntent().getExtras().getString("topicCreateId");
    }

    @Override
    protected void init() {
        // Inflates the layout and binds it in one step; the returned binding replaces any
        // findViewById lookups for this screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_detail);
        ToolBarUtil.getInstance(this).setTitle("话题").build();
        // Registration lets onMessageEvent receive follow changes posted from anywhere in the app;
        // onDestroy unregisters, and the two calls must stay paired.
        EventBus.getDefault().register(this);
        // Tab taps drive the pager, and the page listener below drives the tab highlight, so
        // either control can change the page and the other follows.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.vpPager.setCurrentItem(position);
            }
        });
        binding.tabCommonView.addTab("热门");
        binding.tabCommonView.addTab("实时");
        // Index 0 matches the pager's first page, so the highlighted tab agrees with the fragment
        // shown at start.
        binding.tabCommonView.setItemSelected(0);
        binding.vpPager.setAdapter(fragmentAdapter);
        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes pages rather than tapping a
                // tab.
                binding.tabCommonView.setItemSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.ivMore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showPopupWindow(v);
            }
        });
        binding.etComment.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Before the detail request returns there is no topic name to prefill, so the tap
                // is ignored.
                if (topicBean == null) {
                    return;
                }
                // Opens the post composer prefilled with this topic's name and id; the numeric
                // arguments 1 and 3 are passed through unchanged.
                PublishMovementActivity.startActivity(mActivity, new InsertTopicBean(topicBean.getTbTopicDto().getName(), topicId), 1, 3);
            }
        });
    }

    /**
     * 关注状态变化
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events whose message is 5 are handled. Their "where" value is stored into the
        // pinned post's isFollow as text, so a later tap on the follow icon reads the new state.
        // For example, where 2 becomes "2" and switches the icon to qyq_icon_click, while where 1
        // selects ic_focus_player.
        if (messageEvent.getMessage() == 5) {
            if (topicBean == null || topicBean.getTbPlayNewsOutputDto() == null) {
                return;
            }
            topicBean.getTbPlayNewsOutputDto().setIsFollow(messageEvent.getWhere() + "");
            if (messageEvent.getWhere() == 1) {
                binding.ivFocusPlayer.setImageResource(R.drawable.ic_focus_player);
            } else {
                binding.ivFocusPlayer.setImageResource(R.drawable.qyq_icon_click);
            }
        }
    }

    private void showPopupWindow(View view) {
        // A new popup and content view are built on every tap, so the listeners below are always
        // bound to this popup instance.
        View contentView = View.inflate(mActivity, R.layout.layout_topic_detail_operation, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus focusable lets the popup take back presses and close on
        // outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // The window is dimmed before showing; the dismiss listener set below restores full
        // opacity, whichever way the popup closes.
        setBackgroundAlpha(0.5f);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // calculatePopWindowPos puts the popup's right edge at the screen edge; subtracting
            // the gap to the right of the anchor moves it left until the right edges line up.
            // Example: a screen 1080 wide, a popup 300 wide and an anchor at left 960 with width
            // 80 give 780 − (1080 − 960 − 80) = 740. That places the popup's right edge at 1040,
            // the anchor's right edge, provided the anchor's parent starts at the screen's left.
            int width = getScreenWidth();
            int[] windowPos = calculatePopWindowPos(view, contentView);
            int windowPos2 = width - view.getLeft() - view.getWidth();
            windowPos[0] -= windowPos2;
            popupWindow.showAtLocation(contentView, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        }
        // Covers every close path (item tap, outside touch, back press), so the dim from
        // setBackgroundAlpha(0.5f) never stays behind.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        // The three menu rows come from layout_topic_detail_operation; each dismisses the popup
        // first so the dim is lifted before the next screen or share board opens.
        View tvMyTopic = contentView.findViewById(R.id.tv_my_topic);
        View tvCreateTopic = contentView.findViewById(R.id.tv_create_topic);
        View tvShare = contentView.findViewById(R.id.tv_share);
        tvMyTopic.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                MyTopicActivity.startActivity(mActivity);
            }
        });
        tvCreateTopic.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                CreateTopicActivity.startActivity(mActivity);
            }
        });
        tvShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                share();
            }
        });
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing needs the topic name, id, image and introduction from the loaded bean, so
        // nothing happens before the detail arrives.
        if (topicBean == null) {
            return;
        }
        // Without the share permissions the request goes out with code 10, and
        // onPermissionsGranted calls share() again on approval, so this method re-enters from the
        // top.
        if (EasyPermissions.hasPermissions(this, ConstantUtil.mUMSharePermissionList)) {
            // The share link joins the base ShareTopicUrl, the topic id and the current user's id
            // as a userId query parameter.
            String shareUrl = UrlService.ShareTopicUrl + topicBean.getTbTopicDto().getId() + "&userId=" + UserInfo.player.getUserId();
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle("#" + topicBean.getTbTopicDto().getName() + "#");
            // The topic's image URL becomes the link thumbnail, scaled rather than
            // quality-compressed when the SDK shrinks it.
            UMImage image = new UMImage(mActivity, topicBean.getUrl());
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            // An empty introduction falls back to a fixed invitation line, so the shared card
            // never has a blank description.
            if (StringUtil.isEmpty(topicBean.getTbTopicDto().getIntroduction())) {
                web.setDescription("邀请你一起来讨论····");
            } else {
                web.setDescription(topicBean.getTbTopicDto().getIntroduction());
            }
            // Sets only the look of the share board: title, colours, round item backgrounds,
            // cancel button text and a hidden indicator.
            ShareBoardConfig config = new ShareBoardConfig();
            config.setTitleText("请选择分享平台");
            config.setTitleTextColor(getResources().getColor(R.color.color_999999));
            config.setShareboardBackgroundColor(getResources().getColor(R.color.color_172940));
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
            config.setMenuItemTextColor(getResources().getColor(R.color.color_FFFFFF));
            config.setCancelButtonBackground(getResources().getColor(R.color.color_15202e));
            config.setCancelButtonTextColor(getResources().getColor(R.color.color_59E9FF));
            config.setCancelButtonText("取消");
            config.setIndicatorVisibility(false);
            // The callback runs when the WeChat mini-program target is chosen; it reshares the
            // same web object with a mini-program page path built from the topic id.
            UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                @Override
                public void onWeixinApplet() {
                    String path = "/pages/topic/topicDetail/main?id=" + topicBean.getTbTopicDto().getId();
                    UmengShareListener.shareWeixinMiniProgram(mActivity, web, path, false);
                }
            });
        } else {
            // Request code 10 ties the grant or denial back to this topic share in the callbacks
            // below.
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 10,
                    ConstantUtil.mUMSharePermissionList);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 10) {
            share();
        }
        if (requestCode == 17) {
            shareMovement();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a refused topic share (code 10) shows a toast; a refused post share (code 17) ends
        // silently.
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }

    /**
     * Height in pixels of the current display metrics; calculatePopWindowPos uses it to decide
     * whether a popup fits below its anchor.
     */
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width in pixels; both popup methods use it to right-align the popup before shifting it
     * toward its anchor.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void initData() {
        // Loads the topic detail; the result reaches the screen through setTopicInfo() in the
        // success callback.
        getData();
    }

    /**
     * The pager always has exactly two pages: position 0 uses mode 0 and every other position uses
     * mode 1. Each fragment is created once with topicId and topicCreateId and then cached in
     * hotFragment or newFragment.
     */
    FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 0 pairs with the first tab ("热门"); any other position falls to the second.
            if (position == 0) {
                if (hotFragment == null) {
                    hotFragment = TopicDynamicFragment.getInstance(0, topicId, topicCreateId);
                }
                fragment = hotFragment;
            } else {
                if (newFragment == null) {
                    newFragment = TopicDynamicFragment.getInstance(1, topicId, topicCreateId);
                }
                fragment = newFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the two tabs added in init, or tab and page indexes would stop lining up.
            return 2;
        }
    };

    /**
     * 内部点赞
     */
    private void addThumb(String newsId) {
        // Sends a like for the pinned post; the button's state and count are set from the reply
        // rather than from the tap alone.
        HttpUtil.getDefault(UrlService.class).addThumb(newsId)
                .compose(Api.<ThumbBean>handlerResult())
                .subscribe(new RequestCallBack<ThumbBean>(mActivity) {
                    @Override
                    public void onSuccess(ThumbBean thumbBean) {
                        // The like state is only confirmed on success. A failed call puts the
                        // button back to unliked.
                        binding.likeButton.setLiked(true);
                        // getAllThumbNum must parse as an integer. Counts above 999 are capped for
                        // display, so 1234 shows as "999+" and 27 as "27".
                        Integer integer = Integer.valueOf(thumbBean.getAllThumbNum());
                        binding.likeButton.setFavorText(integer > 999 ? "999+" : integer + "");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        binding.likeButton.setLiked(false);
                    }
                });
    }


    /**
     * 内部取消点赞
     */
    private void downThumb(PlayerCircleNewsBean bean) {
        // Removes the like; this reply is the new total as a plain string, which is parsed and
        // capped the same way as in addThumb.
        HttpUtil.getDefault(UrlService.class).downThumb(bean.getId())
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String envoyBean) {
                        binding.likeButton.setLiked(false);
                        // Example: "1000" is shown as "999+", "3" as "3".
                        Integer inteter = Integer.valueOf(envoyBean);
                        binding.likeButton.setFavorText(inteter > 999 ? "999+" : inteter + "");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed unlike restores the liked look, mirroring addThumb's failure
                        // handling.
                        binding.likeButton.setLiked(true);
                    }
                });
    }

    /**
     * 关注
     *
     * @param bean
     */
    private void addFocus(PlayerCircleNewsBean bean) {
        // Follows the pinned post's author by user id; on success the change is broadcast instead
        // of updating this view directly.
        HttpUtil.getDefault(UrlService.class).addFollow(bean.getUserId())
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object object) {
                        // The event carries the author's user id so each subscriber can match it
                        // to its own list; this activity's onMessageEvent also receives posted
                        // events.
                        MessageEvent messageEvent = new MessageEvent(5, 2);
                        messageEvent.setUserId(bean.getUserId());
                        EventBus.getDefault().post(messageEvent);
                        ToastUtil.show("已关注");
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * 获取话题详情
     */
    public void getData() {
        // Requests the topic detail by topicId. A failure is ignored, so the screen and topicBean
        // keep whatever they held before; the block dialog calls this again to reload.
        HttpUtil.getDefault(UrlService.class).getTopicDetail(topicId)
                .compose(Api.<TopicDetailBean>handlerResult())
                .subscribe(new RequestCallBack<TopicDetailBean>(mActivity) {

                    @Override
                    public void onSuccess(TopicDetailBean result) {
                        // Stored before rendering because later clicks, shares and follow events
                        // read the bean instead of the views.
                        topicBean = result;
                        setTopicInfo();
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * 设置话题内容
     */
    private void setTopicInfo() {
        // Fills the header from the topic and, when present, the pinned-post card from
        // getTbPlayNewsOutputDto(); it assumes getTbTopicDto() is non-null.
        binding.tvTopicTitle.setText("#" + topicBean.getTbTopicDto().getName() + "#");
        // Tag "0" hides the badge, "1" shows the new badge and "2" the hot badge; any other value
        // leaves the badge as it was.
        if (TextUtils.equals(topicBean.getTbTopicDto().getTag(), "0")) {
            binding.ivTopicStatus.setVisibility(View.GONE);
        } else if (TextUtils.equals(topicBean.getTbTopicDto().getTag(), "1")) {
            binding.ivTopicStatus.setVisibility(View.VISIBLE);
            binding.ivTopicStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_topic_new));
        } else if (TextUtils.equals(topicBean.getTbTopicDto().getTag(), "2")) {
            binding.ivTopicStatus.setVisibility(View.VISIBLE);
            binding.ivTopicStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_topic_hot));
        }
        binding.tvTopicReadCount.setText("阅读" + topicBean.getTbTopicDto().getReadCount());
        binding.tvTopicDiscussCount.setText("讨论" + topicBean.getTbTopicDto().getDiscussCount());
        // The two-character prefix is given a fully transparent colour, so it takes up room
        // without being seen. That indents the first line of the introduction by two characters.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                "缩进" + topicBean.getTbTopicDto().getIntroduction());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0x00000000), 0, 2, Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTopicContent.setText(spannableStringBuilder);
        // With no pinned post the whole card is hidden in the else branch and none of its
        // listeners are set.
        if (topicBean.getTbPlayNewsOutputDto() != null) {
            binding.rlTopicStick.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            // The avatar is cropped to a circle, with the default head image used both while
            // loading and on error.
            options = options.placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).transform(new CircleCrop());
            Glide.with(mActivity).load(topicBean.getTbPlayNewsOutputDto().getPlayerImg()).apply(options).into(binding.ivHead);
            binding.tvName.setText(topicBean.getTbPlayNewsOutputDto().getPlayerName());
            // INVISIBLE rather than GONE keeps the row's layout space when both province and city
            // are empty.
            if (StringUtil.isEmpty(topicBean.getTbPlayNewsOutputDto().getProvince()) && StringUtil.isEmpty(topicBean.getTbPlayNewsOutputDto().getCity())) {
                binding.tvLocation.setVisibility(View.INVISIBLE);
            } else {
                binding.tvLocation.setVisibility(View.VISIBLE);
                // Equal province and city are shown once; otherwise they appear as "province
                // city", and an empty side leaves just the other value with a stray space.
                if (TextUtils.equals(topicBean.getTbPlayNewsOutputDto().getProvince(), topicBean.getTbPlayNewsOutputDto().getCity()))
                    binding.tvLocation.setText(topicBean.getTbPlayNewsOutputDto().getCity());
                else
                    binding.tvLocation.setText(topicBean.getTbPlayNewsOutputDto().getProvince() + " " + topicBean.getTbPlayNewsOutputDto().getCity());
            }
            // An empty team name clears the text instead of showing "From " on its own.
            if (StringUtil.isEmpty(topicBean.getTbPlayNewsOutputDto().getTeamName())) {
                binding.tvTeam.setText("");
            } else {
                binding.tvTeam.setText("From " + topicBean.getTbPlayNewsOutputDto().getTeamName());
            }
            binding.tvTime.setText(topicBean.getTbPlayNewsOutputDto().getCreateTimeFormat());
            // isThumb "2" marks the post as already liked; any other value, including null, shows
            // it unliked.
            if (TextUtils.equals(topicBean.getTbPlayNewsOutputDto().getIsThumb(), "2")) {
                binding.likeButton.setLiked(true);
            } else {
                binding.likeButton.setLiked(false);
            }
            // The initial counts come straight from the server strings, without the 999+ cap that
            // the like callbacks apply.
            binding.likeButton.setFavorText(topicBean.getTbPlayNewsOutputDto().getThumNumber());
            binding.tvCommentNum.setText(topicBean.getTbPlayNewsOutputDto().getCommentNumber());
            binding.tvForwardNum.setText(topicBean.getTbPlayNewsOutputDto().getTransmitNum());
            //比分数据
            if (topicBean.getTbPlayNewsOutputDto().getTbUnionMatchDto() == null || TextUtils.isEmpty(topicBean.getTbPlayNewsOutputDto().getTbUnionMatchDto().getMatchProcessId())) {
                // The score row appears only when a match object exists and has a non-empty match
                // process id, the id the row's click opens.
                binding.llMatchInfo.setVisibility(View.GONE);
            } else {
                binding.llMatchInfo.setVisibility(View.VISIBLE);
                PlayerCircleNewsBean.TbUnionMatchDtoBean matchDtoBean = topicBean.getTbPlayNewsOutputDto().getTbUnionMatchDto();
                // Both scores must be non-empty to show "home h:v visit"; otherwise the row reads
                // "home vs visit".
                if (!TextUtils.isEmpty(matchDtoBean.getHomeTeamScore()) && !TextUtils.isEmpty(matchDtoBean.getVisitTeamScore())) {
                    binding.tvMatchResult.setText(matchDtoBean.getHomeTeamName() + " " + matchDtoBean.getHomeTeamScore() +
                            ":" + matchDtoBean.getVisitTeamScore() + " " + matchDtoBean.getVisitTeamName());
                } else {
                    binding.tvMatchResult.setText(matchDtoBean.getHomeTeamName() + " " + "vs" + " " + matchDtoBean.getVisitTeamName());
                }
                // Type 1 is shown as a cup, 2 as a league and 3 as a challenge match; any other
                // type leaves the label and icon unchanged.
                if (topicBean.getTbPlayNewsOutputDto().getUnionMatchType() == 1) {
                    binding.tvMatchType.setText("杯赛");
                    binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_cup_match));
                } else if (topicBean.getTbPlayNewsOutputDto().getUnionMatchType() == 2) {
                    binding.tvMatchType.setText("联赛");
                    binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_league));
                } else if (topicBean.getTbPlayNewsOutputDto().getUnionMatchType() == 3) {
                    binding.tvMatchType.setText("约战");
                    binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_war_match));
                }
            }
            // isFollow "1" selects ic_focus_player, any other value qyq_icon_click; onMessageEvent
            // uses the same mapping for live changes.
            if (TextUtils.equals(topicBean.getTbPlayNewsOutputDto().getIsFollow(), "1")) {//是否已关注
                binding.ivFocusPlayer.setImageResource(R.drawable.ic_focus_player);
            } else {
                binding.ivFocusPlayer.setImageResource(R.drawable.qyq_icon_click);
            }
            // The follow icon is hidden on the current user's own post by comparing the post's
            // player id with the logged-in player's id.
            if (TextUtils.equals(topicBean.getTbPlayNewsOutputDto().getPlayerId(), UserInfo.player.getId())) {
                binding.ivFocusPlayer.setVisibility(View.GONE);
            } else {
                binding.ivFocusPlayer.setVisibility(View.VISIBLE);
            }
            // The order matters. setTopicInfo(bean) writes the post text into tvContent before
            // setTextState measures its line count below, and initClick binds handlers to the same
            // bean the views show.
            setImage(topicBean.getTbPlayNewsOutputDto());
            initClick(topicBean.getTbPlayNewsOutputDto());
            setTopicInfo(topicBean.getTbPlayNewsOutputDto());
            // With no content the text view is hidden and the expand toggle is not set up, so
            // tvState keeps its previous state.
            if (StringUtil.isEmpty(topicBean.getTbPlayNewsOutputDto().getContent())) {
                binding.tvContent.setVisibility(View.GONE);
            } else {
                binding.tvContent.setVisibility(View.VISIBLE);
                setTextState(topicBean.getTbPlayNewsOutputDto().isExpand());
                // The expanded flag lives on the bean, so the choice is kept by the same object
                // the tap handler reads.
                binding.tvState.setOnClickListener(v -> {
                    if (topicBean.getTbPlayNewsOutputDto().isExpand()) {
                        topicBean.getTbPlayNewsOutputDto().setExpand(false);
                    } else {
                        topicBean.getTbPlayNewsOutputDto().setExpand(true);
                    }
                    setTextState(topicBean.getTbPlayNewsOutputDto().isExpand());
                });
            }
        } else {
            // No pinned post: the card is hidden and its listeners from any earlier load stay in
            // place but cannot be reached.
            binding.rlTopicStick.setVisibility(View.GONE);
        }
    }

    /**
     * 设置动态信息（获取转发内容及内容颜色值）
     *
     * @param dynamicBean
     */
    private void setTopicInfo(PlayerCircleNewsBean dynamicBean) {
        // Builds tvContent and the forwarded-post box from getList(). An empty list means a plain
        // post. One item is the post's own text with its topics. Two or more form a forward chain:
        // item 0 is the newest text, middle items are earlier forwarders and the last item is the
        // original post.
        if (StringUtil.isEmpty(dynamicBean.getList())) {
            binding.tvContent.setText(dynamicBean.getContent());
            binding.rlForward.setVisibility(View.GONE);
        } else if (dynamicBean.getList().size() == 1) {
            binding.rlForward.setVisibility(View.GONE);
            PlayerCircleNewsBean.ListBean listBean = dynamicBean.getList().get(0);
            String content = listBean.getContent();
            if (StringUtil.isEmpty(listBean.getTopicLit()))
                binding.tvContent.setText(content);
            else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Topics are matched in list order, each at its first "#name#" in the text still
                // unprocessed. Example: "hi #A# and #B# end" with [A, B] gives "hi ", clickable
                // "#A#", " and ", clickable "#B#", then " end". If the list order differs from the
                // text order, earlier tags are left in as plain text.
                for (int i = 0; i < listBean.getTopicLit().size(); i++) {
                    final PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(i);
                    String topicStr = "#" + topicLitBean.getTopicName() + "#";
                    // A topic whose tag is absent from the remaining text adds nothing, and the
                    // remaining text is unchanged.
                    if (!StringUtil.isEmpty(content) && content.contains(topicStr)) {
                        String contentS = content.substring(0, content.indexOf(topicStr));
                        String contentL = content.substring(content.indexOf(topicStr) + topicStr
                                .length());
                        if (!StringUtil.isEmpty(contentS)) {
                            spannableStringBuilder.append(contentS);
                        }
                        if (!StringUtil.isEmpty(contentL)) {
                            content = contentL;
                        } else {
                            content = "";
                        }
                        // Each tag becomes its own span whose tap opens this activity again for
                        // that topic and its creator.
                        SpannableString topic = new SpannableString(topicStr);
                        Clickable clickable = new Clickable(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                startActivity(mActivity, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                            }
                        });
                        topic.setSpan(clickable, 0, topic.length(), Spanned
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(topic);
                    }
                    // After the last topic the leftover text is appended once, so text after the
                    // final tag is kept.
                    if (i == listBean.getTopicLit().size() - 1) {
                        if (!StringUtil.isEmpty(content)) {
                            spannableStringBuilder.append(content);
                        }
                    }
                }
                binding.tvContent.setText(spannableStringBuilder);
                // LinkMovementMethod is required for ClickableSpan taps to reach the spans in a
                // TextView.
                binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // One builder collects item 0's text and every middle item's "//@name: text" in list
            // order; it is written to tvContent when the loop reaches the last item.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < dynamicBean.getList().size(); i++) {
                PlayerCircleNewsBean.ListBean listBean = dynamicBean.getList().get(i);
                String content = listBean.getContent();
                // Item 0 is rendered exactly like the single-item case, but into the shared
                // builder.
                if (i == 0) {

                    if (StringUtil.isEmpty(listBean.getTopicLit())) {
                        spannableStringBuilder.append(content);
                    } else {
                        for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                            final PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                            String topicStr = "#" + topicLitBean.getTopicName() + "#";
                            if (!StringUtil.isEmpty(content) && content.contains(topicStr)) {
                                String contentS = content.substring(0, content.indexOf(topicStr));
                                String contentL = content.substring(content.indexOf(topicStr) + topicStr
                                        .length());
                                if (!StringUtil.isEmpty(contentS)) {
                                    spannableStringBuilder.append(contentS);
                                }
                                if (!StringUtil.isEmpty(contentL)) {
                                    content = contentL;
                                } else {
                                    content = "";
                                }
                                SpannableString topic = new SpannableString(topicStr);
                                Clickable clickable = new Clickable(new OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        startActivity(mActivity, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                    }
                                });
                                topic.setSpan(clickable, 0, topic.length(), Spanned
                                        .SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(topic);
                            }
                            if (j == listBean.getTopicLit().size() - 1) {
                                if (!StringUtil.isEmpty(content)) {
                                    spannableStringBuilder.append(content);
                                }
                            }
                        }
                    }
                } else if (i == dynamicBean.getList().size() - 1) {
                    // Middle items come before the last index, so the builder already holds the
                    // full chain when it is written here.
                    binding.tvContent.setText(spannableStringBuilder);
                    binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.rlForward.setVisibility(View.VISIBLE);
                    // A deleteFlag of "1" on the original post replaces the box with a deleted
                    // notice, hides its pictures and disables taps on it.
                    if (!StringUtil.isEmpty(listBean.getDeleteFlag()) && TextUtils.equals(listBean.getDeleteFlag(), "1")) {
                        binding.tvForwardName.setText("此动态已被作者删除。");
                        binding.llForwardPic.setVisibility(View.GONE);
                        binding.rlForward.setEnabled(false);
                    } else {
                        binding.rlForward.setEnabled(true);
                        // Tapping the forward box opens the original post by its news id.
                        binding.rlForward.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                MovementDetailActivity.startActivity(mActivity, listBean.getNewsId());
                            }
                        });
                        // The forward box text starts with a clickable "@name: " that opens the
                        // original author's profile, followed by the post text with its topic tags
                        // linked.
                        SpannableStringBuilder forwardSpannableBuilder = new SpannableStringBuilder();
                        SpannableString nameSpannableString = new SpannableString("@" + listBean.getName());
                        nameSpannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                PlayerInfoActivity.startActivity(mActivity, listBean.getPublisherId());
                            }
                        }), 0, nameSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        forwardSpannableBuilder.append(nameSpannableString).append(": ");
                        // The topic walk here works on `content`, the same item's text, and
                        // appends to forwardSpannableBuilder instead of the chain builder.
                        if (StringUtil.isEmpty(listBean.getTopicLit())) {
                            forwardSpannableBuilder.append(listBean.getContent());
                        } else {
                            for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                                final PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                                String topicStr = "#" + topicLitBean.getTopicName() + "#";
                                if (!StringUtil.isEmpty(content) && content.contains(topicStr)) {
                                    String contentS = content.substring(0, content.indexOf(topicStr));
                                    String contentL = content.substring(content.indexOf(topicStr) + topicStr
                                            .length());
                                    if (!StringUtil.isEmpty(contentS)) {
                                        forwardSpannableBuilder.append(contentS);
                                    }
                                    if (!StringUtil.isEmpty(contentL)) {
                                        content = contentL;
                                    } else {
                                        content = "";
                                    }
                                    SpannableString topic = new SpannableString(topicStr);
                                    Clickable clickable = new Clickable(new OnNoDoubleClickListener() {
                                        @Override
                                        public void onNoDoubleClick(View v) {
                                            startActivity(mActivity, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                        }
                                    });
                                    topic.setSpan(clickable, 0, topic.length(), Spanned
                                            .SPAN_INCLUSIVE_EXCLUSIVE);
                                    forwardSpannableBuilder.append(topic);
                                }
                                if (j == listBean.getTopicLit().size() - 1) {
                                    if (!StringUtil.isEmpty(content)) {
                                        forwardSpannableBuilder.append(content);
                                    }
                                }
                            }
                        }
                        binding.tvForwardName.setText(forwardSpannableBuilder);
                        binding.tvForwardName.setMovementMethod(LinkMovementMethod.getInstance());
                        // With a media URL the forward box shows one thumbnail; without one the
                        // thumbnail area is hidden.
                        if (!StringUtil.isEmpty(listBean.getUrl())) {
                            RequestOptions options = new RequestOptions();
                            options = options.placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image);
                            binding.rlForwardSingle.setVisibility(View.VISIBLE);
                            // Sets the same original-post click as above, replacing the earlier
                            // listener with an identical one.
                            binding.rlForward.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    MovementDetailActivity.startActivity(mActivity, listBean.getNewsId());
                                }
                            });
                            // urlType "1" hides the play overlay; any other type shows it over the
                            // thumbnail.
                            if (TextUtils.equals(listBean.getUrlType(), "1"))
                                binding.ivForwardVideoThumb.setVisibility(View.GONE);
                            else
                                binding.ivForwardVideoThumb.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(listBean.getUrl()).apply(options)
                                    .into(binding.ivForwardSingle);
                        } else {
                            binding.rlForwardSingle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Middle forwarders whose deleteFlag is "1" are left out of the chain
                    // entirely, including their "//@name: " prefix.
                    if (!TextUtils.equals(listBean.getDeleteFlag(), "1")) {
                        SpannableString nameSpannableString = new SpannableString("@" + listBean.getName());
                        nameSpannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {

                            @Override
                            public void onNoDoubleClick(View v) {
                                PlayerInfoActivity.startActivity(mActivity, listBean.getPublisherId());
                            }
                        }), 0, nameSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Example: forwarder "Li" with text "nice" adds "//@Li: nice" to the chain
                        // text, with "@Li" linked to that profile.
                        spannableStringBuilder.append("//").append(nameSpannableString).append(": ");
                        if (StringUtil.isEmpty(listBean.getTopicLit())) {
                            spannableStringBuilder.append(content);
                        } else {
                            for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                                final PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                                String topicStr = "#" + topicLitBean.getTopicName() + "#";
                                if (!StringUtil.isEmpty(content) && content.contains(topicStr)) {
                                    String contentS = content.substring(0, content.indexOf(topicStr));
                                    String contentL = content.substring(content.indexOf(topicStr) + topicStr
                                            .length());
                                    if (!StringUtil.isEmpty(contentS)) {
                                        spannableStringBuilder.append(contentS);
                                    }
                                    if (!StringUtil.isEmpty(contentL)) {
                                        content = contentL;
                                    } else {
                                        content = "";
                                    }
                                    SpannableString topic = new SpannableString(topicStr);
                                    Clickable clickable = new Clickable(new OnNoDoubleClickListener() {
                                        @Override
                                        public void onNoDoubleClick(View v) {
                                            startActivity(mActivity, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                        }
                                    });
                                    topic.setSpan(clickable, 0, topic.length(), Spanned
                                            .SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableStringBuilder.append(topic);
                                }
                                if (j == listBean.getTopicLit().size() - 1) {
                                    if (!StringUtil.isEmpty(content)) {
                                        spannableStringBuilder.append(content);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置图片信息
     *
     * @param playerCircleNewsBean
     */
    private void setImage(final PlayerCircleNewsBean playerCircleNewsBean) {
        // Shows the post's attachments: one attachment in a single large view, two or more in a
        // grid, none by hiding the picture area.
        if (!StringUtil.isEmpty(playerCircleNewsBean.getAttachList())) {
            binding.llMovementPic.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options = options.placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image);
            if (playerCircleNewsBean.getAttachList().size() == 1) {
                binding.rlSingle.setVisibility(View.VISIBLE);
                binding.gridView.setVisibility(View.GONE);
                // Attach type 1 is loaded directly as an image; any other type is handled as a
                // video below.
                if (playerCircleNewsBean.getAttachList().get(0).getAttachType() == 1) {
                    Glide.with(mActivity).load(playerCircleNewsBean.getAttachList().get(0).getAttachUrl()).apply(options)
                            .into(binding.ivSingle);
                    binding.ivVideoThumb.setVisibility(View.GONE);
                    // A zero width or height disables the tall-image label, which also avoids a
                    // meaningless ratio test.
                    if (playerCircleNewsBean.getAttachList().get(0).getWidth() == 0 || playerCircleNewsBean.getAttachList().get(0).getHeight() == 0) {
                        binding.tvBigImg.setVisibility(View.GONE);
                    } else {
                        // The label shows when width:height is 9:20 or narrower, tested without
                        // division. Example: 900×2000 gives 18000 ≤ 18000, so it shows; 1080×1920
                        // gives 21600 > 17280, so it stays hidden.
                        if (playerCircleNewsBean.getAttachList().get(0).getWidth() * 20 <= playerCircleNewsBean
                                .getAttachList().get(0).getHeight() * 9) {
                            binding.tvBigImg.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvBigImg.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.ivVideoThumb.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl())) {
                        // With no first-frame URL, a frame is pulled from the video URL on a
                        // worker thread, because that can block. The result is posted back to the
                        // view so the ImageView is updated on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap bitmap = PhotoUtils.getUrlVideoThumbnail
                                        (playerCircleNewsBean.getAttachList().get(0).getAttachUrl());
                                binding.ivSingle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If no frame could be read, the single view keeps
                                        // whatever image it already had.
                                        if (bitmap != null)
                                            binding.ivSingle.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // A server-supplied first frame is loaded through Glide with the same
                        // placeholder and error image as photos.
                        Glide.with(mActivity).load(playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl()).apply
                                (options).into(binding.ivSingle);
                    }
                }
            } else {
                // This branch is reached only with two or more attachments, since the empty and
                // single cases are handled above.
                binding.rlSingle.setVisibility(View.GONE);
                binding.gridView.setVisibility(View.VISIBLE);
                final GridImageAdapter gridImageAdapter;
                if (playerCircleNewsBean.getAttachList().size() > 1) {
                    gridImageAdapter = new GridImageAdapter(mActivity, playerCircleNewsBean.getAttachList());
                    binding.gridView.setAdapter(gridImageAdapter);
                    gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The viewer gets every attachment's getProtoUrl() plus the tapped
                            // index, so it can open on that picture and page through the rest.
                            List<String> uriList = new ArrayList<>();
                            for (int i = 0; i < playerCircleNewsBean.getAttachList().size(); i++) {
                                uriList.add(playerCircleNewsBean.getAttachList().get(i).getProtoUrl());
                            }
                            ImageViewActivity.startActivity(mActivity, uriList, position);
                        }
                    });
                }
            }
        } else {
            // No attachments: the whole picture area is hidden.
            binding.llMovementPic.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the expand or collapse control only for text longer than eight lines, and applies the
     * matching line limit.
     */
    private void setTextState(final boolean isExpand) {
        // Posted so the line count is read after tvContent has laid out its new text; read at once
        // it could still be zero.
        binding.tvContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = binding.tvContent.getLineCount();
                // Eight lines or fewer hide the toggle. At nine or more the text is limited to 8
                // lines when collapsed and to Integer.MAX_VALUE when expanded, with the toggle
                // icon switched to match.
                if (lineCount > 8) {
                    binding.tvState.setVisibility(View.VISIBLE);
                    if (isExpand) {
                        binding.tvContent.setMaxLines(Integer.MAX_VALUE);
                        binding.tvState.setBackground(getResources().getDrawable(R.drawable
                                .ic_movement_collapse));
                    } else {
                        binding.tvContent.setMaxLines(8);
                        binding.tvState.setBackground(getResources().getDrawable(R.drawable
                                .ic_movement_expand));
                    }
                } else {
                    binding.tvState.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A span for linked names and topic tags. Taps are forwarded to the wrapped listener, so
     * OnNoDoubleClickListener's handling also applies to text links.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            // The span receives the TextView that was tapped and passes it on unchanged.
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Every link is drawn in color_3BEBFF with no underline, overriding ClickableSpan's
            // default link styling.
            ds.setColor(getResources().getColor(R.color.color_3BEBFF));// 设置文本颜色
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * Binds the pinned-post card's tap targets to this bean. Each reload calls it again and
     * replaces the previous listeners, so the handlers always refer to the latest bean.
     */
    private void initClick(final PlayerCircleNewsBean playerCircleNewsBean) {
        binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Avatar and team taps open the player's and team's detail pages by id.
                PlayerInfoActivity.startActivity(mActivity, playerCircleNewsBean.getPlayerId());
            }
        });
        binding.tvTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(mActivity, playerCircleNewsBean.getTeamId());
            }
        });
        binding.tvCommentNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the comment count opens the post's detail page rather than an inline
                // comment box.
                MovementDetailActivity.startActivity(mActivity, playerCircleNewsBean.getId());
            }
        });
        binding.tvForwardNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The forward count opens a small menu anchored to the count view, offering
                // forward and share.
                showForwardPopupWindow(v, playerCircleNewsBean);
            }
        });
        binding.ivSingle.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Attach type 2 opens the video player with the URL, first frame and post time;
                // anything else opens the image viewer on the first attachment. The attachment
                // list must be non-empty for this tap to work.
                if (playerCircleNewsBean.getAttachList().get(0).getAttachType() == 2) {
                    ViewVideoActivity.startActivity(mActivity, playerCircleNewsBean.getAttachList()
                            .get(0).getAttachUrl(), playerCircleNewsBean.getAttachList().get(0)
                            .getFirstFrameUrl(), playerCircleNewsBean.getCreateTimeFormat());
                } else {
                    List<String> uriList = new ArrayList<>();
                    uriList.add(playerCircleNewsBean.getAttachList().get(0).getProtoUrl());
                    ImageViewActivity.startActivity(mActivity, uriList, 0);
                }
            }
        });
        // The button shows its new state on tap; addThumb and downThumb then confirm it or revert
        // it from the server reply.
        binding.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addThumb(playerCircleNewsBean.getId());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                downThumb(playerCircleNewsBean);
            }
        });
        //比分信息
        binding.llMatchInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Types 1 and 2 both open the competition page for the match process id; type 3
                // opens the challenge page; other types do nothing.
                if (playerCircleNewsBean.getUnionMatchType() == 1 || playerCircleNewsBean.getUnionMatchType() == 2) {
                    CompetitionDetailActivity.startActivity(mActivity, playerCircleNewsBean.getTbUnionMatchDto()
                            .getMatchProcessId());
                } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                    WarDetailActivity.startActivity(mActivity, playerCircleNewsBean.getTbUnionMatchDto()
                            .getMatchProcessId(), "", 2);
                }
            }
        });
        //关注事件
        binding.ivFocusPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // isFollow "1" calls addFocus directly; any other value opens the action dialog
                // with post id and author id instead.
                if (TextUtils.equals(playerCircleNewsBean.getIsFollow(), "1")) {
                    addFocus(playerCircleNewsBean);
                } else
                    DynamicDealDialog.showShareDialog(mActivity, playerCircleNewsBean.getId(),
                            playerCircleNewsBean.getUserId(), new DynamicDealDialog.OnCancelFocusListener() {

                                @Override
                                public void onSuccess() {

                                }
                            }, new DynamicDealDialog.OnReportListener() {
                                @Override
                                public void onSuccess() {
                                    // The report callback only shows a confirmation toast; the
                                    // cancel-follow callback does nothing.
                                    ToastUtil.show("举报成功，将在24小时内处理");
                                }
                            }, new DynamicDealDialog.OnBlockListener() {
                                @Override
                                public void onSuccess() {
                                    // After blocking, the whole topic is reloaded so the pinned
                                    // post and its buttons reflect the change.
                                    getData();
                                }
                            });
            }
        });
    }

    /**
     * 展示转发弹窗
     *
     * @param view
     */
    private void showForwardPopupWindow(View view, final PlayerCircleNewsBean playerCircleNewsBean) {
        // Built and positioned like the main menu, but placed relative to the forward-count area
        // of the card.
        View contentView = View.inflate(mActivity, R.layout.layout_popup_forward_share, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        setBackgroundAlpha(0.5f);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int[] windowPos = calculatePopWindowPos(view, contentView);
            // The vertical position from calculatePopWindowPos is kept; x becomes rlForwardNum's
            // left plus half the anchor width. Example: left 600 and width 80 give x = 640.
            windowPos[0] = binding.rlForwardNum.getLeft() + view.getWidth() / 2;
            popupWindow.showAtLocation(contentView, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        TextView tvForward = contentView.findViewById(R.id.tv_forward);
        TextView tvShare = contentView.findViewById(R.id.tv_share);
        tvForward.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                // Opens the composer with the whole post bean so the new post forwards it; 0 and 2
                // are passed through unchanged.
                PublishMovementActivity.startActivity(mActivity, playerCircleNewsBean, 0, 2);
            }
        });
        tvShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                // Dismissed first so the dim is lifted before the share board or a permission
                // prompt appears.
                shareMovement();
            }
        });
    }

    private void shareMovement() {
        // Shares the pinned post; without permission it asks with code 17, and
        // onPermissionsGranted calls this method again.
        if (EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
            // The link joins ShareDynamicUrl, the post id and the current user's id, mirroring the
            // topic share link.
            String shareUrl = UrlService.ShareDynamicUrl + topicBean.getTbPlayNewsOutputDto().getId() + "&userId=" + UserInfo.player.getUserId();
            UMWeb web = new UMWeb(shareUrl);
            // Posts with no text get a fixed title, so the shared card always has a heading.
            web.setTitle(StringUtil.isEmpty(topicBean.getTbPlayNewsOutputDto().getContent()) ? "我发布了图片动态..." : topicBean.getTbPlayNewsOutputDto().getContent());
            UMImage image;
            // The first attachment is the thumbnail only when it is an image (type 1); videos and
            // text posts use the author's avatar.
            if (!StringUtil.isEmpty(topicBean.getTbPlayNewsOutputDto().getAttachList()) && topicBean
                    .getTbPlayNewsOutputDto().getAttachList().get(0).getAttachType() == 1) {
                image = new UMImage(mActivity, topicBean.getTbPlayNewsOutputDto().getAttachList
                        ().get(0).getAttachUrl());
            } else {
                image = new UMImage(mActivity, topicBean.getTbPlayNewsOutputDto().getPlayerImg());
            }
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription("点击查看");
            // Choosing the WeChat mini-program target reshares with the post detail page path and
            // the post id.
            UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                @Override
                public void onWeixinApplet() {
                    String path = "/pages/update/updateDetail/main?dynamicId=" + topicBean.getTbPlayNewsOutputDto().getId();
                    UmengShareListener.shareWeixinMiniProgram(mActivity, web, path, false);
                }
            });
        } else {
            // Code 17 lets onPermissionsGranted tell this request apart from the topic share's
            // code 10.
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 17,
                    ConstantUtil.mUMSharePermissionList);
        }
    }

    /**
     * 计算弹出框的显示坐标
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Returns three values: x, y, and 1 when the popup opens above the anchor or 0 when it
        // opens below.
        final int windowPos[] = new int[3];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        // getLocationOnScreen gives absolute coordinates, so y is measured from the top of the
        // screen, not from the parent.
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight();
        final int screenWidth = getScreenWidth();
        // UNSPECIFIED measuring gives the content's natural size before the popup is shown, which
        // the fit test below needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        // x places the popup flush with the screen's right edge; callers shift it left from here.
        windowPos[0] = screenWidth - windowWidth;
        // Opens above when the room below the anchor is smaller than the popup. Example: screen
        // height 1920, anchor at y 1800 and 80 tall leaves 40 pixels, less than a 200-pixel popup,
        // so y = 1800 − 200 − 5 = 1595. With enough room, y is the anchor bottom plus 5.
        if (isNeedShowUp) {
            windowPos[1] = anchorLoc[1] - windowHeight - 5;
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight + 5;
        }
        windowPos[2] = isNeedShowUp ? 1 : 0;
        return windowPos;
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 透明度 0~1.0f
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and sets or clears the dim-behind flag to
        // match, then reapplies the attributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An exact float compare works because callers pass the literal 1.0f to restore; any other
        // value, such as 0.5f, turns dimming on.
        if (bgAlpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The share SDK needs the activity result forwarded to complete or report the share after
        // the target app returns.
        super.onActivityResult(requestCode, resultCode, data);
        //调用分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK's hold on this activity and unregisters from EventBus, ending the
        // registration made in init.
        super.onDestroy();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }
}
