/*
 * Shows the detail screen for one team, identified by the teamId extra, and lets the user act on
 * it. initVar inflates the binding and reads the id, and init wires the toolbar, header buttons
 * and a five-page tab pager; both use the binding, so initVar has to run first. initData calls
 * getData, which loads the team from the server into mineTeam and then redraws the header. Most
 * handlers and popups read mineTeam; its membership and captain flags choose between an
 * apply-to-join popup and an operations menu (edit, share, leave, disband). Leave and disband each
 * send a first request, and certain failure codes open a confirm dialog that sends a second
 * request; results from the edit and add-notice screens return through onActivityResult.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.bean.MineTeamBean;
import com.valvovik.football.databinding.ActivityTeamInfoBinding;
import com.valvovik.football.fragment.TeamDataFragment;
import com.valvovik.football.fragment.TeamHonourFragment;
import com.valvovik.football.fragment.TeamMatchFragment;
import com.valvovik.football.fragment.TeamNoticeFragment;
import com.valvovik.football.fragment.TeamScheduleFragment;
import com.valvovik.football.util.AppBarStateChangeListener;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;
import com.valvovik.football.view.UmengShareListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class TeamDetailActivity extends BaseActivity {

    /**
     * Created in initVar; every other method reaches its views through it.
     */
    private ActivityTeamInfoBinding binding;
    /**
     * Key for every request, every pager fragment and the share link; startActivity refuses to
     * launch with an empty value.
     */
    private String teamId;
    /**
     * Last successful detail response, or null until getData succeeds with a team whose dto id is
     * non-empty; each reload replaces it.
     */
    private MineTeamBean mineTeam;
    /**
     * Apply-to-join popup, created on first use and kept so that onDestroy can dismiss it.
     */
    private PopupWindow mPopUpWindow;
    /**
     * Operations menu, rebuilt on every showPopView call; its item listeners dismiss whatever this
     * field holds at click time.
     */
    private PopupWindow popupWindow;
    /**
     * Set by the pager adapter once page 4 is built; used to refresh notices after a new one is
     * added.
     */
    private TeamNoticeFragment teamNoticeFragment;
    /**
     * Set by the pager adapter once page 1 is built; setData pushes the team name to it when it
     * exists.
     */
    private TeamMatchFragment teamMatchFragment;
    /**
     * Both request codes are matched in onActivityResult, so a new launch for result needs a
     * distinct value here.
     */
    private static final int REQUEST_CODE_MODIFY = 100;
    private static final int REQUEST_CODE_ADD_NOTICE = 101;

    /**
     * An empty or null id shows the toast "team cannot be empty" and starts nothing.
     */
    public static void startActivity(Context context, String teamId) {
        if (StringUtil.isEmpty(teamId)) {
            ToastUtil.show("球队不能为空");
            return;
        }
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_team_info);
        // getExtras() is null when the intent has no extras, so this screen must be started with
        // the extra set, as startActivity does.
        teamId = getIntent().getExtras().getString("teamId");
    }

    @Override
    protected void init() {
        // The toolbar's own title is hidden; tvTitle, shown only when the app bar collapses, takes
        // its place.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // From API 19 the status bar is made translucent, and from API 21 fully transparent, so
        // the header image draws beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            }
        }

        binding.collapsingToolbarLayout.setTitleEnabled(false);
        // tvTitle is visible only in the fully collapsed state; expanded and every intermediate
        // state both hide it.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else if (state == State.EXPANDED) {
                    binding.tvTitle.setVisibility(View.GONE);
                } else {
                    binding.tvTitle.setVisibility(View.GONE);
                }
            }
        });

        binding.ivQrCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Taps before the detail has loaded, or when the team has no QR code URL, do
                // nothing.
                if (mineTeam == null || mineTeam.getTeamDto() == null || StringUtil.isEmpty(mineTeam.getTeamDto().getQrCodeUrl())) {
                    return;
                }
                TeamQrCodeActivity.startActivity(mActivity, mineTeam.getTeamDto());
            }
        });

        binding.ivMore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An empty or "2" membership flag counts as not in the team and opens the apply
                // popup; any other value opens the operations menu. setRightVisible uses the same
                // test for the button's label, so the two must change together.
                if (StringUtil.isEmpty(mineTeam.getIsInTeam()) || TextUtils.equals(mineTeam.getIsInTeam(), "2")) {
                    showApplyOption();
                } else {
                    showPopView();
                }
            }
        });

        binding.ivTheSquad.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Requires a logged-in user and a loaded mineTeam, and toasts "please log in
                // first" or "please join the team first" otherwise; the id passed is the dto's,
                // not teamId.
                if (UserInfo.isLogin()) {
                    if (mineTeam != null) {
                        TeamMemberActivity.startActivity(mActivity, 0, mineTeam.getTeamDto().getId());
                    } else {
                        ToastUtil.show("请先加入球队");
                    }
                } else {
                    ToastUtil.show("请先登录");
                }
            }
        });

        binding.ivZhenxing.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    // The formation screen opens only for membership flag "1"; the captain flag is
                    // passed along, and anyone else gets the toast "members only".
                    if (mineTeam != null && !StringUtil.isEmpty(mineTeam.getIsInTeam()) && TextUtils.equals(mineTeam.getIsInTeam(), "1")) {
                        ZhenXingActivity.startActivity(mActivity, mineTeam.getTeamDto().getId(), mineTeam.getIsCaptain());
                    } else {
                        ToastUtil.show("只对本队成员开放");
                    }
                } else {
                    ToastUtil.show("请先登录");
                }
            }
        });

        binding.ivGroupChat.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    // Logged-in users who are not members (flag not "1") and logged-out users get
                    // a toast; no other action is taken here.
                    if (mineTeam == null || StringUtil.isEmpty(mineTeam.getIsInTeam()) || !TextUtils.equals(mineTeam.getIsInTeam(), "1")) {
                        ToastUtil.show("只对本队成员开放");
                    }
                } else {
                    ToastUtil.show("请先登录");
                }
            }
        });

        // ivBtnShow and rlMore swap visibility: the hide button, a tap on rlMore itself and each
        // of its two action buttons all restore ivBtnShow.
        binding.ivBtnShow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.ivBtnShow.setVisibility(View.GONE);
                binding.rlMore.setVisibility(View.VISIBLE);
            }
        });

        binding.ivBtnHide.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.ivBtnShow.setVisibility(View.VISIBLE);
                binding.rlMore.setVisibility(View.GONE);
            }
        });

        binding.rlMore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.ivBtnShow.setVisibility(View.VISIBLE);
                binding.rlMore.setVisibility(View.GONE);
            }
        });

        binding.ivBtnGonggao.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.ivBtnShow.setVisibility(View.VISIBLE);
                binding.rlMore.setVisibility(View.GONE);
                // The result comes back through onActivityResult with REQUEST_CODE_ADD_NOTICE,
                // which switches to the notice page and refreshes it.
                CreateNewNoticeActivity.startActivityForResult(mActivity, teamId, REQUEST_CODE_ADD_NOTICE);
            }
        });

        binding.ivBtnRicheng.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.ivBtnShow.setVisibility(View.VISIBLE);
                binding.rlMore.setVisibility(View.GONE);
                // Started without a result request, so nothing on this screen reloads when
                // publishing finishes.
                PublishScheduleActivity.startActivity(mActivity, teamId, "", 1, true);
            }
        });

        // The order must match getItem: 0 schedule, 1 match, 2 data, 3 honour, 4 notice;
        // onActivityResult's setCurrentItem(4) relies on notices being last.
        final String[] mTitles = {"日程", "比赛", "数据", "荣誉", "公告"};
        // A tab click moves the pager, and the page-change listener below selects the tab again,
        // keeping both in step whichever side changes first.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.vpPager.setCurrentItem(position);
            }
        });
        for (int i = 0; i < mTitles.length; i++) {
            binding.tabCommonView.addTab(mTitles[i]);
        }
        binding.tabCommonView.setItemSelected(0);

        // getItem runs only when the fragment manager holds no fragment for that position, so
        // teamMatchFragment and teamNoticeFragment are also set in instantiateItem, which covers
        // restored pages. They stay null until their pages are first built.
        // The notice page also receives mineTeam as it was at that moment, which may still be
        // null.
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment;
                if (position == 0) {
                    fragment = TeamScheduleFragment.newInstance(teamId);
                } else if (position == 1) {
                    teamMatchFragment = TeamMatchFragment.newInstance(teamId);
                    fragment = teamMatchFragment;
                } else if (position == 2) {
                    fragment = TeamDataFragment.newInstance(teamId);
                } else if (position == 3) {
                    fragment = TeamHonourFragment.newInstance(teamId);
                } else {
                    teamNoticeFragment = TeamNoticeFragment.newInstance(teamId, mineTeam);
                    fragment = teamNoticeFragment;
                }
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns the fragment the manager already holds for this position, or one
                // newly made by getItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 1) {
                    teamMatchFragment = (TeamMatchFragment) fragment;
                } else if (position == 4) {
                    teamNoticeFragment = (TeamNoticeFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Must equal mTitles.length, or tabs and pages would no longer line up.
                return 5;
            }
        };
        binding.vpPager.setAdapter(fragmentAdapter);
        binding.vpPager.setScrollable(false);
        //viewPagerForScrollView监听事件
        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Also fires for programmatic moves such as setCurrentItem(4) in onActivityResult,
                // so the tab row follows them.
                binding.tabCommonView.setItemSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 申请加入球队pop
     */
    private void showApplyOption() {
        View mContentView = null;
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_apply_team_layout, null);
        }
        // The window is made once and reused on later calls.
        if (mPopUpWindow == null) {
            mPopUpWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With outside touches off and focus off, touching outside does not close the popup;
            // the cancel and confirm buttons close it.
            mPopUpWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopUpWindow.setOutsideTouchable(false);
            mPopUpWindow.setFocusable(false);
        }
        final TextView tvCancel = (TextView) mContentView.findViewById(R.id.tv_cancel);
        final TextView tvSure = (TextView) mContentView.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
        // Reads mineTeam's dto, so the detail must have loaded before this popup is shown.
        tvTitle.setText("您正在申请加入" + mineTeam.getTeamDto().getName() + "球队");
        // Dims the screen to half alpha; the dismiss listener below sets it back to 1.0, so every
        // path that closes the popup must go through dismiss().
        setBackgroundAlpha(0.5f);
        tvCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                mPopUpWindow.dismiss();
            }
        });
        // Confirm closes the popup first, letting its dismiss listener restore the alpha, then
        // sends the join request.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mPopUpWindow.dismiss();
                applyTeam();
            }
        });
        mPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popWindow消失，恢复背景透明度
                setBackgroundAlpha(1.0f);
            }
        });
        // Centred on the window's decor view with no offset.
        mPopUpWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * 球队操作的pop
     */
    private void showPopView() {
        /** 创建popupWindow菜单对象 */
        View view = View.inflate(mActivity, R.layout.layout_team_detail_operation, null);
        // Captain flag "1" shows edit, share and disband; captain "2" together with membership "1"
        // shows share and leave; any other combination keeps the layout's own visibility. The
        // three divider lines are toggled to match each set of items.
        View editTeam = view.findViewById(R.id.edit_team);
        View shareTeam = view.findViewById(R.id.share_team);
        View leaveTeam = view.findViewById(R.id.leave_team);
        View disbandTeam = view.findViewById(R.id.disband_team);

        View line1 = view.findViewById(R.id.view_line1);
        View line2 = view.findViewById(R.id.view_line2);
        View line3 = view.findViewById(R.id.view_line3);

        if (TextUtils.equals(mineTeam.getIsCaptain(), "1")) {
            editTeam.setVisibility(View.VISIBLE);
            shareTeam.setVisibility(View.VISIBLE);
            disbandTeam.setVisibility(View.VISIBLE);
            leaveTeam.setVisibility(View.GONE);

            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(mineTeam.getIsCaptain(), "2") && TextUtils.equals(mineTeam.getIsInTeam(), "1")) {
            shareTeam.setVisibility(View.VISIBLE);
            leaveTeam.setVisibility(View.VISIBLE);
            editTeam.setVisibility(View.GONE);
            disbandTeam.setVisibility(View.GONE);

            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);
        }

        // Because a background drawable is set and the window is focusable, a touch outside or the
        // back key closes the menu, which fires the dismiss listener and clears the dim.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // Dims before showing; the dismiss listener set below restores full alpha.
        setBackgroundAlpha(0.5f);

        /** 获取屏幕的宽高 */
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();// 关闭
        } else {
            int screenWidth = AppUtil.getScreenWidth(mActivity);
            int[] windowPos = AppUtil.calculatePopWindowPos(binding.ivMore, view);
            // xOff is the gap from ivMore's right edge to the screen's right edge plus 10 px; for
            // a 1080 px screen, left 960 and width 100 it is 1080 - 960 - 100 + 10 = 30, so x
            // moves 30 px left and y is then raised by 10.
            int xOff = screenWidth - binding.ivMore.getLeft() - binding.ivMore.getWidth() + 10;
            windowPos[0] -= xOff;
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1] - 10);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popWindow消失，恢复背景透明度
                setBackgroundAlpha(1.0f);
            }
        });
        // The edit screen's RESULT_OK under REQUEST_CODE_MODIFY makes onActivityResult reload the
        // detail.
        editTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                AddOrChangeTeamActivity.startActivityForResult(mActivity, REQUEST_CODE_MODIFY, teamId);
            }
        });
        shareTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                share();
            }
        });
        disbandTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                dismissTeam();
            }
        });
        leaveTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                leaveTeam();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * 申请加入球队
     */
    private void applyTeam() {
        // Sends operateType "1" with the team and the logged-in player's id, so UserInfo.player
        // must be set; leaveTeam uses the same endpoint with "2".
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("playerId", UserInfo.player.getId());
        map.put("operateType", "1");
        HttpUtil.getDefault(UrlService.class).centerOfPlayerOperate(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String success) {
                        ToastUtil.show("您已提交申请，待队长同意");
                        // Reloads the detail so the header button reflects the changed membership
                        // state.
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * 退出球队
     */
    private void leaveTeam() {
        // First step of leaving: the success branch does nothing, and the confirm dialog is
        // reached only through the failure codes below.
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("playerId", UserInfo.player.getId());
        map.put("operateType", "2");
        HttpUtil.getDefault(UrlService.class).centerOfPlayerOperate(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String success) {

                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // L018 and L019 both open the confirm dialog with the server's message;
                        // any other code shows that message as a toast.
                        switch (code) {
                            case "L018":
                                showLeaveTeamOption(errorMsg);
                                break;
                            case "L019":
                                showLeaveTeamOption(errorMsg);
                                break;
                            default:
                                ToastUtil.show(errorMsg);
                                break;
                        }
                    }
                });
    }

    /**
     * The negative button only closes the dialog; the positive one sends sureLeaveTeam.
     */
    private void showLeaveTeamOption(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setMessage(msg)
                .setNegativeButton("我在想想", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sureLeaveTeam();
                    }
                });
        builder.create().show();
    }

    /**
     * 确认退出球队
     */
    private void sureLeaveTeam() {
        // Second step of leaving, on its own endpoint and without operateType; success toasts that
        // the leave request awaits the captain's approval and reloads the detail.
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("playerId", UserInfo.player.getId());
        HttpUtil.getDefault(UrlService.class).sureLeaveTeam(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String success) {
                        ToastUtil.show("退出申请成功，待队长同意");
                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * 解散球队
     */
    private void dismissTeam() {
        // First step of disbanding: success does nothing, and only the code L020 leads to the
        // confirm dialog.
        HttpUtil.getDefault(UrlService.class).disbandTeam(teamId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String success) {

                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        switch (code) {
                            case "L020":
                                showDisbandTeamOption(errorMsg);
                                break;
                            default:
                                ToastUtil.show(errorMsg);
                                break;
                        }
                    }
                });
    }

    /**
     * Only the positive "disband" button sends sureDisbandTeam; the negative one just closes the
     * dialog.
     */
    private void showDisbandTeamOption(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setMessage(msg)
                .setNegativeButton("我在想想", null)
                .setPositiveButton("解散", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sureDisbandTeam();
                    }
                });
        builder.create().show();
    }

    /**
     * 确认解散球队
     */
    private void sureDisbandTeam() {
        // On success it toasts that the team was disbanded and closes this screen, so nothing here
        // is redrawn.
        HttpUtil.getDefault(UrlService.class).sureDisbandTeam(teamId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String success) {
                        ToastUtil.show("本球队已经解散成功，即将切换至新主队");
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * 获取球队详情
     */
    private void getData() {
        // A null body is ignored with no message; a missing dto or an empty dto id toasts "team
        // does not exist" and closes the screen.
        HttpUtil.getDefault(UrlService.class).queryTeamDetails(teamId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<MineTeamBean>(mActivity) {
                    @Override
                    public void onSuccess(MineTeamBean mineTeamBean) {
                        if (mineTeamBean == null) {
                            return;
                        }
                        if (mineTeamBean.getTeamDto() == null || StringUtil.isEmpty(mineTeamBean.getTeamDto().getId())) {
                            ToastUtil.show("该球队不存在");
                            finish();
                            return;
                        }
                        // Assigned before the two view updaters because both read mineTeam.
                        mineTeam = mineTeamBean;
                        setRightVisible();
                        setData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Redraws the header from mineTeam; it does nothing when the dto is null.
     */
    private void setData() {
        if (mineTeam.getTeamDto() != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo);
            // The bundled team logo serves as both placeholder and error image, and the result is
            // cropped to a circle.
            RequestOptions options = requestOptions.transform(new CircleCrop());
            Glide.with(binding.ivTeamLogo.getContext())
                    .load(mineTeam.getTeamDto().getIcon())
                    .apply(options)
                    .into(binding.ivTeamLogo);
            binding.tvTeamName.setText(mineTeam.getTeamDto().getName());

            binding.tvTitle.setText(mineTeam.getTeamDto().getName() + "的赛事");
            // When the match page is not built yet the name is not pushed, and it is pushed again
            // only on the next reload.
            if (teamMatchFragment != null && !TextUtils.isEmpty(mineTeam.getTeamDto().getName())) {
                teamMatchFragment.setTeamName(mineTeam.getTeamDto().getName());
            }


            if (!TextUtils.isEmpty(mineTeam.getTeamDto().getSlogan())) {
                binding.tvTeamDesc.setText(mineTeam.getTeamDto().getSlogan());
            } else {
                binding.tvTeamDesc.setText("暂无");
            }

            // Equal province and city show the city once: "A"/"A" gives "A", while "A"/"B" gives
            // "A B".
            if (TextUtils.equals(mineTeam.getTeamDto().getProvinceName(), mineTeam.getTeamDto().getCityName())) {
                binding.tvTeamAddress.setText(mineTeam.getTeamDto().getCityName());
            } else {
                binding.tvTeamAddress.setText(mineTeam.getTeamDto().getProvinceName() + " " + mineTeam.getTeamDto().getCityName());
            }

            // A non-empty usual venue is appended, so "A B" becomes "A B | C".
            if (!TextUtils.isEmpty(mineTeam.getTeamDto().getUsuallyName())) {
                binding.tvTeamAddress.setText(binding.tvTeamAddress.getText().toString() + " | " + mineTeam.getTeamDto().getUsuallyName());
            }

            //已解散
            if (mineTeam.getTeamDto().getStatus() == 2) {
                // The banner reads as the team name in bold and underlined, followed by the
                // disband time; the QR icon and the header menu are hidden.
                binding.llTeamDisband.setVisibility(View.VISIBLE);

                SpannableString spannableString = new SpannableString(mineTeam.getTeamDto().getName());
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(spannableString).append("已于" + mineTeam.getTeamDto().getDisbandTime() + "解散");
                binding.tvTeamDisbandTime.setText(builder);

                binding.ivQrCode.setVisibility(View.GONE);
                binding.llTeamHeadMenu.setVisibility(View.GONE);
            } else {
                binding.llTeamDisband.setVisibility(View.GONE);
                binding.llTeamHeadMenu.setVisibility(View.VISIBLE);
            }

            // The show-more button appears only for status 1 together with captain flag "1"; every
            // other case hides it.
            if (!(mineTeam.getTeamDto().getStatus() == 1 && TextUtils.equals(mineTeam.getIsCaptain(), "1"))) {
                binding.ivBtnShow.setVisibility(View.GONE);
            } else {
                binding.ivBtnShow.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * ivMore appears only when the team has status 1. Non-members (empty or "2") get the text
     * label "apply to join" with no icon; members get the white more icon with no text.
     */
    public void setRightVisible() {
        if ((mineTeam != null) && (mineTeam.getTeamDto().getStatus() == 1)) {
            binding.ivMore.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(mineTeam.getIsInTeam()) || TextUtils.equals(mineTeam.getIsInTeam(), "2")) {
                binding.ivMore.setCompoundDrawables(null, null, null, null);
                binding.ivMore.setText("申请加入");
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_menu_more_white);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.ivMore.setCompoundDrawables(drawable, null, null, null);
                binding.ivMore.setText("");
            }
        } else {
            binding.ivMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Code 10 matches the requestPermissions call in share, so granting retries the share.
        if (requestCode == 10) {
            share();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Nothing is shared without a team id.
        if (StringUtil.isEmpty(teamId)) {
            return;
        }
        if (EasyPermissions.hasPermissions(this, ConstantUtil.mUMSharePermissionList)) {
            // The link is ShareTeamInfoUrl followed by teamId; the title comes from tvTeamName,
            // which holds the layout's text until setData runs.
            final UMWeb web = new UMWeb(UrlService.ShareTeamInfoUrl + teamId);
            web.setTitle(binding.tvTeamName.getText().toString());
            UMImage umImage;
            // Uses the team icon URL when present, otherwise a bundled drawable; the description
            // falls back to "tap to view details~" when the slogan is empty.
            if (mineTeam != null && mineTeam.getTeamDto() != null && !TextUtils.isEmpty(mineTeam.getTeamDto().getIcon())) {
                umImage = new UMImage(mActivity, mineTeam.getTeamDto().getIcon());
            } else {
                umImage = new UMImage(mActivity, R.drawable.ic_share_team);
            }
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(umImage);
            if (mineTeam != null && mineTeam.getTeamDto() != null && !StringUtil.isEmpty(mineTeam.getTeamDto().getSlogan())) {
                web.setDescription(mineTeam.getTeamDto().getSlogan());
            } else {
                web.setDescription("点击查看详情~");
            }

            UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                @Override
                public void onWeixinApplet() {
                    // The mini-program path carries the same teamId as the web link.
                    UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/teaminfo/main?teamId=" + teamId, true);
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！",
                    10, ConstantUtil.mUMSharePermissionList);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Any value other than exactly 1 adds FLAG_DIM_BEHIND, so 0.5 dims and 1.0 clears it; the
        // new alpha takes effect only when setAttributes is called.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, before this screen's own request codes are
        // checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == Activity.RESULT_OK) {
            initData();
        }
        if (requestCode == REQUEST_CODE_ADD_NOTICE && resultCode == Activity.RESULT_OK) {
            // Switching to page 4 builds the notice fragment if needed; refresh runs only when the
            // field is already set.
            binding.vpPager.setCurrentItem(4);
            if (teamNoticeFragment != null) {
                teamNoticeFragment.notifyRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the apply popup keeps its window from outliving the activity.
        if (mPopUpWindow != null) {
            mPopUpWindow.dismiss();
        }
        // Frees the share API's resources held for this activity.
        UMShareAPI.get(this).release();
    }
}
