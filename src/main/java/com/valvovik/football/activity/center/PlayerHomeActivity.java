/*
 * Renders the signed-in player's own home page and its share, camera and album actions. initVar
 * creates the layout binding and toolbar, init wires the share and stats clicks and the heading
 * gradients, and initData fetches details for UserInfo.player's id. A successful response is
 * stored in personInfoBean and passed to setData, which fills the header, the dynamics strip, the
 * honour and team tabs, the ability radar and the stats panel. Actions that need runtime
 * permissions check them through EasyPermissions first; after a request, onPermissionsGranted
 * resumes the same action by request code. Album picks come back through onActivityResult and go
 * on to the publish screen, and every view method relies on binding having been set in initVar.
 */
package com.valvovik.football.activity.center;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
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
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.LookPhotoOrVideoActivity;
import com.valvovik.football.activity.MediaProvideActivity;
import com.valvovik.football.activity.MovementDetailActivity;
import com.valvovik.football.activity.MyMovementActivity;
import com.valvovik.football.activity.PersonDataActivity;
import com.valvovik.football.activity.PublishMovementActivity;
import com.valvovik.football.activity.TakePhotoOrVideoActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.adapter.PersonCenterDynamicAdapter;
import com.valvovik.football.adapter.PersonInfoBean;
import com.valvovik.football.bean.HonnorBean;
import com.valvovik.football.bean.PlayerAbilityBean;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.PlayerDataListBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.RadarData;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ActivityPlayerHomeBinding;
import com.valvovik.football.util.AppBarStateChangeListener;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.UmengShareListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Page state is the view binding plus the last fetched details; the player shown always comes from
 * the static UserInfo.player rather than from the launching intent.
 */
public class PlayerHomeActivity extends BaseActivity {

    /**
     * Generated binding for activity_player_home. It is assigned in initVar, and every
     * view-setting method below dereferences it, so those methods must not run before initVar.
     */
    private ActivityPlayerHomeBinding binding;
    /**
     * Holds the last non-null playerDetails response. It stays null until initData succeeds, and
     * while it is null share uses a fixed description instead of the player's position.
     */
    private PersonInfoBean personInfoBean;
    /**
     * Request codes for permission requests and the media picker, dispatched in
     * onPermissionsGranted and onActivityResult. They must stay distinct from each other and from
     * the literal 10 that the share permission request uses, since onPermissionsGranted branches
     * on all four values.
     */
    private static final int REQUEST_CODE_PERMISSION_PUBLISH_VIDEO = 110;
    private static final int REQUEST_CODE_PERMISSION_SELECT_PHOTO = 111;
    private static final int REQUEST_CODE_SELECT_PHOTO = 112;

    /**
     * Passes no extras, because the page always shows the player held in UserInfo.player.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PlayerHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Inflates the layout and sets it as content in one call; the toolbar and listener setup
        // below need this binding.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_player_home);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation arrow simply closes the page.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // From KitKat on, the status bar is made translucent so the collapsing header can extend
        // beneath it; from Lollipop on, its colour is also set to transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4改为半透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0改为透明
                getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            }
        }

        // The collapsing layout's own title is turned off so that only tvTitle, which the listener
        // below toggles, can show the name in the bar.
        binding.collapsingToolbarLayout.setTitleEnabled(false);
        // tvTitle is visible only in the COLLAPSED state; EXPANDED and every other state hide it.
        // This keeps the name from appearing twice while the expanded header, which shows tvUser,
        // is on screen.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else if (state == AppBarStateChangeListener.State.EXPANDED) {
                    binding.tvTitle.setVisibility(View.GONE);
                } else {
                    binding.tvTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void init() {

        // Sharing needs every permission in ConstantUtil.mUMSharePermissionList. If any is
        // missing, a request is made with code 10, and share runs later from onPermissionsGranted
        // once the permissions are granted.
        binding.setOnShareClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //友盟分享权限申请
                if (EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
                    share();
                } else {
                    EasyPermissions.requestPermissions(mActivity, "需要先通过相关权限，才可以分享成功奥！", 10, ConstantUtil.mUMSharePermissionList);
                }
            }
        });


        // A logged-in user opens the detailed stats page with the current player's id and sex.
        // Otherwise login is started for a result with code 23, and onActivityResult here takes no
        // action on that code.
        binding.setOnRlPlayDataClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    PersonDataActivity.startActivity(mActivity, UserInfo.player.getId(), UserInfo.player.getSex());
                } else {
                    LoginActivity.startActivityForResult(mActivity, 23, true);
                }
            }
        });

        //文字渐变
        LinearGradient lg = new LinearGradient(0f, 0f, 0f, 100, Color.parseColor("#AFAFAF"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP);
        // A single vertical gradient, grey at y=0 to white at y=100 px with CLAMP, is shared by
        // the five section headings. Glyph pixels past 100 px keep the end colour, white.
        binding.tvPersonDynamic.getPaint().setShader(lg);
        binding.tvJoinedTeam.getPaint().setShader(lg);
        binding.tvPersonHonor.getPaint().setShader(lg);
        binding.tvPersonAbility.getPaint().setShader(lg);
        binding.tvPersonData.getPaint().setShader(lg);
    }

    @Override
    protected void initData() {
        // Fetches details for UserInfo.player's id through Api.handlerResult. The failure callback
        // is empty, so on error the views keep whatever the layout or an earlier load set.
        HttpUtil.getDefault(UrlService.class)
                .playerDetails(UserInfo.player.getId())
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<PersonInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(PersonInfoBean infoBean) {
                        // A null body is ignored, leaving personInfoBean and the views unchanged;
                        // the fallback branch of setData is therefore never reached from here.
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
     * 绑定数据
     *
     * @param infoBean
     */
    private void setData(PersonInfoBean infoBean) {
        // Each section is filled from the same bean in turn. The dynamics strip is filled only in
        // the non-null branch, and a missing ability block gives six zeros so the radar still
        // receives data.
        if (infoBean != null) {
            //头部用户信息
            initTopUserInfo(infoBean);
            //球员动态
            initPlayerDynamic(infoBean);
            //荣誉
            initHonnorData(infoBean.getHonnor());
            //球队
            initTeamData(infoBean);
            //球员个人能力
            PlayerAbilityBean abilityBean = infoBean.getAbility();
            if (abilityBean != null) {
                initPersonAbilityData(abilityBean.getConstitution(), abilityBean.getAgility(),
                        abilityBean.getShoot(), abilityBean.getDefend(), abilityBean.getPassBall(), abilityBean.getReflexes());
            } else {
                initPersonAbilityData(0, 0, 0, 0, 0, 0);
            }
            //球员数据
            initPlayData(infoBean);
        } else {//如果数据为空，就都给默认数据
            //头部用户信息
            initTopUserInfo(null);
            //荣誉
            initHonnorData(null);
            //球队
            initTeamData(null);
            //球员个人能力
            initPersonAbilityData(0, 0, 0, 0, 0, 0);
            //球员数据
            initPlayData(null);
        }
    }

    /**
     * 球员动态
     *
     * @param infoBean
     */
    private void initPlayerDynamic(PersonInfoBean infoBean) {
        // Edits the bean's list in place. One or two items get a blank PlayerCircleNewsBean
        // appended, and an empty or null list is replaced by a list holding only a blank bean.
        // Examples: 2 items become 3 entries, 3 items stay at 3, and 0 items become 1 blank entry.
        if (infoBean.getList() != null && infoBean.getList().size() > 0) {
            if (infoBean.getList().size() <= 2) {
                infoBean.getList().add(new PlayerCircleNewsBean());
            }
            binding.tvNoDynamic.setVisibility(View.GONE);
        } else {
            List<PlayerCircleNewsBean> list = new ArrayList<>();
            list.add(new PlayerCircleNewsBean());
            infoBean.setList(list);
            binding.tvNoDynamic.setVisibility(View.VISIBLE);
        }
        // After the padding above, a single entry can only be the lone blank from the empty case,
        // so a size above 1 means there is at least one real item. In that case the heading gets
        // an arrow and opens the full dynamics list, passing the heading's current text as the
        // title.
        if (infoBean.getList().size() > 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow);
            // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size
            // is applied first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvPersonDynamic.setCompoundDrawables(null, null, drawable, null);
            binding.tvPersonDynamic.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    MyMovementActivity.startActivity(mActivity, UserInfo.player.getId(), binding.tvPersonDynamic.getText().toString());
                }
            });
        } else {
            binding.tvPersonDynamic.setCompoundDrawables(null, null, null, null);
        }

        binding.rvPersonDynamicLayout.setVisibility(View.VISIBLE);
        // The strip scrolls horizontally, and a new adapter is built over the padded list each
        // time this runs.
        binding.rvPersonDynamicLayout.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        PersonCenterDynamicAdapter adapter = new PersonCenterDynamicAdapter(mActivity, infoBean.getList());
        binding.rvPersonDynamicLayout.setAdapter(adapter);
        // Type 1 opens the single post's detail page, types 2 and 3 open the media viewer, and any
        // other type opens the camera/album chooser.
        adapter.setOnItemClickListener(new PersonCenterDynamicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlayerCircleNewsBean bean) {
                if (bean.getNewsType() == 1) {
                    MovementDetailActivity.startActivity(mActivity, bean.getId());
                } else if (bean.getNewsType() == 2 || bean.getNewsType() == 3) {
                    // Builds the viewer list from the non-null type 2 and 3 items in list order,
                    // and records where the tapped item falls in that filtered list by matching
                    // ids. Example: for types [1, 2, 3], tapping the type-3 item gives a two-item
                    // list and position 1. If no id matches, the position stays 0.
                    List<PlayerCircleNewsBean> list = new ArrayList<>();
                    int position = 0;
                    for (PlayerCircleNewsBean playerCircleNewsBean : infoBean.getList()) {
                        if (playerCircleNewsBean != null) {
                            if (playerCircleNewsBean.getNewsType() == 2
                                    || playerCircleNewsBean.getNewsType() == 3) {
                                list.add(playerCircleNewsBean);
                                if (TextUtils.equals(playerCircleNewsBean.getId(), bean.getId())) {
                                    position = list.size() - 1;
                                }
                            }
                        }
                    }

                    LookPhotoOrVideoActivity.startActivity(mActivity, list, position);
                } else {
                    // The option order matters because showPhotoSingleChoice acts on the clicked
                    // index.
                    showPhotoSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
                }
            }
        });
    }

    /**
     * Shows a titled list dialog and acts on the clicked index rather than the text. Index 0 is
     * the camera, 1 is the album and 2 is cancel, so callers must pass options in that order.
     */
    private void showPhotoSingleChoice(String title, String[] strings) {
        new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setTitle(title)
                .setAdapter(new DialogListItemAdapter(mActivity, strings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0://拍照
                                // The camera needs camera, storage-write and audio permissions
                                // together. A missing one triggers a request with code 110, which
                                // onPermissionsGranted answers by opening the camera page.
                                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO)) {
                                    TakePhotoOrVideoActivity.startActivity(mActivity);
                                } else {
                                    //没有权限就申请
                                    EasyPermissions.requestPermissions(mActivity, "请您授予拍摄和录音的权限 否则无法录制视频",
                                            REQUEST_CODE_PERMISSION_PUBLISH_VIDEO, Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.RECORD_AUDIO);
                                }
                                break;
                            case 1://相册
                                //检查权限
                                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    MediaProvideActivity.startImageMultiChoose(mActivity, REQUEST_CODE_SELECT_PHOTO, true, 3);
                                } else {
                                    //没有权限就申请
                                    EasyPermissions.requestPermissions(mActivity, "请授权相册访问权限", REQUEST_CODE_PERMISSION_SELECT_PHOTO, Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                                break;
                            case 2://取消
                                // Cancel only closes the dialog.
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * onActivityResult 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for the picker code 112 is handled. The "paths" string list extra is
        // forwarded to PublishMovementActivity together with the arguments 1 and 1.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            PublishMovementActivity.startActivity(mActivity, paths, 1, 1);
        }
    }

    /**
     * 球员能力
     *
     * @param constitution 体格
     * @param agility      灵活
     * @param shoot        射门
     * @param defend       防守
     * @param passBall     传球
     * @param reflexes     扑救
     */
    private void initPersonAbilityData(int constitution, int agility, int shoot, int defend, int passBall, int reflexes) {
        // Radar axes are added in a fixed order (pass, defend, shoot, agility, constitution,
        // reflexes) that differs from the parameter order, so reordering these lines moves the
        // axes. The list is passed to the radar view along with 100.0.
        List<RadarData> data = new ArrayList<>();
        data.add(new RadarData("传球", passBall));
        data.add(new RadarData("防守", defend));
        data.add(new RadarData("射门", shoot));
        data.add(new RadarData("灵活", agility));
        data.add(new RadarData("体格", constitution));
        data.add(new RadarData("扑救", reflexes));
        binding.radarView.setData(data, 100.0);
    }

    /**
     * 球员荣誉
     *
     * @param honnorBeans
     */
    private void initHonnorData(List<HonnorBean> honnorBeans) {
        // A non-empty list hides the placeholder and clears the old tabs before rebuilding them,
        // so calling this again does not duplicate tabs.
        if (honnorBeans != null && honnorBeans.size() > 0) {
            binding.llNoPersonHonor.setVisibility(View.GONE);
            binding.tabPersonHonorLayout.setVisibility(View.VISIBLE);
            binding.tabPersonHonorLayout.removeAllTabs();

            for (int i = 0; i < honnorBeans.size(); i++) {
                TabLayout.Tab tab = binding.tabPersonHonorLayout.newTab();
                // Every honour tab inflates item_take_honor_layout and fills its name text and a
                // circle-cropped photo loaded through Glide.
                tab.setCustomView(R.layout.item_take_honor_layout);
                TextView tvTakeHonor = tab.getCustomView().findViewById(R.id.tv_take_honor);
                ImageView ivTakeHonor = tab.getCustomView().findViewById(R.id.iv_take_honor);
                tvTakeHonor.setText(honnorBeans.get(i).getHonorName());
                Glide.with(ivTakeHonor)
                        .load(honnorBeans.get(i).getHonorPhoto())
                        .apply(new RequestOptions()
                                .transform(new CircleCrop()))
                        .into(ivTakeHonor);
                binding.tabPersonHonorLayout.addTab(tab);
            }

            // The heading count is the list size in parentheses, for example "(3)". More than
            // three honours makes the tabs scrollable, so 3 stay fixed and 4 scroll.
            binding.tvPersonHonorNum.setText("(" + honnorBeans.size() + ")");
            binding.tabPersonHonorLayout.setTabMode(honnorBeans.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        } else {
            // With no honours, the tabs are hidden, the empty placeholder is shown and the count
            // is cleared.
            binding.tabPersonHonorLayout.setVisibility(View.GONE);
            binding.llNoPersonHonor.setVisibility(View.VISIBLE);
            binding.tvPersonHonorNum.setText("");
        }
    }

    /**
     * 所在球队
     *
     * @param bean
     */
    private void initTeamData(PersonInfoBean bean) {
        // Same pattern as the honours tabs: a non-empty team list clears and rebuilds one custom
        // tab per team.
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
                // The captain badge is shown only when isCaptain equals 1; any other value hides
                // it.
                if (teamList.get(i).getIsCaptain() == 1) {
                    rlPlayerLeader.setVisibility(View.VISIBLE);
                } else {
                    rlPlayerLeader.setVisibility(View.GONE);
                }
                // The team logo is circle-cropped, and the default team drawable is shown while
                // loading and if loading fails.
                Glide.with(ivTakeTake)
                        .load(teamList.get(i).getIcon())
                        .apply(new RequestOptions()
                                .transform(new CircleCrop())
                                .error(R.drawable.ic_team_logo)
                                .placeholder(R.drawable.ic_team_logo))
                        .into(ivTakeTake);

                // The click looks up the team by the tab's position at click time instead of the
                // loop index, and resolves it against the captured teamList.
                tab.getCustomView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TeamDetailActivity.startActivity(mActivity, teamList.get(tab.getPosition()).getId());
                    }
                });

                binding.tabTakeTeamLayout.addTab(tab);
            }

            binding.tvJoinedTeamNum.setText("(" + teamList.size() + ")");
            // More than four teams makes the tabs scrollable, so 4 stay fixed and 5 scroll.
            binding.tabTakeTeamLayout.setTabMode(teamList.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

        } else {
            // With no teams, the tabs are hidden, the no-team text is shown and the count is
            // cleared.
            binding.tvNoTeam.setVisibility(View.VISIBLE);
            binding.tvJoinedTeamNum.setText("");
            binding.tabTakeTeamLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 球员数据
     *
     * @param bean
     */
    private void initPlayData(PersonInfoBean bean) {
        // Totals are shown by string concatenation. Averages go through
        // StringUtil.getNullTextToNum and are prefixed with the per-match label. A missing stats
        // block shows 0 for every total and average.
        PlayerDataListBean playerDataListBean = bean.getPlayerDataList();
        if (playerDataListBean != null) {
            binding.tvTabGoal.setText("" + playerDataListBean.getGoal());
            binding.tvTabGoalAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgGoal()));

            binding.tvTabAssist.setText("" + playerDataListBean.getAssists());
            binding.tvTabAssistAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgAssists()));

            binding.tvTabYellow.setText("" + playerDataListBean.getYellowCard());
            binding.tvTabYellowAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgYellowCard()));

            binding.tvTabRed.setText("" + playerDataListBean.getRedCard());
            binding.tvTabRedAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgRedCard()));
        } else {
            binding.tvTabGoal.setText("0");
            binding.tvTabGoalAvg.setText("场均0");

            binding.tvTabAssist.setText("0");
            binding.tvTabAssistAvg.setText("场均0");

            binding.tvTabYellow.setText("0");
            binding.tvTabYellowAvg.setText("场均0");

            binding.tvTabRed.setText("0");
            binding.tvTabRedAvg.setText("场均0");
        }
    }


    /**
     * 头部用户信息
     *
     * @param infoBean
     */
    private void initTopUserInfo(PersonInfoBean infoBean) {
        PlayerInfoBean playerInfoBean = infoBean.getPlayer();
        if (infoBean != null) {
            // Follow and fan counts show 0 for any value that is not positive, so -1 is shown as
            // "0" and 12 as "12".
            int followNum = infoBean.getFollowNums(); //关注数
            int fansNum = infoBean.getFansNums(); //粉丝数
            //关注
            if (followNum > 0) {
                binding.tvAttentionNum.setText("" + followNum);
            } else {
                binding.tvAttentionNum.setText("0");
            }
            //粉丝
            if (fansNum > 0) {
                binding.tvFansNum.setText("" + fansNum);
            } else {
                binding.tvFansNum.setText("0");
            }
        }
        // With a player block, each field is filled from it. Set values use color_3BEBFF, and
        // values shown as unset use color_FFFFFF.
        if (playerInfoBean != null) {
            //头像
            Glide.with(binding.ivHead)
                    .load(playerInfoBean.getPhoto())
                    .apply(new RequestOptions()
                            .transform(new CircleCrop())
                            .error(R.drawable.ic_default_head)
                            .placeholder(R.drawable.ic_default_head))
                    .into(binding.ivHead);
            //名字
            binding.tvTitle.setText(StringUtil.getNullText(playerInfoBean.getName()));
            binding.tvUser.setText(StringUtil.getNullText(playerInfoBean.getName()));
            //性别
            Drawable drawable = getResources().getDrawable(playerInfoBean.getSex() == 2 ? R.drawable.pc_icon_woman : R.drawable.pc_icon_man);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvUser.setCompoundDrawables(null, null, drawable, null);
            //身高
            if (StringUtil.isEmpty(playerInfoBean.getHeight()) || TextUtils.equals(playerInfoBean.getHeight(), "未设置")) {
                binding.tvHeight.setText("未设置");
                binding.tvHeight.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            } else {
                binding.tvHeight.setText(playerInfoBean.getHeight() + "cm");
                binding.tvHeight.setTextColor(getResources().getColor(R.color.color_3BEBFF));
            }
            //体重
            if (StringUtil.isEmpty(playerInfoBean.getWeight()) || TextUtils.equals(playerInfoBean.getWeight(), "未设置")) {
                binding.tvWeight.setText("未设置");
                binding.tvWeight.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            } else {
                binding.tvWeight.setText(playerInfoBean.getWeight() + "kg");
                binding.tvWeight.setTextColor(getResources().getColor(R.color.color_3BEBFF));
            }
            //位置
            if (!StringUtil.isEmpty(playerInfoBean.getSite())) {
                binding.tvPosition.setText(playerInfoBean.getSite());
                binding.tvPosition.setTextColor(getResources().getColor(R.color.color_3BEBFF));
            } else {
                binding.tvPosition.setText("未设置");
                binding.tvPosition.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            }
            //住址
            if (!TextUtils.isEmpty(playerInfoBean.getProvinceName())) {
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
            Glide.with(binding.ivHead)
                    .load("")
                    .apply(new RequestOptions()
                            .transform(new CircleCrop())
                            .error(R.drawable.ic_default_head)
                            .placeholder(R.drawable.ic_default_head))
                    .into(binding.ivHead);
            //名字
            binding.tvTitle.setText("球友");
            // Without a player block, the header falls back to defaults: the same placeholder name
            // in the title and the header, a fixed icon, and the unset label in all four fields.
            // The text colours of those fields are left as they were.
            binding.tvUser.setText("球友");
            //性别
            Drawable drawable = getResources().getDrawable(R.drawable.ic_girl_checked);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvUser.setCompoundDrawables(null, null, drawable, null);
            //身高
            binding.tvHeight.setText("未设置");
            //位置
            binding.tvPosition.setText("未设置");
            // Only the position field has its background set, to the transparent colour, on this
            // path.
            binding.tvPosition.setBackgroundResource(R.color.color_transparency);
            //体重
            binding.tvWeight.setText("未设置");
            //住址
            binding.tvAddress.setText("未设置");

        }
    }

    /**
     * 友盟分享
     */
    private void share() {
        // Sharing happens only when the current player has a non-empty id. The link is
        // SharePlayerUrl followed by that id, and the title reuses tvUser's text, so it reflects
        // whatever name setData last displayed.
        if (UserInfo.player != null && !StringUtil.isEmpty(UserInfo.player.getId())) {
            UMWeb web = new UMWeb(UrlService.SharePlayerUrl + UserInfo.player.getId());
            web.setTitle(binding.tvUser.getText().toString() + "球员的主页");//标题

            UMImage umImage;
            // A player with no photo URL gets the bundled share drawable as the thumbnail;
            // otherwise the remote photo URL is used.
            if (TextUtils.isEmpty(UserInfo.player.getPhoto())) {
                umImage = new UMImage(mActivity, R.drawable.ic_share_player);//资源文件
            } else {
                umImage = new UMImage(mActivity, UserInfo.player.getPhoto());//网络图片
            }
            // The thumbnail uses the SCALE compression style before it is attached.
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(umImage);  //缩略图
            // Once details have loaded, the description uses the player's position from
            // personInfoBean; before that it uses a fixed text.
            if (personInfoBean != null && personInfoBean.getPlayer() != null) {
                web.setDescription("擅长" + personInfoBean.getPlayer().getSite() + "，点击查看详情~");//描述
            } else {
                web.setDescription("擅长GK，点击查看详情~");//描述
            }

            // Shows the share dialog for the web link. The extra mini-program option reshares the
            // same link with a page path that carries the player id, plus the flag true.
            UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                @Override
                public void onWeixinApplet() {
                    UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/playerinfo/main?playerId=" + UserInfo.player.getId(),true);
                }
            });
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Resumes the action whose permission request was granted: 10 runs share, 110 opens the
        // camera page, and 111 opens the album picker with code 112.
        if (requestCode == 10) {
            share();
        } else if (requestCode == REQUEST_CODE_PERMISSION_PUBLISH_VIDEO) {
            TakePhotoOrVideoActivity.startActivity(mActivity);
        } else if (requestCode == REQUEST_CODE_PERMISSION_SELECT_PHOTO) {
            MediaProvideActivity.startImageMultiChoose(mActivity, REQUEST_CODE_SELECT_PHOTO, true, 3);
        }
    }

    /**
     * Denials are ignored; the user has to trigger the action again to be asked once more.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
