/*
 * Shows a share picker anchored to the bottom of the screen and sends a web page to Weibo, WeChat,
 * WeChat Moments, QQ or Qzone through Umeng's ShareAction. It can also share a WeChat mini program
 * card built from the same web data. Each share gets its own new instance of this listener, bound
 * to the calling activity, which reports the outcome with toasts. On failure it checks whether the
 * target app is installed before choosing which message to show.
 */
package com.valvovik.football.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.skn.framework.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;

public class UmengShareListener implements UMShareListener {
    private Activity mContext;
    /**
     * Used only in onError, to test whether the target platform's app is installed on the device.
     */
    private UMShareAPI umShareAPI;

    public UmengShareListener(Activity mContext) {
        this.mContext = mContext;
        umShareAPI = UMShareAPI.get(mContext);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // WeChat and WeChat Moments results show no success toast, while every other platform
        // shows one.
        if (share_media != SHARE_MEDIA.WEIXIN && share_media != SHARE_MEDIA.WEIXIN_CIRCLE) {
            ToastUtil.show("分享成功");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // If the app is missing, only QQ, Qzone, WeChat, Moments and Sina get a message naming the
        // app to install, and any other platform shows nothing. If the app is installed, the
        // generic failure toast is always shown.
        if (!umShareAPI.isInstall(mContext, share_media)) {
            if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                ToastUtil.show("分享失败,请先安装QQ");
            } else if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ToastUtil.show("分享失败,请先安装微信");
            } else if (share_media == SHARE_MEDIA.SINA) {
                ToastUtil.show("分享失败,请先安装微博");
            }
        } else {
            ToastUtil.show("分享失败");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.show("分享取消");
    }

    /**
     * Inflates the share layout, shows it in a dialog and attaches one click listener to the five
     * platform views and the cancel text. A non-null onWeixinAppletListener takes over the WeChat
     * button instead of a web share.
     */
    public static void showShareDialog(final Activity mActivity, final UMWeb web, final OnWeixinAppletListener onWeixinAppletListener) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_custom_share, null);
        final Dialog dialog = new Dialog(mActivity, R.style.common_dialog);
        dialog.setContentView(contentView);
        dialog.show();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel text has no case of its own, so it falls through to default and only
                // closes the dialog.
                switch (v.getId()) {
                    case R.id.view_share_weibo:
                        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(new UmengShareListener(mActivity)).share();
                        break;
                    case R.id.view_share_weixin:
                        // When a listener is given, the WeChat tap goes to the caller and the web
                        // share is skipped. The dialog is still dismissed below.
                        if (onWeixinAppletListener != null) {
                            onWeixinAppletListener.onWeixinApplet();
                            break;
                        }
                        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(new UmengShareListener(mActivity)).share();
                        break;
                    case R.id.view_share_weixinfriend:
                        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(new UmengShareListener(mActivity)).share();
                        break;
                    case R.id.view_share_qq:
                        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(new UmengShareListener(mActivity)).share();
                        break;
                    case R.id.share_qqzone:
                        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(new UmengShareListener(mActivity)).share();
                        break;
                    default:
                        break;
                }
                // Runs after every branch, so any tap, including cancel, closes the picker.
                dialog.dismiss();
            }
        };

        ViewGroup mViewWeiBo = (ViewGroup) contentView.findViewById(R.id.view_share_weibo);
        ViewGroup mViewWeixin = (ViewGroup) contentView.findViewById(R.id.view_share_weixin);
        ViewGroup mViewPengyou = (ViewGroup) contentView.findViewById(R.id.view_share_weixinfriend);
        ViewGroup mViewqq = (ViewGroup) contentView.findViewById(R.id.view_share_qq);
        ViewGroup mViewqqzone = (ViewGroup) contentView.findViewById(R.id.share_qqzone);
        TextView mBtnCancel = (TextView) contentView.findViewById(R.id.share_cancel_btn);

        mViewWeiBo.setOnClickListener(listener);
        mViewWeixin.setOnClickListener(listener);
        mViewPengyou.setOnClickListener(listener);
        mViewqq.setOnClickListener(listener);
        mViewqqzone.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        // Clears the decor padding and stretches the window to full width at the bottom, so the
        // picker sits flush against the screen edges.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Lets a caller replace the WeChat web share with its own action.
     */
    public interface OnWeixinAppletListener {
        void onWeixinApplet();
    }

    /**
     * Builds a mini program card from the web object's URL, thumbnail, title and description,
     * opens it at path, and shares it to WeChat only. The isBall flag picks which of two user
     * names is set on the card.
     */
    public static void shareWeixinMiniProgram(AppCompatActivity mActivity, UMWeb web, String path, boolean isBall){
        UMMin umMin = new UMMin(web.toUrl());
        umMin.setThumb(web.getThumbImage());
        umMin.setTitle(web.getTitle());
        umMin.setDescription(web.getDescription());
        umMin.setPath(path);
        // Original ID of the mini program to open
        if(isBall){
            umMin.setUserName("YOUR_BALL_MINI_PROGRAM_ID");
        }else {
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        }
        new ShareAction(mActivity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UmengShareListener(mActivity)).share();
    }

}
