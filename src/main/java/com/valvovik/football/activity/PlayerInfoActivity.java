/*
 * Shows one player's profile page for the player id passed in the launching Intent, and lets the
 * viewer follow, unfollow, block, unblock, chat with and share that player. initVar sets up the
 * data-binding layout and toolbar, init wires the click handlers, and initData fetches the player
 * details, which setData spreads over the header, activity strip, honors, teams, ability radar and
 * stats sections. Each successful follow or block action calls initData again, so the whole page
 * is rebuilt from fresh server data. The fields concernUserId, sex and personInfoBean are filled
 * from the last successful response, and the click handlers read them later.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.adapter.PersonInfoBean;
import com.valvovik.football.adapter.PersonInfoDynamicAdapter;
import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.bean.HonnorBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.PlayerAbilityBean;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.PlayerDataListBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.RadarData;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ActivityPlayerInfoBinding;
import com.valvovik.football.im.IMChatActivity;
import com.valvovik.football.util.AppBarStateChangeListener;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.UmengShareListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class PlayerInfoActivity extends BaseActivity {
    /**
     * Entry point for other screens. An empty or null id shows a toast and launches nothing, so
     * this page is never opened without a "playerId" extra.
     */
    public static void startActivity(Context context, String playerId) {
        if (TextUtils.isEmpty(playerId)) {
            ToastUtil.show("没有查到球员信息");
        } else {
            Intent intent = new Intent(context, PlayerInfoActivity.class);
            intent.putExtra("playerId", playerId);
            context.startActivity(intent);

        }
    }

    /**
     * Holds every view of the page. It is created in initVar, and each other method here reads it,
     * so initVar must run before them.
     */
    private ActivityPlayerInfoBinding binding;
    //球员ID
    private String playerId;
    //被关注的用户Id
    private String concernUserId;
    //关注状态
    private AttentionBean followBean;
    //性别，2：女
    private int sex;
    /**
     * The last successful details response. It stays null until the first load succeeds, which is
     * why the chat handler returns early on null and share falls back to defaults.
     */
    private PersonInfoBean personInfoBean;

    @Override
    protected void initVar() {
        // May be null if the Intent was built without startActivity; it is sent unchanged to the
        // details request and the share link.
        playerId = getIntent().getStringExtra("playerId");
        // Replaces the content view with the bound layout; the toolbar and app bar code below
        // needs this binding to exist.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_player_info);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's navigation icon simply closes the page.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // On API 19 and above the status bar is made translucent, and from API 21 it is also given
        // a transparent color so the header image shows behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(
                        android.R.color.transparent));
            }

        }
        // The collapsing layout's own title is turned off, and tvTitle is toggled manually in the
        // listener below instead.
        binding.collapsingToolbarLayout.setTitleEnabled(false);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The small title appears only when the app bar is fully collapsed; both the
                // expanded and in-between states hide it, so it never overlaps the large header
                // name.
                if (state == State.COLLAPSED) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else if (state == State.EXPANDED) {
                    binding.tvTitle.setVisibility(View.GONE);
                } else {
                    binding.tvTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void init() {
        //分享
        binding.setOnShareClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 10 ties this request to onPermissionsGranted and
                // onPermissionsDenied, which resume or refuse sharing only for that code.
                if (EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
                    share();
                } else {
                    EasyPermissions.requestPermissions(mActivity, "需要先通过相关权限，才可以分享成功奥！", 10, ConstantUtil.mUMSharePermissionList);
                }

            }
        });
        //球员数据
        binding.setOnRlPlayDataClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Viewing detailed stats requires a login; otherwise the login page is opened for
                // a result with request code 23. sex is passed along and keeps its default 0 until
                // a load has run initTopUserInfo.
                if (UserInfo.isLogin()) {
                    PersonDataActivity.startActivity(mActivity, playerId, sex);
                } else {
                    LoginActivity.startActivityForResult(mActivity, 23, true);
                }
            }
        });
        //关注
        binding.setOnTvAttentionClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // concernUserId is empty until setData has run, so a tap before the first load
                // does nothing.
                if (!TextUtils.isEmpty(concernUserId)) {
                    //修改关注状态
                    HttpUtil.getDefault(UrlService.class).addFollow(concernUserId).compose(Api.handlerResult()).
                            subscribe(new RequestCallBack<Object>(mActivity) {
                                @Override
                                public void onSuccess(Object o) {
                                    // Broadcasts the new follow state with this user's id so other
                                    // subscribers can update, then reloads this page so the
                                    // buttons switch to the followed layout.
                                    MessageEvent event = new MessageEvent(5, 2);
                                    event.setUserId(concernUserId);
                                    EventBus.getDefault().post(event);
                                    ToastUtil.show("已关注");
                                    initData();
                                }

                                @Override
                                public void onFailure(String code, String errorMsg) {

                                }
                            });
                }
            }
        });
        //取消关注
        binding.setOnTvUnFollowClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog helper performs the unfollow. Its success callback reloads the page
                // so setData recomputes which follow or block buttons are visible.
                DynamicDealDialog.cancelFocus(mActivity, concernUserId, new DynamicDealDialog.OnCancelFocusListener() {
                    @Override
                    public void onSuccess() {
                        initData();
                    }
                });
            }
        });
        //拉黑
        binding.setOnTvPullBlackClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Blocking goes through the dialog helper; on success the reload shows only the
                // unblock button, since setData maps isFollow 1 with isPullBlack 1 to that state.
                DynamicDealDialog.blockPlayer(mActivity, concernUserId, new DynamicDealDialog.OnBlockListener() {
                    @Override
                    public void onSuccess() {
                        initData();
                    }
                });
            }
        });
        //解除拉黑
        binding.setOnTvRelieveClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Unblocking needs a confirmation first; the request is sent only from the confirm
                // button and only when the target user id is known.
                DialogHelper.showSureOrCancelDialog(mActivity, "您确定要解除吗？", "确定", "取消", new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (!TextUtils.isEmpty(concernUserId)) {
                            //修改拉黑状态
                            HttpUtil.getDefault(UrlService.class).relieve(concernUserId).compose(Api.handlerResult()).
                                    subscribe(new RequestCallBack<Object>(mActivity) {
                                        @Override
                                        public void onSuccess(Object o) {
                                            initData();
                                        }

                                        @Override
                                        public void onFailure(String code, String errorMsg) {

                                        }
                                    });
                        }
                    }
                });
            }
        });
        //聊天
        binding.setOnTvChatClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Ignored until player details have loaded at least once.
                if (personInfoBean == null) {
                    return;
                }
                // A chat needs both the user id and the phone number; the phone is passed under
                // the "name" key, and the display name and photo are sent separately for the chat
                // header.
                if (StringUtil.isEmpty(personInfoBean.getPlayer().getUserId()) || StringUtil.isEmpty(personInfoBean.getPlayer().getPhone())) {
                    ToastUtil.show("用户不存在");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", personInfoBean.getPlayer().getPhone());
                    bundle.putString("playerName", personInfoBean.getPlayer().getName());
                    bundle.putString("playerPhoto", personInfoBean.getPlayer().getPhoto());
                    bundle.putString("userId", personInfoBean.getPlayer().getUserId());
                    bundle.putBoolean("isGroupConversation", false);
                    IMChatActivity.startActivity(mActivity, bundle);
                }
            }
        });

        // One vertical gradient from gray at y 0 to white at y 100 px. CLAMP keeps anything below
        // 100 px white, and the same shader object is shared by all five section titles below.
        LinearGradient lg = new LinearGradient(0, 0, 0, 100, Color.parseColor("#AFAFAF"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP);
        binding.tvPersonDynamic.getPaint().setShader(lg);
        binding.tvJoinedTeam.getPaint().setShader(lg);
        binding.tvPersonHonor.getPaint().setShader(lg);
        binding.tvPersonAbility.getPaint().setShader(lg);
        binding.tvPersonData.getPaint().setShader(lg);
    }

    /**
     * Builds a web share card for this player and opens the share dialog. Without the share
     * permissions it asks for them with request code 10, so onPermissionsGranted calls this again
     * once they are granted. An empty playerId makes it do nothing.
     */
    private void share() {
        if (!StringUtil.isEmpty(playerId)) {
            if (EasyPermissions.hasPermissions(PlayerInfoActivity.this, ConstantUtil.mUMSharePermissionList)) {
                // The link is the share base URL followed directly by the player id.
                UMWeb web = new UMWeb(UrlService.SharePlayerUrl + playerId);
                // Reads the name currently shown, which is the player's name after a load, or
                // whatever tvUser holds before one.
                web.setTitle(binding.tvUser.getText().toString() + "球员的主页");
                UMImage umImage;
                // Uses the player's photo as the thumbnail when one exists; otherwise the bundled
                // player share image is used.
                if (personInfoBean != null && personInfoBean.getPlayer() != null && !TextUtils.isEmpty(personInfoBean.getPlayer().getPhoto())) {
                    umImage = new UMImage(mActivity, personInfoBean.getPlayer().getPhoto());
                } else {
                    umImage = new UMImage(mActivity, R.drawable.ic_share_player);
                }
                // Scales the thumbnail when it is compressed for sharing.
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(umImage);
                // With no loaded player the description falls back to the fixed "GK" text.
                if (personInfoBean != null && personInfoBean.getPlayer() != null) {
                    web.setDescription("擅长" + personInfoBean.getPlayer().getSite() + "，点击查看详情~");
                } else {
                    web.setDescription("擅长GK，点击查看详情~");
                }
                // The dialog also offers a WeChat mini-program option, which reuses the same card
                // and opens the mini-program's player page with the same player id as a query
                // parameter.
                UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                    @Override
                    public void onWeixinApplet() {
                        UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/playerinfo/main?playerId=" + playerId, true);
                    }
                });
            } else {
                EasyPermissions.requestPermissions(PlayerInfoActivity.this, "需要先同意相关权限，才可以分享成功哦！", 10, ConstantUtil.mUMSharePermissionList);
            }

        }
    }

    /**
     * Resumes sharing once the permissions requested with code 10 are granted; other request codes
     * are left to the base class.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 10) {
            share();
        }

    }

    /**
     * Shows a toast only for the share request code 10.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }

    /**
     * Fetches the player details. It is also called after each follow, unfollow, block or unblock,
     * so the page always reflects the server state. Failures are ignored and leave the previous
     * content in place.
     */
    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).playerDetails(playerId).compose(Api.handlerResult()).
                subscribe(new RequestCallBack<PersonInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(PersonInfoBean infoBean) {
                        // personInfoBean is assigned before setData because initHonnorData and
                        // initTeamData read the player id from the field, not from the argument.
                        if (infoBean != null) {
                            personInfoBean = infoBean;
                            setData(personInfoBean);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Renders the whole response. initTopUserInfo runs before the activity, honor and team
     * sections because it sets sex, which those sections use to choose the "his" or "her" heading.
     * The follow and chat bar is hidden when the page shows the logged-in user's own player.
     */
    private void setData(PersonInfoBean infoBean) {
        if (TextUtils.equals(playerId, UserInfo.player.getId())) {
            binding.llLayoutFollowAndChat.setVisibility(View.GONE);
        } else {
            binding.llLayoutFollowAndChat.setVisibility(View.VISIBLE);
        }

        // Stored for the follow, unfollow, block and unblock handlers, which all act on this user
        // id.
        concernUserId = infoBean.getPlayer().getUserId();
        //关注状态
        followBean = infoBean.getFollow();
        // Button states: followed and blocked shows only unblock; followed and not blocked shows
        // block and unfollow; not followed, or no follow info at all, shows only follow. Block
        // state is checked only for followed users.
        if (followBean != null) {
            if (followBean.getIsFollow() == 1) {//已关注
                if (followBean.getIsPullBlack() == 1) {//已拉黑
                    binding.tvPullBlack.setVisibility(View.GONE);
                    binding.tvRelieve.setVisibility(View.VISIBLE);
                    binding.tvBtnFollow.setVisibility(View.GONE);
                    binding.tvBtnUnfollow.setVisibility(View.GONE);
                } else {//未拉黑
                    binding.tvPullBlack.setVisibility(View.VISIBLE);
                    binding.tvRelieve.setVisibility(View.GONE);
                    binding.tvBtnFollow.setVisibility(View.GONE);
                    binding.tvBtnUnfollow.setVisibility(View.VISIBLE);
                }

            } else {//未关注
                binding.tvBtnFollow.setVisibility(View.VISIBLE);
                binding.tvBtnUnfollow.setVisibility(View.GONE);
                binding.tvPullBlack.setVisibility(View.GONE);
                binding.tvRelieve.setVisibility(View.GONE);
            }
        } else {//未关注
            binding.tvBtnFollow.setVisibility(View.VISIBLE);
            binding.tvBtnUnfollow.setVisibility(View.GONE);
            binding.tvPullBlack.setVisibility(View.GONE);
            binding.tvRelieve.setVisibility(View.GONE);
        }
        //顶部基本信息
        initTopUserInfo(infoBean);
        //个人动态
        initPlayerDynamic(infoBean);
        //个人荣誉
        initHonnorData(infoBean.getHonnor());
        //参与球队
        initTeamData(infoBean);
        //个人能力数据
        PlayerAbilityBean abilityBean = infoBean.getAbility();
        // A missing ability object draws the radar with all six values at 0.
        if (abilityBean != null) {
            initPersonAbilityData(abilityBean.getConstitution(), abilityBean.getAgility(), abilityBean.getShoot(), abilityBean.getDefend(), abilityBean.getPassBall(), abilityBean.getReflexes());
        } else {
            initPersonAbilityData(0, 0, 0, 0, 0, 0);
        }
        //球员数据
        initPlayData(infoBean);
    }

    /**
     * 初始化个人动态
     */
    private void initPlayerDynamic(PersonInfoBean infoBean) {
        // Pads the list with an empty item so the horizontal strip always has at least one extra
        // cell. An empty or null list becomes one placeholder, and 1 or 2 real items get one
        // appended, so 2 items become 3. Lists of 3 or more are left as they are. This modifies
        // the response object's own list.
        if (infoBean.getList() != null && infoBean.getList().size() > 0) {
            if (infoBean.getList().size() <= 2) {
                infoBean.getList().add(new PlayerCircleNewsBean());
            }
        } else {
            List<PlayerCircleNewsBean> list = new ArrayList<>();
            list.add(new PlayerCircleNewsBean());
            infoBean.setList(list);
        }
        // The heading reads "my" for the logged-in user's own player, and otherwise "his" or "her"
        // depending on sex, where 2 means female.
        if (TextUtils.equals(infoBean.getPlayer().getId(), UserInfo.player.getId())) {
            binding.tvPersonDynamic.setText("我的动态");
        } else {
            if (sex == 2) {
                binding.tvPersonDynamic.setText("她的动态");
            } else {
                binding.tvPersonDynamic.setText("他的动态");
            }
        }
        // Because of the padding above, a size over 1 means at least one real entry. A single item
        // means only the placeholder, so the empty hint shows and the arrow and click-through are
        // not set.
        if (infoBean.getList().size() > 1) {
            binding.tvNoDynamic.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvPersonDynamic.setCompoundDrawables(null, null, drawable, null);
            binding.tvPersonDynamic.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The full activity page receives the current heading text so it can reuse
                    // "my", "his" or "her".
                    MyMovementActivity.startActivity(mActivity, playerId, binding.tvPersonDynamic.getText().toString());
                }
            });
        } else {
            binding.tvNoDynamic.setVisibility(View.VISIBLE);
            binding.tvPersonDynamic.setCompoundDrawables(null, null, null, null);
        }
        // A new adapter is created on every load, so a reload replaces the strip content instead
        // of adding to it.
        binding.rvPersonDynamicLayout.setVisibility(View.VISIBLE);
        binding.rvPersonDynamicLayout.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        PersonInfoDynamicAdapter adapter = new PersonInfoDynamicAdapter(mActivity, infoBean.getList());
        binding.rvPersonDynamicLayout.setAdapter(adapter);
        adapter.setOnItemClickListener(new PersonInfoDynamicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlayerCircleNewsBean bean) {
                // Type 1 opens the post detail; types 2 and 3 open a media viewer. Any other type,
                // including the placeholder if its type is neither, does nothing.
                if (bean.getNewsType() == 1) {
                    MovementDetailActivity.startActivity(mActivity, bean.getId());
                } else if (bean.getNewsType() == 2 || bean.getNewsType() == 3) {
                    //过滤出所有图片或者视频类型的
                    List<PlayerCircleNewsBean> list = new ArrayList<>();
                    // Only items of types 2 or 3 are passed to the viewer, and index is the tapped
                    // item's position in that filtered list. For types [1, 2, 3, 2] with the
                    // fourth tapped, the list has 3 items and index is 2. If no id matches, the
                    // viewer opens at 0.
                    int index = 0;
                    for (PlayerCircleNewsBean playerCircleNewsBean : infoBean.getList()) {
                        if (playerCircleNewsBean != null && (playerCircleNewsBean.getNewsType() == 2 || playerCircleNewsBean.getNewsType() == 3)) {
                            list.add(playerCircleNewsBean);
                            if (TextUtils.equals(playerCircleNewsBean.getId(), bean.getId())) {
                                index = list.size() - 1;
                            }
                        }
                    }
                    LookPhotoOrVideoActivity.startActivity(mActivity, list, index);
                }
            }
        });
    }

    /**
     * 初始化用户信息
     */
    private void initTopUserInfo(PersonInfoBean infoBean) {
        // Fills the header. Follower and fan counts of zero or less both show "0". With no player
        // object it shows fixed placeholder texts and the default head image.
        PlayerInfoBean playerInfoBean = infoBean.getPlayer();
        if (infoBean != null) {
            int followNum = infoBean.getFollowNums();
            int fansNum = infoBean.getFansNums();

            // Any count of 0 or below, including negatives, is shown as "0".
            if (followNum > 0) {
                binding.tvAttentionNum.setText(followNum + "");
            } else {
                binding.tvAttentionNum.setText("0");
            }
            if (fansNum > 0) {
                binding.tvFansNum.setText(fansNum + "");
            } else {
                binding.tvFansNum.setText("0");
            }
        }
        if (playerInfoBean != null) {
            //头像
            Glide.with(binding.ivHead).load(playerInfoBean.getPhoto()).
                    apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_default_head).
                            placeholder(R.drawable.ic_default_head)).into(binding.ivHead);
            //标题
            binding.tvTitle.setText(StringUtil.getNullText(playerInfoBean.getName()));
            //用户名
            binding.tvUser.setText(StringUtil.getNullText(playerInfoBean.getName()));
            Drawable drawable;
            // Sex 2 picks the female icon, and every other value picks the male one. The value is
            // stored in sex for the section headings built after this.
            if (playerInfoBean.getSex() == 2) {//女
                drawable = getResources().getDrawable(R.drawable.pc_icon_woman);
            } else {//男
                drawable = getResources().getDrawable(R.drawable.pc_icon_man);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvUser.setCompoundDrawables(null, null, drawable, null);
            // Stored for the later section headings and for the stats screen launched from the
            // data row.
            sex = playerInfoBean.getSex();
            //身高
            if (!StringUtil.isEmpty(playerInfoBean.getHeight()) && !TextUtils.equals(playerInfoBean.getHeight(), "未设置")) {
                // The server may send the literal "未设置" (not set), which is treated like an empty
                // value so "cm" is not appended to it. Set values are highlighted, and unset ones
                // are shown in white.
                binding.tvHeight.setText(playerInfoBean.getHeight() + "cm");
                binding.tvHeight.setTextColor(getResources().getColor(R.color.color_3BEBFF));
            } else {
                binding.tvHeight.setText("未设置");
                binding.tvHeight.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            }
            //体重
            if (!StringUtil.isEmpty(playerInfoBean.getWeight()) && !TextUtils.equals(playerInfoBean.getWeight(), "未设置")) {
                binding.tvWeight.setText(playerInfoBean.getWeight() + "kg");
                binding.tvWeight.setTextColor(getResources().getColor(R.color.color_3BEBFF));
            } else {
                binding.tvWeight.setText("未设置");
                binding.tvWeight.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            }
            //场上位置
            if (!StringUtil.isEmpty(playerInfoBean.getSite())) {
                binding.tvPosition.setText(playerInfoBean.getSite());
                binding.tvPosition.setTextColor(getResources().getColor(R.color.color_3BEBFF));
            } else {
                binding.tvPosition.setText("未设置");
                binding.tvPosition.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            }
            //所在城市
            if (!TextUtils.isEmpty(playerInfoBean.getProvinceName())) {
                // When province and city are equal, the name is shown once. "A"/"A" shows "A",
                // while "A"/"B" shows "A B". An empty province means not set, whatever the city
                // holds.
                if (TextUtils.equals(playerInfoBean.getProvinceName(), playerInfoBean.getCityName())) {
                    binding.tvAddress.setText(playerInfoBean.getCityName());
                } else {
                    binding.tvAddress.setText(playerInfoBean.getProvinceName() + " " + playerInfoBean.getCityName());
                }
                binding.tvAddress.setTextColor(getResources().getColor(R.color.color_3BEBFF));
            } else {
                binding.tvAddress.setText("未设置");
                binding.tvAddress.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            }
        } else {
            //头像
            Glide.with(binding.ivHead).load("").
                    apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_default_head).
                            placeholder(R.drawable.ic_default_head)).into(binding.ivHead);
            //标题
            binding.tvTitle.setText("球员详细信息");
            //用户名
            binding.tvUser.setText("球友");
            // In this no-player fallback the fixed checked-girl icon is used, whatever the sex.
            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.ic_girl_checked);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvUser.setCompoundDrawables(null, null, drawable, null);
            //身高
            binding.tvHeight.setText("未设置");
            //场上位置
            binding.tvPosition.setText("未设置");
            // Only the position field gets a transparent background in this fallback.
            binding.tvPosition.setBackgroundResource(R.color.color_transparency);
            //体重
            binding.tvWeight.setText("未设置");
            //所在城市
            binding.tvAddress.setText("未设置");
        }
    }

    /**
     * 初始化球员数据
     */
    private void initPlayData(PersonInfoBean bean) {
        // Totals are shown as raw numbers, and the per-match averages go through
        // StringUtil.getNullTextToNum. With no data block, all eight fields show 0.
        PlayerDataListBean playerDataListBean = bean.getPlayerDataList();
        if (playerDataListBean != null) {
            binding.tvTabGoal.setText(playerDataListBean.getGoal() + "");
            binding.tvTabGoalAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgGoal()));
            binding.tvTabAssist.setText(playerDataListBean.getAssists() + "");
            binding.tvTabAssistAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgAssists()));
            binding.tvTabYellow.setText(playerDataListBean.getYellowCard() + "");
            binding.tvTabYellowAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgYellowCard()));
            binding.tvTabRed.setText(playerDataListBean.getRedCard() + "");
            binding.tvTabRedAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgRedCard()));
        } else {
            binding.tvTabGoal.setText(0 + "");
            binding.tvTabGoalAvg.setText("场均" + 0);
            binding.tvTabAssist.setText(0 + "");
            binding.tvTabAssistAvg.setText("场均" + 0);
            binding.tvTabYellow.setText(0 + "");
            binding.tvTabYellowAvg.setText("场均" + 0);
            binding.tvTabRed.setText(0 + "");
            binding.tvTabRedAvg.setText("场均" + 0);
        }
    }


    /**
     * 初始化个人能力数据
     */
    private void initPersonAbilityData(int constitution, int agility, int shoot, int defend, int passBall, int reflexes) {
        // The order of the six entries fixes the order of the axes on the radar: pass, defend,
        // shoot, agility, physique, saves. The view is given 100 along with the data.
        List<RadarData> data = new ArrayList<>();
        data.add(new RadarData("传球", passBall));
        data.add(new RadarData("防守", defend));
        data.add(new RadarData("射门", shoot));
        data.add(new RadarData("灵活", agility));
        data.add(new RadarData("体格", constitution));
        data.add(new RadarData("扑救", reflexes));
        binding.radarView.setData(data, 100);
    }

    /**
     * 初始化个人荣誉
     */
    private void initHonnorData(List<HonnorBean> honnorBeans) {
        // removeAllTabs clears the tabs from the previous load, so reloading after a follow change
        // does not duplicate honors. More than 3 honors makes the row scrollable, and up to 3 fill
        // a fixed row. For example, 5 honors show "(5)" and scroll.
        if (honnorBeans != null && honnorBeans.size() > 0) {
            binding.llNoPersonHonor.setVisibility(View.GONE);
            binding.tabPersonHonorLayout.setVisibility(View.VISIBLE);
            binding.tabPersonHonorLayout.removeAllTabs();
            for (int i = 0; i < honnorBeans.size(); i++) {
                TabLayout.Tab tab = binding.tabPersonHonorLayout.newTab();
                tab.setCustomView(R.layout.item_take_honor_layout);
                TextView tvTakeHonor = tab.getCustomView().findViewById(R.id.tv_take_honor);
                ImageView ivTakeHonor = tab.getCustomView().findViewById(R.id.iv_take_honor);
                tvTakeHonor.setText(honnorBeans.get(i).getHonorName());
                Glide.with(ivTakeHonor).load(honnorBeans.get(i).getHonorPhoto()).apply(new RequestOptions().error(R.drawable.ic_team_logo).placeholder(R.drawable.ic_team_logo).transform(new CircleCrop())).into(ivTakeHonor);
                binding.tabPersonHonorLayout.addTab(tab);
            }
            // This uses personInfoBean, which initData sets before setData, rather than a
            // parameter.
            if (TextUtils.equals(personInfoBean.getPlayer().getId(), UserInfo.player.getId())) {
                binding.tvPersonHonor.setText("我的荣誉");
            } else {
                if (sex == 2) {
                    binding.tvPersonHonor.setText("她的荣誉");
                } else {
                    binding.tvPersonHonor.setText("他的荣誉");
                }
            }
            binding.tvPersonHonorNum.setText("(" + honnorBeans.size() + ")");
            binding.tabPersonHonorLayout.setTabMode(honnorBeans.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        } else {
            // With no honors the count text is cleared and the empty hint shown, but the heading
            // is still set so it uses the right pronoun.
            binding.tabPersonHonorLayout.setVisibility(View.GONE);
            binding.llNoPersonHonor.setVisibility(View.VISIBLE);
            binding.tvPersonHonorNum.setText("");
            if (TextUtils.equals(personInfoBean.getPlayer().getId(), UserInfo.player.getId())) {
                binding.tvPersonHonor.setText("我的荣誉");
            } else {
                if (sex == 2) {
                    binding.tvPersonHonor.setText("她的荣誉");
                } else {
                    binding.tvPersonHonor.setText("他的荣誉");
                }
            }
        }
    }

    /**
     * 初始化参与过的球队
     */
    private void initTeamData(PersonInfoBean bean) {
        // Builds one custom tab per team, showing its name, a circular icon and a captain badge
        // when isCaptain is 1. Old tabs are removed first so a reload does not duplicate them.
        // More than 3 teams makes the row scrollable.
        List<TeamBean> teamList = bean.getTeamList();
        if (teamList != null && teamList.size() > 0) {
            binding.tvNoTeam.setVisibility(View.GONE);
            binding.tabTakeTeamLayout.setVisibility(View.VISIBLE);
            binding.tabTakeTeamLayout.removeAllTabs();
            for (int i = 0; i < teamList.size(); i++) {
                TabLayout.Tab tab = binding.tabTakeTeamLayout.newTab();
                tab.setCustomView(R.layout.item_take_team_layout);
                TextView tvTakeTeam = tab.getCustomView().findViewById(R.id.tv_take_team);
                ImageView ivTakeTake = tab.getCustomView().findViewById(R.id.iv_take_team);
                View rlPlayerLeader = tab.getCustomView().findViewById(R.id.rl_player_leader);
                tvTakeTeam.setText(teamList.get(i).getName());
                if (teamList.get(i).getIsCaptain() == 1) {
                    rlPlayerLeader.setVisibility(View.VISIBLE);
                } else {
                    rlPlayerLeader.setVisibility(View.GONE);
                }
                tvTakeTeam.setText(teamList.get(i).getName());
                Glide.with(ivTakeTake).load(teamList.get(i).getIcon()).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_team_logo).placeholder(R.drawable.ic_team_logo)).into(ivTakeTake);
                tab.getCustomView().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The tab's position is read at click time and used as the index into
                        // teamList, so it matches because tabs are added in list order.
                        TeamDetailActivity.startActivity(mActivity, teamList.get(tab.getPosition()).getId());
                    }
                });
                binding.tabTakeTeamLayout.addTab(tab);
            }
            binding.tabTakeTeamLayout.setTabMode(teamList.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            if (TextUtils.equals(personInfoBean.getPlayer().getId(), UserInfo.player.getId())) {
                binding.tvJoinedTeam.setText("我的球队");
            } else {
                if (sex == 2) {
                    binding.tvJoinedTeam.setText("她的球队");
                } else {
                    binding.tvJoinedTeam.setText("他的球队");
                }
            }
            binding.tvJoinedTeamNum.setText("(" + teamList.size() + ")");
        } else {
            // Empty or null team list: the no-team hint shows, the count is cleared and the tab
            // row is hidden.
            binding.tvNoTeam.setVisibility(View.VISIBLE);
            binding.tvJoinedTeamNum.setText("");
            binding.tabTakeTeamLayout.setVisibility(View.GONE);
            if (TextUtils.equals(personInfoBean.getPlayer().getId(), UserInfo.player.getId())) {
                binding.tvJoinedTeam.setText("我的球队");
            } else {
                if (sex == 2) {
                    binding.tvJoinedTeam.setText("她的球队");
                } else {
                    binding.tvJoinedTeam.setText("他的球队");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share SDK, so share-app callbacks reach it. The
        // login result with request code 23 gets no handling here beyond the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the page is destroyed.
        UMShareAPI.get(this).release();
    }
}
