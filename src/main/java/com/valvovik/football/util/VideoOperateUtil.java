/*
 * Static helpers behind a video's bottom action sheet and the requests it fires.
 * showVideoOperateItemDialog builds a bottom-anchored dialog whose rows hand off to a share
 * listener, to reportVideo, or to a web view. reportVideo opens a second dialog whose five reason
 * rows each post a numbered report through informVideo, and whose return row reopens the action
 * sheet with the same bean and listener. addOrdownThumb posts an operation of the given type and,
 * on success, flips the bean's watched flag; CustomJzvd calls it with type 1 when playback starts.
 * Both requests go through HttpUtil's UrlService, Api.handlerResult and a RequestCallBack whose
 * onFailure overrides here are empty.
 */
package com.valvovik.football.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.skn.framework.base.BaseWebViewActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.HotVideoAdapter;
import com.valvovik.football.bean.VideoBean;

/**
 * 我的视频操作工具类
 */

public class VideoOperateUtil {

    /**
     * 视频操作，成功后标记为已看
     *
     * @param type 操作类型
     */
    public static void addOrdownThumb(final Context context, int type, final VideoBean videoBean) {
        // The bean is changed only inside the success callback, so the watched flag stays as it
        // was until the server answers and stays unchanged if the request fails.
        HttpUtil.getDefault(UrlService.class).addVideoOperation(type, videoBean.getVideo_id())
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(context) {
                    @Override
                    public void onSuccess(String ret) {
                        // This mutates the caller's bean in place. Anything that reads getIsWatch
                        // later sees 1, such as CustomJzvd.initUICustom, which then greys the
                        // title, but nothing here redraws views that are already shown.
                        videoBean.setIsWatch(1);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * 显示视频操作条目
     */
    public static void showVideoOperateItemDialog(final Context context, final VideoBean bean, final HotVideoAdapter.OnShareVideoListener onShareVideoListener) {
        // The BottomDialog style, combined with the gravity and layout set just before show, gives
        // a full-width sheet pinned to the bottom of the screen with its height wrapping the
        // content.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_video_operate_bottom_layout, null);
        //取消
        TextView tvCancel = ((TextView) contentView.findViewById(R.id.tv_cancel));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //分享
        TextView tvShare = ((TextView) contentView.findViewById(R.id.tv_share));
        //举报
        TextView tvReport = ((TextView) contentView.findViewById(R.id.tv_report));
        contentView.findViewById(R.id.line1);
        //第二条线
        View line2 = contentView.findViewById(R.id.line2);
        //原网址布局
        View llOrigin = contentView.findViewById(R.id.ll_origin);
        //查看原网址
        TextView tvSeeSource = (TextView) contentView.findViewById(R.id.tv_see_source);
        //视频来源
        TextView tvOrigin = (TextView) contentView.findViewById(R.id.tv_origin);
        // Original URL present: the row says "查看原网址" and the source line shows the source, or "未知"
        // when there is none. Only a source: its text goes into tvSeeSource and tvOrigin is
        // hidden. Neither: the row and its divider are hidden.
        if (!StringUtil.isEmpty(bean.getOriginalUrl())) {
            line2.setVisibility(View.VISIBLE);
            llOrigin.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(bean.getSource())) {
                tvSeeSource.setText("查看原网址");
                tvOrigin.setVisibility(View.VISIBLE);
                tvOrigin.setText("视频来源：" + bean.getSource());
            } else {
                tvSeeSource.setText("查看原网址");
                tvOrigin.setVisibility(View.VISIBLE);
                tvOrigin.setText("视频来源：未知");
            }
        } else if (!StringUtil.isEmpty(bean.getSource())) {
            line2.setVisibility(View.VISIBLE);
            llOrigin.setVisibility(View.VISIBLE);
            // In this branch the clickable row only displays the source: its click handler below
            // checks originalUrl, finds it empty and does nothing.
            tvSeeSource.setText("视频来源：" + bean.getSource());
            tvOrigin.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.GONE);
            llOrigin.setVisibility(View.GONE);
        }

        //分享
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the callback runs; with a null listener a share tap only
                // closes the sheet.
                dialog.dismiss();
                if (null != onShareVideoListener) {
                    onShareVideoListener.onShare(bean);
                }
            }
        });
        //举报
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener is handed on so that the report dialog's return row can rebuild
                // this sheet with the same share handler.
                reportVideo(context, bean, onShareVideoListener);
            }
        });
        //查看原网址
        llOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is also visible when only a source exists, so the URL is checked again;
                // without one the tap is ignored and the sheet stays open.
                if (!TextUtils.isEmpty(bean.getOriginalUrl())) {
                    dialog.dismiss();
                    // The source is passed as the second argument and may be empty when only the
                    // URL is set.
                    BaseWebViewActivity.show(context, bean.getOriginalUrl(), bean.getSource(), true);
                }
            }
        });
        // Gravity and MATCH_PARENT width are applied to the window before show, so the sheet first
        // appears already positioned and sized.
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 举报视频
     */
    public static void reportVideo(final Context mActivity, final VideoBean videoBean, final HotVideoAdapter.OnShareVideoListener onShareVideoListener) {
        // The layout is inflated with no parent, so its root layout params are dropped; the width
        // is instead set on the window at the end of this method.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_dynamic_inform, null);
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap closes the dialog first; tv_cancel has no case below, so it only
                // closes.
                dialog.dismiss();
                switch (v.getId()) {
                    // Reason rows map directly to report types, so tapping tv3 posts informid 3
                    // for this video's id.
                    case R.id.tv1:
                        informVideo(mActivity, videoBean.getVideo_id(), 1);
                        break;
                    case R.id.tv2:
                        informVideo(mActivity, videoBean.getVideo_id(), 2);
                        break;
                    case R.id.tv3:
                        informVideo(mActivity, videoBean.getVideo_id(), 3);
                        break;
                    case R.id.tv4:
                        informVideo(mActivity, videoBean.getVideo_id(), 4);
                        break;
                    case R.id.tv5:
                        informVideo(mActivity, videoBean.getVideo_id(), 5);
                        break;
                    case R.id.tv_return:
                        // The action sheet was dismissed before reportVideo was called, so
                        // returning builds a fresh sheet.
                        showVideoOperateItemDialog(mActivity, videoBean, onShareVideoListener);
                        break;
                }
            }
        };
        view.findViewById(R.id.tv1).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv2).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv3).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv4).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv5).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_return).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width, for example 1080 px gives (int) 864.0 = 864.
        attributes.width = (int) (AppUtil.getScreenWidth(mActivity) * 0.8);
        dialog.getWindow().setAttributes(attributes);
    }


    /**
     * 提交举报
     *
     * @param videoId  视频id
     * @param informid 举报类型
     */
    private static void informVideo(final Context mActivity, String videoId, int informid) {
        // The request sends the reason number and the video id. Only a success gives feedback, as
        // a toast; a failure shows nothing from this code.
        HttpUtil.getDefault(UrlService.class).addVideoInform(informid, videoId)
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object ret) {
                        ToastUtil.show("举报成功，我们会尽快处理...");
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    public interface OnMyVideoOperateItemClickListener {
        void onClick(DialogInterface dialog, int type);
    }
}
