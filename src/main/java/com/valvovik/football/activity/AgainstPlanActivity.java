/*
 * Shows a knockout bracket for one match event. The event arrives in the launching intent, and its
 * match id is sent to the server to fetch the bracket. The reply fills fixed slots in the
 * data-bound layout: an eight-match round, a four-match round, a two-match round, the third-place
 * entry and the final. A round is filled only when its list has exactly the expected size. Each
 * non-final slot goes through setItemData, while the final is filled inline because its empty
 * score swaps an image for the text view. The right toolbar text shares a web link, asking for
 * permissions first and retrying the share when they are granted under request code 10.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.DataUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.WorldCupMatchBean;
import com.valvovik.football.databinding.ActivityAgainstPlanBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.UmengShareListener;
import com.valvovik.football.view.VerticalTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class AgainstPlanActivity extends BaseActivity {
    /**
     * Set in init, so setAgainstData and setItemData can only touch views after the layout has
     * been inflated.
     */
    private ActivityAgainstPlanBinding binding;

    /**
     * Read from the intent in initVar; its match DTO supplies the match id for the bracket request
     * and share link, plus the share description and thumbnail logo.
     */
    private EventDetailBean detailBean;

    /**
     * Puts the bean under the key "eventDetailBean", which initVar reads back with the same key
     * and casts to EventDetailBean.
     */
    public static void startActivity(Context context, EventDetailBean eventDetailBean) {
        Intent intent = new Intent(context, AgainstPlanActivity.class);
        intent.putExtra("eventDetailBean", eventDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // getExtras() holds the bean only when the activity is opened through startActivity above;
        // the cast relies on the bean having been stored as a Serializable extra.
        detailBean = (EventDetailBean) getIntent().getExtras().getSerializable("eventDetailBean");

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_against_plan);
        // Toolbar title reads "对阵图" (bracket chart).
        ToolBarUtil.getInstance(mActivity).setTitle("对阵图").build();
        // The right-hand toolbar text is the only entry point to share().
        binding.tvRight.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                share();
            }
        });

    }

    @Override
    protected void initData() {
        // The request body carries just the match id, so detailBean and its match DTO must already
        // be set by initVar.
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", detailBean.getMatchDto().getMatchId());
        // The response is composed through Api.handlerResult before the callback, and a successful
        // bean goes straight into setAgainstData.
        HttpUtil.getDefault(UrlService.class)
                .getGupMatchMaps(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<WorldCupMatchBean>(mActivity) {
                    @Override
                    public void onSuccess(WorldCupMatchBean worldCupMatchBeans) {
                        setAgainstData(worldCupMatchBeans);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * A null response changes nothing. Each round is checked for an exact size before any get(),
     * so a short or long list leaves that whole round as laid out instead of filling it partly.
     */
    public void setAgainstData(WorldCupMatchBean againstData) {
        if (againstData != null) {
            ProcessBean beanThird = null;
            ProcessBean bean = null;
            // List order maps to screen position: indices 0 to 3 fill the upper half in pairs
            // tv8Up1/2 through tv8Up7/8, and indices 4 to 7 fill the lower half. For example,
            // index 2 goes to tv8Up5 and tv8Up6 with rotation, time and vs slot 3.
            if (againstData.getEighthProcessDtoList().size() == 8) {//参数验证  8场比赛
                ProcessBean bean81 = againstData.getEighthProcessDtoList().get(0);
                setItemData(bean81, binding.tv8Up1, binding.iv8Up1, binding.tv8UpRotation1, binding.tv8UpTime1, binding.tv8UpVs1, binding.tv8Up2, binding.iv8Up2);

                ProcessBean bean82 = againstData.getEighthProcessDtoList().get(1);
                setItemData(bean82, binding.tv8Up3, binding.iv8Up3, binding.tv8UpRotation2, binding.tv8UpTime2, binding.tv8UpVs2, binding.tv8Up4, binding.iv8Up4);

                ProcessBean bean83 = againstData.getEighthProcessDtoList().get(2);
                setItemData(bean83, binding.tv8Up5, binding.iv8Up5, binding.tv8UpRotation3, binding.tv8UpTime3, binding.tv8UpVs3, binding.tv8Up6, binding.iv8Up6);

                ProcessBean bean84 = againstData.getEighthProcessDtoList().get(3);
                setItemData(bean84, binding.tv8Up7, binding.iv8Up7, binding.tv8UpRotation4, binding.tv8UpTime4, binding.tv8UpVs4, binding.tv8Up8, binding.iv8Up8);


                ProcessBean bean85 = againstData.getEighthProcessDtoList().get(4);
                setItemData(bean85, binding.tv8Down1, binding.iv8Down1, binding.tv8DownRotation1, binding.tv8DownTime1, binding.tv8DownVs1, binding.tv8Down2, binding.iv8Down2);

                ProcessBean bean86 = againstData.getEighthProcessDtoList().get(5);
                setItemData(bean86, binding.tv8Down3, binding.iv8Down3, binding.tv8DownRotation2, binding.tv8DownTime2, binding.tv8DownVs2, binding.tv8Down4, binding.iv8Down4);

                ProcessBean bean87 = againstData.getEighthProcessDtoList().get(6);
                setItemData(bean87, binding.tv8Down5, binding.iv8Down5, binding.tv8DownRotation3, binding.tv8DownTime3, binding.tv8DownVs3, binding.tv8Down6, binding.iv8Down6);

                ProcessBean bean88 = againstData.getEighthProcessDtoList().get(7);
                setItemData(bean88, binding.tv8Down7, binding.iv8Down7, binding.tv8DownRotation4, binding.tv8DownTime4, binding.tv8DownVs4, binding.tv8Down8, binding.iv8Down8);

            }

            // Indices 0 and 1 fill the upper quarter slots, and indices 2 and 3 fill the lower
            // ones, each pair sharing one rotation, time and vs view.
            if (againstData.getQuarterProcessDtoList().size() == 4) {//参数验证  4场比赛
                ProcessBean bean41 = againstData.getQuarterProcessDtoList().get(0);
                setItemData(bean41, binding.tv4Up1, binding.iv4Up1, binding.tv4UpRotation1, binding.tv4UpTime1, binding.tv4UpVs1, binding.tv4Up2, binding.iv4Up2);

                ProcessBean bean42 = againstData.getQuarterProcessDtoList().get(1);
                setItemData(bean42, binding.tv4Up3, binding.iv4Up3, binding.tv4UpRotation2, binding.tv4UpTime2, binding.tv4UpVs2, binding.tv4Up4, binding.iv4Up4);

                ProcessBean bean43 = againstData.getQuarterProcessDtoList().get(2);
                setItemData(bean43, binding.tv4Down1, binding.iv4Down1, binding.tv4DownRotation1, binding.tv4DownTime1, binding.tv4DownVs1, binding.tv4Down2, binding.iv4Down2);

                ProcessBean bean44 = againstData.getQuarterProcessDtoList().get(3);
                setItemData(bean44, binding.tv4Down3, binding.iv4Down3, binding.tv4DownRotation2, binding.tv4DownTime2, binding.tv4DownVs2, binding.tv4Down4, binding.iv4Down4);

            }

            // The comment counts teams: two matches means four teams. Index 0 goes to the upper
            // slot and index 1 to the lower.
            if (againstData.getSemifinalProcessDtoList().size() == 2) {//参数验证  4个球队
                ProcessBean bean21 = againstData.getSemifinalProcessDtoList().get(0);
                setItemData(bean21, binding.tv2Up1, binding.iv2Up1, binding.tv2UpRotation1, binding.tv2UpTime1, binding.tv2UpVs1, binding.tv2Up2, binding.iv2Up2);

                ProcessBean bean22 = againstData.getSemifinalProcessDtoList().get(1);
                setItemData(bean22, binding.tv2Down1, binding.iv2Down1, binding.tv2DownRotation1, binding.tv2DownTime1, binding.tv2DownVs1, binding.tv2Down2, binding.iv2Down2);

            }

            // This entry has no size check; setItemData skips it when null. It reuses the final
            // group's views with index 2 (tv1Up3/tv1Up4, rotation2, time2, vs2), while the final
            // below uses index 1.
            beanThird = againstData.getThirdProcessDto();
            setItemData(beanThird, binding.tv1Up3, binding.iv1Up3, binding.tv1UpRotation2, binding.tv1UpTime2, binding.tv1UpVs2, binding.tv1Up4, binding.iv1Up4);

            bean = againstData.getFinalsProcessDto();

            // Unlike setItemData, the final picks the empty-team logo when the icon string is
            // empty rather than the team id. An empty score also shows the iv1UpVs image and hides
            // the score text instead of writing "VS".
            if (bean != null) {
                // CircleCrop crops logos to a circle; ic_team_logo is shown while loading and when
                // a load fails.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo);
                binding.tv1Up1.setText(StringUtil.getNullText(bean.getMasterTeamName()));
                if (StringUtil.isEmpty(bean.getMasterTeamIcon())) {
                    Glide.with(binding.iv1Up1)
                            .load(R.drawable.ic_duizhengtu_empty_team_logo)
                            .apply(requestOptions)
                            .into(binding.iv1Up1);
                } else {
                    Glide.with(binding.iv1Up1)
                            .load(bean.getMasterTeamIcon())
                            .apply(requestOptions)
                            .into(binding.iv1Up1);
                }
                // Appends "场" to the process number, so a process number of 64 shows as "64场".
                binding.tv1UpRotation1.setText(bean.getProcessNum() + "场");
                // A missing start time shows "待定" (to be decided); otherwise the time is formatted
                // by DataUtil as month-day hour:minute.
                if (StringUtil.isEmpty(bean.getMatchStartTime())) {
                    binding.tv1UpTime1.setText("待定");
                } else {
                    binding.tv1UpTime1.setText(DataUtil.getTime_MM_dd_HH_mm(bean.getMatchStartTime()));
                }
                if (StringUtil.isEmpty(bean.getScore())) {
                    binding.iv1UpVs.setVisibility(View.VISIBLE);
                    binding.tv1UpVs1.setVisibility(View.GONE);
                } else {
                    binding.tv1UpVs1.setText(bean.getScore());
                    binding.tv1UpVs1.setVisibility(View.VISIBLE);
                    binding.iv1UpVs.setVisibility(View.GONE);
                }

                binding.tv1Up2.setText(StringUtil.getNullText(bean.getGuestTeamName()));
                if (StringUtil.isEmpty(bean.getGuestTeamIcon())) {
                    Glide.with(binding.iv1Up2)
                            .load(R.drawable.ic_duizhengtu_empty_team_logo)
                            .apply(requestOptions)
                            .into(binding.iv1Up2);
                } else {
                    Glide.with(binding.iv1Up2)
                            .load(bean.getGuestTeamIcon())
                            .apply(requestOptions)
                            .into(binding.iv1Up2);
                }
            }
        }
    }

    /**
     * Fills one match slot with master team on one side and guest team on the other. A null bean
     * leaves the slot untouched. Logo choice is keyed on whether the team id is empty: an empty id
     * shows the empty-team drawable, and otherwise the icon URL is loaded.
     */
    private void setItemData(ProcessBean bean, VerticalTextView tvName1, ImageView ivLogo1, TextView tvRotation, TextView tvTime,
                             TextView tvVs, VerticalTextView tvName2, ImageView ivLogo2) {
        if (bean != null) {
            // Built per call and shared by both logos of the slot: circle crop, with ic_team_logo
            // as placeholder and error image.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CircleCrop())
                    .placeholder(R.drawable.ic_team_logo)
                    .error(R.drawable.ic_team_logo);

            tvName1.setText(StringUtil.getNullText(bean.getMasterTeamName()));
            if (StringUtil.isEmpty(bean.getMasterTeamId())) {
                Glide.with(ivLogo1)
                        .load(R.drawable.ic_duizhengtu_empty_team_logo)
                        .apply(requestOptions)
                        .into(ivLogo1);
            } else {
                Glide.with(ivLogo1)
                        .load(bean.getMasterTeamIcon())
                        .apply(requestOptions)
                        .into(ivLogo1);
            }
            // Same pattern as the final: for example, a process number of 49 becomes "49场".
            tvRotation.setText(bean.getProcessNum() + "场");
            if (StringUtil.isEmpty(bean.getMatchStartTime())) {
                tvTime.setText("待定");
            } else {
                tvTime.setText(DataUtil.getTime_MM_dd_HH_mm(bean.getMatchStartTime()));
            }
            // The same view holds either the literal "VS" before a score exists or the score
            // string exactly as the server sends it.
            if (StringUtil.isEmpty(bean.getScore())) {
                tvVs.setText("VS");
            } else {
                tvVs.setText(bean.getScore());
            }

            tvName2.setText(StringUtil.getNullText(bean.getGuestTeamName()));
            if (StringUtil.isEmpty(bean.getGuestTeamId())) {
                Glide.with(ivLogo2)
                        .load(R.drawable.ic_duizhengtu_empty_team_logo)
                        .apply(requestOptions)
                        .into(ivLogo2);
            } else {
                Glide.with(ivLogo2)
                        .load(bean.getGuestTeamIcon())
                        .apply(requestOptions)
                        .into(ivLogo2);
            }

        }
    }

    /**
     * With permissions held, builds a web share whose URL is UrlService.ShareAgainstUrl followed
     * by the match id. Without them, it asks for permissions under request code 10, and
     * onPermissionsGranted calls this method again.
     */
    private void share() {
        if (EasyPermissions.hasPermissions(this, ConstantUtil.mUMSharePermissionList)) {
            String shreUrl = UrlService.ShareAgainstUrl + detailBean.getMatchDto().getMatchId();
            final UMWeb web = new UMWeb(shreUrl);
            web.setTitle("淘汰赛赛程安排");//标题
            UMImage umImage;
            // Uses the season logo URL as the thumbnail when present; otherwise it falls back to
            // the bundled ic_event_list_default drawable.
            if (detailBean != null && detailBean.getMatchDto() != null && !TextUtils.isEmpty(detailBean.getMatchDto().getSeasonLogo())) {
                umImage = new UMImage(mActivity, detailBean.getMatchDto().getSeasonLogo());//网络地址
            } else {
                umImage = new UMImage(mActivity, R.drawable.ic_event_list_default); //资源文件
            }
            // SCALE asks the share library to shrink the thumbnail by scaling it.
            umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            web.setThumb(umImage);  //缩略图
            // The description is the match name followed by a fixed phrase saying the knockout
            // schedule follows, tap to view.
            web.setDescription(detailBean.getMatchDto().getMatchName() + "，淘汰赛安排如下，点击查看");//描述

            // Besides the normal targets, the dialog's WeChat mini-program option shares the
            // competition detail page path with the same match id as a query parameter.
            UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                @Override
                public void onWeixinApplet() {
                    UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/CompetitionDetail/main?matchId=" + detailBean.getMatchDto().getMatchId(),true);
                }
            });

        } else {
            // Request code 10 must match the checks in both permission callbacks below.
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 10, ConstantUtil.mUMSharePermissionList);
        }
    }


    /**
     * Re-runs share() once permissions are granted for request code 10; grants under other codes
     * are left to the base class.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 10) {
            share();
        }
    }

    /**
     * On denial for request code 10, a toast asks the user to grant the sharing permissions.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }
}
