/*
 * Shows one player's feed posts as a paged list with pull-to-refresh and load-more, and handles
 * like, unlike, follow, the report/block dialog, sharing and picture viewing for each row. The
 * `data` list is shared by reference with `DynamicAdapter`: callbacks change it in place and then
 * notify the adapter. `pageNum` tracks the last page requested and is rolled back when a load-more
 * fails. After like changes and follows the activity posts `MessageEvent`s on the default
 * EventBus, and it receives `MessageEvent`s from there to keep its rows in sync; it registers in
 * `init` and unregisters in `onDestroy`.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.adapter.DynamicAdapter;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.ThumbBean;
import com.valvovik.football.databinding.ActivityMyMovementBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;
import com.valvovik.football.view.UmengShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 说明：我的动态页面
 */
public class MyMovementActivity extends BaseActivity {
    private ActivityMyMovementBinding binding;
    /**
     * 1-based page index sent as "pn". It is incremented before a load-more request, decremented
     * again if that request fails, and reset to 1 on refresh.
     */
    private int pageNum = 1;
    /**
     * Rows per page, sent as "count". It also decides whether load-more stays enabled.
     */
    private int pageSize = 5;
    /**
     * REFRESH and LOAD are passed to getData so its callbacks know which spinner to finish and
     * whether to roll back the page.
     */
    private int REFRESH = 0;
    private int LOAD = 1;
    private List<PlayerCircleNewsBean> data;
    private DynamicAdapter dynamicAdapter;
    /**
     * The post being shared is kept here so shareMovement can run again for the same post once
     * permissions are granted.
     */
    private PlayerCircleNewsBean shareNewBean;
    private String title;
    /**
     * Null when the no-argument startActivity was used; it is sent to the server as it is.
     */
    private String playerId;

    /**
     * Opens the page without extras, so the default title is shown and playerId stays null.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyMovementActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys written here are the ones initVar reads back.
     */
    public static void startActivity(Context context, String userId, String title) {
        Intent intent = new Intent(context, MyMovementActivity.class);
        intent.putExtra("playerId", userId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Either extra may be null if the caller did not supply it.
        title = getIntent().getStringExtra("title");
        playerId = getIntent().getStringExtra("playerId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_movement);
        // Both a null and an empty title fall back to the default title.
        if (!TextUtils.isEmpty(title)) {
            ToolBarUtil.getInstance(mActivity).setTitle(title).build();
        } else {
            ToolBarUtil.getInstance(mActivity).setTitle("个人动态").build();
        }
        // This registration is paired with the unregister in onDestroy, so subscriptions do not
        // outlive the activity.
        EventBus.getDefault().register(this);
        // The retry tap in the empty or error view calls autoRefresh, which ends up in onRefresh
        // below.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page moves forward before the request is made, and getData's failure branch
                // undoes it.
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and redrawn before the request, so getData's success branch
                // only appends. A failed refresh therefore leaves the list empty.
                data.clear();
                dynamicAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });
        // The list and adapter are created after the listeners are set, which works because those
        // listeners fire only later. Both must exist before the getData call at the end of init.
        data = new ArrayList<>();
        dynamicAdapter = new DynamicAdapter(mActivity, data);
        binding.rvMovement.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMovement.addItemDecoration(new RecycleViewDivider(mActivity, 0, 20, getResources().getColor(R.color.color_000000)));
        ((DefaultItemAnimator) binding.rvMovement.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvMovement.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new DynamicAdapter.OnItemClickListener() {
            /**
             * 点赞
             */
            @Override
            public void onLikeClick(PlayerCircleNewsBean playerCircleNewsBean) {
                addThumb(playerCircleNewsBean.getId());
            }

            /**
             * 取消点赞
             */
            @Override
            public void onUnLikeClick(PlayerCircleNewsBean playerCircleNewsBean) {
                downThumb(playerCircleNewsBean);
            }

            /**
             * 关注，已关注时弹出操作对话框
             */
            @Override
            public void onFocusClick(PlayerCircleNewsBean playerCircleNewsBean) {
                // When isFollow is "1", a follow request is sent. Any other value opens the dialog
                // instead, and a successful block there reloads the whole list.
                if (TextUtils.equals(playerCircleNewsBean.getIsFollow(), "1")) {
                    addFocus(playerCircleNewsBean);
                } else {
                    DynamicDealDialog.showShareDialog(mActivity, playerCircleNewsBean.getId(), playerCircleNewsBean.getUserId(), new DynamicDealDialog.OnCancelFocusListener() {
                        @Override
                        public void onSuccess() {

                        }
                    }, new DynamicDealDialog.OnReportListener() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.show("举报成功，将在24小时内处理");
                        }
                    }, new DynamicDealDialog.OnBlockListener() {
                        @Override
                        public void onSuccess() {
                            binding.refresh.autoRefresh();
                        }
                    });
                }
            }

            /**
             * 分享
             */
            @Override
            public void onShareClick(PlayerCircleNewsBean playerCircleNewsBean) {
                // The post must be stored before calling shareMovement, because the permission
                // callback calls it again with no argument.
                shareNewBean = playerCircleNewsBean;
                shareMovement();
            }

            /**
             * 查看图片
             */
            @Override
            public void onThumbPictureClick(int position, List<String> pictureUrlList) {
                ImageViewActivity.startActivity(mActivity, pictureUrlList, position);
            }
        });
        // Loads the first page when the screen is built.
        getData(REFRESH);
    }

    /**
     * 关注
     */
    private void addFocus(PlayerCircleNewsBean newsBean) {
        // On success it posts a MessageEvent carrying the followed user's id. onMessageEvent here
        // also receives it and updates every row by that user.
        HttpUtil.getDefault(UrlService.class)
                .addFollow(newsBean.getUserId())
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object thumbBean) {
                        MessageEvent event = new MessageEvent(5, 2);
                        event.setUserId(newsBean.getUserId());
                        EventBus.getDefault().post(event);
                        ToastUtil.show("已关注");

                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * Does nothing when no post is selected. Without the share permissions it asks for them under
     * request code 10 and returns, and onPermissionsGranted calls it again.
     */
    private void shareMovement() {
        if (shareNewBean != null) {
            if (!EasyPermissions.hasPermissions(this, ConstantUtil.mUMSharePermissionList)) {
                EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 10, ConstantUtil.mUMSharePermissionList);
                return;
            }
            // The shared link combines the share URL, the post id and the current user's id, so
            // UserInfo.player must be set.
            UMWeb web = new UMWeb(UrlService.ShareDynamicUrl + shareNewBean.getId() + "&userId=" + UserInfo.player.getUserId());
            // Posts with no text fall back to a fixed title.
            web.setTitle(StringUtil.isEmpty(shareNewBean.getContent()) ? "我发布了图片动态..." : shareNewBean.getContent());//标题
            UMImage umImage;
            // The first attachment becomes the thumbnail only if the list is not empty by
            // StringUtil.isEmpty and its attachType is 1. Otherwise the poster's avatar is used.
            if (!StringUtil.isEmpty(shareNewBean.getAttachList()) && shareNewBean.getAttachList().get(0).getAttachType() == 1) {
                umImage = new UMImage(mActivity, shareNewBean.getAttachList().get(0).getAttachUrl());
            } else {
                umImage = new UMImage(mActivity, shareNewBean.getPlayerImg());
            }
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(umImage);  //缩略图
            web.setDescription("点击查看");//描述
            // The dialog's mini-program option shares the same link together with a page path
            // holding the post id.
            UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                @Override
                public void onWeixinApplet() {
                    UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/update/updateDetail/main?dynamicId=" + shareNewBean.getId(), false);
                }
            });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Code 10 matches the request made in shareMovement, so only a denied share permission
        // shows this toast.
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Retries the share with the post stored in shareNewBean.
        if (requestCode == 10) {
            shareMovement();
        }
    }

    /**
     * On success it updates only the first row whose id matches newsId. It sets isThumb to "2" and
     * copies the new count and thumbId from the response, then broadcasts the row and redraws just
     * that item.
     */
    private void addThumb(String newsId) {
        HttpUtil.getDefault(UrlService.class)
                .addThumb(newsId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<ThumbBean>(mActivity) {
                    @Override
                    public void onSuccess(ThumbBean thumbBean) {
                        for (int i = 0; i < data.size(); i++) {
                            PlayerCircleNewsBean newsBean = data.get(i);
                            if (TextUtils.equals(newsBean.getId(), newsId)) {
                                data.get(i).setIsThumb("2");
                                data.get(i).setThumNumber(thumbBean.getAllThumbNum());
                                data.get(i).setThumbId(thumbBean.getThumbId());
                                MessageEvent messageEvent = new MessageEvent(2, 1);
                                messageEvent.setPlayerCircleNewsBean(data.get(i));
                                EventBus.getDefault().post(messageEvent);
                                dynamicAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Redraws every row from the unchanged list.
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The response body is the post's new like count. The matching row gets isThumb "1" and an
     * empty thumbId, and the method returns after the first match.
     */
    private void downThumb(PlayerCircleNewsBean newsBean) {
        HttpUtil.getDefault(UrlService.class)
                .downThumb(newsBean.getId())
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String num) {
                        for (int i = 0; i < data.size(); i++) {
                            PlayerCircleNewsBean newsBean1 = data.get(i);
                            if (TextUtils.equals(newsBean1.getId(), newsBean.getId())) {
                                data.get(i).setIsThumb("1");
                                data.get(i).setThumNumber(num);
                                data.get(i).setThumbId("");
                                MessageEvent messageEvent = new MessageEvent(2, 1);
                                messageEvent.setPlayerCircleNewsBean(data.get(i));
                                EventBus.getDefault().post(messageEvent);
                                dynamicAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * Events are delivered on the main thread, where the list and adapter are changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Message 5 is a follow change. Every row whose userId matches gets isFollow set to the
        // event's where value as text, for example 2 becomes "2". The method then returns without
        // checking where.
        if ((event.getMessage() == 5)) {
            for (int i = 0; i < data.size(); i++) {
                PlayerCircleNewsBean playerCircleNewsBean = data.get(i);
                if (TextUtils.equals(playerCircleNewsBean.getUserId(), event.getUserId())) {
                    data.get(i).setIsFollow(event.getWhere() + "");
                }
            }
            dynamicAdapter.notifyDataSetChanged();
            return;
        }
        // For where 1, messages 1 and 3 reload the list. Message 2 copies the like count, like
        // state and comment count into the first row with the same post id.
        if (event.getWhere() == 1) {
            if (event.getMessage() == 1) {
                binding.refresh.autoRefresh();
            }
            if (event.getMessage() == 2) {
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).getId(), event.getPlayerCircleNewsBean().getId())) {
                        data.get(i).setThumNumber(event.getPlayerCircleNewsBean().getThumNumber());
                        data.get(i).setIsThumb(event.getPlayerCircleNewsBean().getIsThumb());
                        data.get(i).setCommentNumber(event.getPlayerCircleNewsBean().getCommentNumber());
                        dynamicAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            if (event.getMessage() == 3) {
                binding.refresh.autoRefresh();
            }
        }
    }

    /**
     * Requests one page of posts of list type 4 for playerId, then appends the result to data.
     */
    private void getData(int refreshType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicListType", 4);
        map.put("playerId", playerId);
        map.put("pn", pageNum);
        map.put("count", pageSize);
        HttpUtil.getDefault(UrlService.class)
                .findDynamicList(map).compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<PlayerCircleNewsBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlayerCircleNewsBean> result) {
                        // Results are appended because a refresh has already cleared the list, so
                        // a null or empty page adds nothing.
                        if (!StringUtil.isEmpty(result)) {
                            data.addAll(result);
                        }
                        dynamicAdapter.notifyDataSetChanged();
                        // Load-more stays on only while every requested page came back full. For
                        // example, with pageSize 5 and pageNum 2, 10 rows keep it on, but a second
                        // page of 3 rows gives 8 < 10 and turns it off.
                        binding.refresh.setEnableLoadMore(data.size() >= pageSize * pageNum);
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (refreshType == LOAD) {
                            binding.refresh.finishLoadMore();
                        }
                        // The empty view is shown only when no rows are left.
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        dynamicAdapter.notifyDataSetChanged();
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (refreshType == LOAD) {
                            // Rolls back the page so the next load-more asks for the same page
                            // again.
                            pageNum--;
                            binding.refresh.finishLoadMore();
                        }
                        // The second argument is false only when the code equals
                        // Api.NET_ERROR_CODE.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and frees the share SDK's resources for this activity.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so that share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
