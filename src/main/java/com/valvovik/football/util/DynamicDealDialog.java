/*
 * Runs the action menu for a posted item: stop following its author, report the item, or block the
 * author. Each action goes through a second step, a confirm dialog from DialogHelper or a reason
 * picker, before a request is sent through HttpUtil's UrlService and unwrapped by
 * Api.handlerResult. On success the matching listener is told, and unfollowing also posts a
 * MessageEvent on EventBus; on failure no listener is called. Both dialogs shown here are sized to
 * 80% of the width AppUtil.getWidth reports.
 */
package com.valvovik.football.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DynamicDealDialog {
    /**
     * Shows the menu for one item. newsId identifies the item for reports, and personId identifies
     * its author for unfollowing and blocking; any of the listeners may be null.
     */
    public static void showShareDialog(final Activity mActivity, final String newsId, final String personId,
                                       final OnCancelFocusListener cancelFocusListener,final OnReportListener reportListener,
                                       final OnBlockListener blockListener) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_dynamic_deal, null);
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel_focus:
                        // The confirm dialog is a separate window, so closing the menu right after
                        // does not close it; the request is only sent if the user confirms.
                        cancelFocus(mActivity,personId,cancelFocusListener);
                        dialog.dismiss();
                        break;
                    case R.id.tv_report:
                        // The menu stays open here and is handed to the reason picker, which
                        // closes it once a reason or cancel is chosen.
                        reportDynamic(dialog, mActivity, newsId,reportListener);
                        break;
                    case R.id.tv_block://拉黑动态发布者
                        blockPlayer(mActivity, personId,blockListener);
                        dialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };
        view.findViewById(R.id.tv_cancel_focus).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_report).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        // Width is set on the window after show(): 80% of the reported width, e.g. 1080 px gives
        // (int) 864.0 = 864 px.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (AppUtil.getWidth(mActivity) * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 取消关注对方
     */
    public static void cancelFocus(final Activity mActivity, final String id,final OnCancelFocusListener listener) {
        // Nothing is sent until the confirm button is tapped, and nothing is sent when id is
        // empty.
        DialogHelper.showSureOrCancelDialog(mActivity, "您确定不再关注吗？",
                "确定", "取消",new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if(!TextUtils.isEmpty(id)){
                            HttpUtil.getDefault(UrlService.class)
                                    .unFollow(id)
                                    .compose(Api.handlerResult())
                                    .subscribe(new RequestCallBack<Object>(mActivity) {
                                        @Override
                                        public void onSuccess(Object o) {
                                            // Broadcasts this event, carrying the unfollowed id,
                                            // to EventBus subscribers before calling the listener.
                                            MessageEvent event = new MessageEvent(5,1);
                                            event.setUserId(id);
                                            EventBus.getDefault().post(event);
                                            if(listener!=null){
                                                listener.onSuccess();
                                            }
                                        }

                                        @Override
                                        public void onFailure(String code, String errorMsg) {

                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Called only after the unfollow request succeeds.
     */
    public interface OnCancelFocusListener{
        void onSuccess();
    }

    /**
     * 举报动态
     */
    public static void reportDynamic(final Dialog lastDialog, final Activity mActivity, final String newsId, final OnReportListener reportListener) {
        // Shows a reason picker over the still-open menu lastDialog. Whatever is tapped, the
        // picker closes afterwards; reason rows and cancel also close the menu, while return
        // closes only the picker and leaves the menu showing.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_dynamic_inform, null);
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_return:
                        break;
                    // Rows tv1 to tv5 send informType 1 to 5 in order, and the menu is closed
                    // before the request starts.
                    case R.id.tv1:
                        lastDialog.dismiss();
                        informDynamic(mActivity, newsId, 1,reportListener);
                        break;
                    case R.id.tv2:
                        lastDialog.dismiss();
                        informDynamic(mActivity, newsId, 2,reportListener);
                        break;
                    case R.id.tv3:
                        lastDialog.dismiss();
                        informDynamic(mActivity, newsId, 3,reportListener);
                        break;
                    case R.id.tv4:
                        lastDialog.dismiss();
                        informDynamic(mActivity, newsId, 4,reportListener);
                        break;
                    case R.id.tv5:
                        lastDialog.dismiss();
                        informDynamic(mActivity, newsId, 5,reportListener);
                        break;
                    case R.id.tv_cancel:
                        lastDialog.dismiss();
                        break;
                }
                // Runs after every branch, so the picker always closes, return included.
                dialog.dismiss();
            }
        };
        view.findViewById(R.id.tv1).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv2).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv3).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv4).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv5).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_return).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (AppUtil.getWidth(mActivity) * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    public interface OnReportListener{
        void onSuccess();
    }

    /***
     * 请求举报动态
     * @param mActivity
     * @param newsId
     */
    public static void informDynamic(Activity mActivity, String newsId, int type,final OnReportListener reportListener) {
        // Request body: the item id, the reason number and the reporting user's id. UserInfo.user
        // must be set, since getId() is called on it without a check.
        HashMap<String, Object> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("informType", type);
        map.put("informUserId", UserInfo.user.getId());
        HttpUtil.getDefault(UrlService.class)
                .informNews(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        // Only success reaches the listener; a failure leaves it uncalled.
                        if(reportListener!=null){
                            reportListener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });

    }

    /**
     * 拉黑动态发布者
     */
    public static void blockPlayer(Activity mActivity, String id,OnBlockListener blockListener) {
        // Same pattern as cancelFocus: a confirm dialog first, no request for an empty id, and the
        // listener only on success. No event is posted for blocking.
        DialogHelper.showSureOrCancelDialog(mActivity, "拉黑后将不看他的动态，确定继续拉黑吗？",
                "确定", "取消",new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if(!TextUtils.isEmpty(id)){
                            HttpUtil.getDefault(UrlService.class)
                                    .pullBlack(id)
                                    .compose(Api.handlerResult())
                                    .subscribe(new RequestCallBack<Object>(mActivity) {
                                        @Override
                                        public void onSuccess(Object o) {
                                            if(blockListener!=null){
                                                blockListener.onSuccess();
                                            }
                                        }

                                        @Override
                                        public void onFailure(String code, String errorMsg) {

                                        }
                                    });
                        }
                    }
                });
    }

    public interface  OnBlockListener{
        void onSuccess();
    }
}
