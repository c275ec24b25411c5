/*
 * Shows one match, identified by the processId passed in the launch Intent. The header holds team
 * logos, names, venue and score, and a six-tab pager hosts one fragment per section, each given
 * the same processId. The base class calls initVar first, which reads the id, then init, which
 * builds the pager, tabs and share button, and then initData, which fetches the match detail.
 * mProcessBean stays null until that fetch succeeds, and sharing is a no-op until it does. Tab
 * labels are drawn with a vertical gradient shader that changes size and colours on selection.
 */
package com.valvovik.football.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.bean.LivePublishBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.ActivityCompetitionDetailBinding;
import com.valvovik.football.fragment.CompetitionAnalyseFragment;
import com.valvovik.football.fragment.CompetitionDetailFragment;
import com.valvovik.football.fragment.CompetitionGradeFragment;
import com.valvovik.football.fragment.CompetitionListFragment;
import com.valvovik.football.fragment.CompetitionVideoFragment;
import com.valvovik.football.fragment.MatchEventFragment;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.UmengShareListener;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CompetitionDetailActivity extends BaseActivity {

    private ActivityCompetitionDetailBinding binding;
    /**
     * Match id from the launch extras; it is passed to every tab fragment, the share URL and the
     * mini-program path.
     */
    private String processId;
    /**
     * Order must match the positions in getItem and the six-iteration tab loop, since titles[i]
     * labels the tab for page i.
     */
    private String[] titles = {"详情", "比赛名单", "事件", "战绩", "分析", "视频"};
    /**
     * Set only in getProcessDetail's success callback, so share() and setData() see it only after
     * the fetch completes.
     */
    private ProcessBean mProcessBean;

    /**
     * Stores the id under the same "processId" key that initVar reads back.
     */
    public static void startActivity(Context context, String processId) {
        Intent intent = new Intent(context, CompetitionDetailActivity.class);
        intent.putExtra("processId", processId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Expects the activity to be started through startActivity so the extras bundle and key
        // are present.
        processId = getIntent().getExtras().getString("processId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_competition_detail);
        ToolBarUtil.getInstance(mActivity).setTitle("比赛详情").build();

        // Maps each pager position to one fragment type, all built from the same processId.
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                BaseFragment baseFragment;
                switch (position) {
                    case 0:
                        baseFragment = CompetitionDetailFragment.getInstant(processId);
                        break;
                    case 1:
                        baseFragment = CompetitionListFragment.getInstant(processId);
                        break;
                    case 2:
                        baseFragment = MatchEventFragment.getInstant(processId);
                        break;
                    case 3:
                        baseFragment = CompetitionGradeFragment.getInstant(processId);
                        break;
                    case 4:
                        baseFragment = CompetitionAnalyseFragment.getInstant(processId);
                        break;
                    case 5:
                        baseFragment = CompetitionVideoFragment.getInstant(processId);
                        break;
                    // Only reachable if getCount returns more than six; it falls back to the
                    // detail fragment.
                    default:
                        baseFragment = CompetitionDetailFragment.getInstant(processId);
                }

                return baseFragment;
            }

            @Override
            public int getCount() {
                // Must stay equal to titles.length and the loop bound below, or getTabAt(i) and
                // titles[i] fall out of step.
                return 6;
            }
        };

        binding.vpPager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) exists for i from 0
        // to 5 in the loop that follows.
        binding.tabCommonView.setupWithViewPager(binding.vpPager);
        for (int i = 0; i < 6; i++) {
            View view = View.inflate(mActivity, R.layout.layout_competition_detail_tab_text, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            // The selection listener is attached only after this loop, so tab 0's initial
            // selection never reaches changeTabStatus and its selected style is applied here by
            // hand.
            if (i == 0) {
                setTextViewGradient(tvTitle, Color.parseColor("#AFAFAF"), Color.parseColor("#ffffff"), 17);
            }
            tvTitle.setText(titles[i]);
            binding.tabCommonView.getTabAt(i).setCustomView(view);
        }
        binding.tabCommonView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The share action on the toolbar's right text goes through share(), which may first
        // request permissions.
        binding.tvRight.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                share();
            }
        });
    }

    /**
     * Builds a bottom-anchored, full-width input dialog whose send button posts the entered text
     * through sendDanmu.
     */
    private void showSendDialog() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = View.inflate(mActivity, R.layout.layout_send_danmu, null);
        dialog.setContentView(view);
        EditText etDanmu = view.findViewById(R.id.et_danmu);
        View tvSend = view.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog is dismissed before the request starts, so the response does not
                // touch the dialog.
                dialog.dismiss();
                sendDanmu(etDanmu.getText().toString());
            }
        });
        etDanmu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Posting defers the keyboard toggle to the view's message queue, so it runs
                    // after the focus change has been handled.
                    etDanmu.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            try {
                                Thread.sleep(100 - 60);
                            } catch (InterruptedException e) {
                            }
                        }
                    });
                }
            }
        });

        // Gravity and full-width layout are set on the dialog window before show(), so the dialog
        // appears at the bottom spanning the screen.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void sendDanmu(String danmu) {
        // Sends the text with the current epoch milliseconds as a string and an empty colour; the
        // success and failure callbacks do nothing with the result.
        HashMap map = new HashMap<>();
        map.put("barrageCreateTime", System.currentTimeMillis()+"");
        map.put("barrageColor", "");
        map.put("content", danmu);
        HttpUtil.getDefault(UrlService.class).saveBarrage(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * Relies on each tab carrying the custom view set in init. A selected tab gets a 17 sp
     * gradient label and an unselected one a 12 sp label with darker colours.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelect) {
        View view = tab.getCustomView();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (isSelect) {
            tvTitle.setSelected(true);
            setTextViewGradient(tvTitle, Color.parseColor("#AFAFAF"), Color.parseColor("#ffffff"), 17);
        } else {
            tvTitle.setSelected(false);
            setTextViewGradient(tvTitle, Color.parseColor("#5c5c5c"), Color.parseColor("#999999"), 12);
        }
    }

    /**
     * The size is set first because the gradient's height is read from the paint's text size. For
     * example, 17 sp becomes a pixel size, and the gradient runs from y=0 to that height, with
     * CLAMP holding the end colour below it.
     */
    private void setTextViewGradient(TextView tvText, int startColor, int endColor, int textSize) {
        tvText.setTextSize(textSize);
        LinearGradient lg = new LinearGradient(0, 0, 0, tvText.getPaint().getTextSize(), startColor, endColor, Shader.TileMode.CLAMP);
        tvText.getPaint().setShader(lg);
        tvText.invalidate();
    }

    /**
     * 分享
     */
    private void share() {
        // Does nothing until both the id and the fetched match detail exist, because the title and
        // description are built from mProcessBean.
        if (!StringUtil.isEmpty(processId) && mProcessBean != null) {
            // If the permissions are missing, they are requested with code 10.
            // onPermissionsGranted then calls share() again, so the user does not need to tap
            // twice.
            if (EasyPermissions.hasPermissions(this, ConstantUtil.mUMSharePermissionList)) {
                UMWeb web = new UMWeb(UrlService.ShareCompetitionLiveUrl + processId);
                web.setTitle(mProcessBean.getMasterTeamName() + "VS" + mProcessBean.getGuestTeamName());
                UMImage umImage = new UMImage(mActivity, R.drawable.ic_share_competition_detail);
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(umImage);
                String description = "";
                // The description stays empty when the match type is empty. A league type appends
                // season, match name and round number, as in season + name + " . " + 3 + the round
                // suffix. Any other type appends the group instead of the round.
                if (!StringUtil.isEmpty(mProcessBean.getMatchType())) {
                    if (mProcessBean.getMatchType().equals("联赛")) {
                        description = mProcessBean.getSeason() + mProcessBean.getMatchName() + " . " + mProcessBean.getRotationId() + "轮";
                    } else {
                        description = mProcessBean.getSeason() + mProcessBean.getMatchName() + " . " + mProcessBean.getProcessGroup();
                    }
                }
                web.setDescription("比赛超级激烈，速来围观！" + description);
                // The dialog's mini-program option shares the same web object with a page path
                // carrying processId.
                UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                    @Override
                    public void onWeixinApplet() {
                        UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/playByPlay/main?processId=" + processId, true);
                    }
                });
            } else {
                // Request code 10 must match the checks in onPermissionsGranted and
                // onPermissionsDenied.
                EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 10, ConstantUtil.mUMSharePermissionList);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only the share request's code retries sharing; other codes are left to the base class.
        if (requestCode == 10) {
            share();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // A denied share request shows a toast asking the user to grant the permissions.
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }

    @Override
    protected void initData() {
        // Runs after init, so binding exists by the time setData fills the header.
        getProcessDetail();
    }

    /**
     * 获取比赛详情
     */
    private void getProcessDetail() {
        // The handlerResult transform runs before the subscriber. On success, the bean is kept for
        // share() and the header is filled; on failure, the header keeps its layout defaults.
        HttpUtil.getDefault(UrlService.class).getProcessDetail(processId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<ProcessBean>(mActivity) {
                    @Override
                    public void onSuccess(ProcessBean processBean) {
                        mProcessBean = processBean;
                        setData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    private void getLiveInfo() {
        HttpUtil.getDefault(UrlService.class).getQiniuyunDto(processId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<LivePublishBean>(mActivity) {
                    @Override
                    public void onSuccess(LivePublishBean liveInfoBean) {
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    private void setData() {
        // One option set serves both logos: a team-logo placeholder while loading, the same image
        // on error, and a circle crop.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop());
        Glide.with(mActivity).load(mProcessBean.getMasterTeamIcon()).apply(requestOptions).into(binding.ivMainTeam);
        Glide.with(mActivity).load(mProcessBean.getGuestTeamIcon()).apply(requestOptions).into(binding.ivGuestTeam);
        // An empty team name shows the fixed "待定" text instead of a blank.
        binding.tvMainTeam.setText(StringUtil.isEmpty(mProcessBean.getMasterTeamName()) ? "待定" : mProcessBean.getMasterTeamName());
        binding.tvGuestTeam.setText(StringUtil.isEmpty(mProcessBean.getGuestTeamName()) ? "待定" : mProcessBean.getGuestTeamName());
        binding.tvMatchAddress.setText(mProcessBean.getMatchAddress());

        // A non-empty score replaces the VS icon with the score text; otherwise the icon shows and
        // the score view is hidden.
        if (!StringUtil.isEmpty(mProcessBean.getScore())) {
            binding.ivVs.setVisibility(View.GONE);
            binding.tvScore.setVisibility(View.VISIBLE);
            binding.tvScore.setText(mProcessBean.getScore());
        } else {
            binding.ivVs.setVisibility(View.VISIBLE);
            binding.tvScore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
