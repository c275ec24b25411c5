/*
 * Builds and shows the app's common dialogs: a picture-code entry dialog whose image is fetched
 * from the server, a bottom sheet of text rows, a map chooser built on that sheet, and
 * confirm/cancel dialogs with or without body text. Every method inflates its own layout, wires
 * taps to close the dialog and forward to an optional callback, then shows it. No state is kept
 * between calls. The callback interfaces declared here carry the entered code or the tapped row
 * index back to the caller.
 */
package com.valvovik.football.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogHelper {

    /**
     * 获取图形验证码弹窗
     */
    public static Dialog showImageVerifyCodeDialog(BaseActivity context, OnImageVerifyCodeClick codeClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_verify_code, null);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // Not cancelable, so back and outside taps do nothing; the close icon and a successful
        // confirm are the only ways out.
        dialog.setCancelable(false);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        EditText et_code = view.findViewById(R.id.et_code);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        iv_close.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm trims the input and refuses blank text with a toast, keeping the dialog open;
        // e.g. "  ab1 " is passed on as "ab1" and then the dialog closes. With no callback the tap
        // does nothing at all, not even dismiss.
        tv_sure.setOnClickListener(v -> {
            if (codeClick != null) {
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                codeClick.onClick(code);
                dialog.dismiss();
            }
        });
        // Tapping the picture requests a fresh one, which replaces the shown image when it
        // arrives.
        iv_image.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initVerifyImage(context, iv_image);
            }
        });
        dialog.show();
        // Loads the first picture once the dialog is showing; the returned dialog lets the caller
        // dismiss it from outside.
        initVerifyImage(context, iv_image);
        return dialog;
    }

    /**
     * Fetches the picture on the io scheduler and decodes the response body into a Bitmap when it
     * is delivered on the main thread. The image is only replaced when decoding yields a bitmap
     * and both the view and the activity are non-null; a failed request or an undecodable body
     * leaves the current image unchanged.
     */
    public static void initVerifyImage(BaseActivity context, ImageView imageView) {
        HttpUtil.getDefault(UrlService.class).getVerifyCode()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        InputStream inputStream = responseBody.byteStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        if (bitmap != null && imageView != null && context != null) {
                            // The set is posted through runOnUiThread, putting it on the
                            // activity's UI thread.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Receives the trimmed, non-empty code typed into the picture-code dialog.
     */
    public interface OnImageVerifyCodeClick {
        void onClick(String code);
    }


    /**
     * 显示导航所有的地图
     */
    public static void showPickMapDialog(Context context, String place, String placeDetail) {
        // Returns without any feedback when both address strings are empty.
        if (StringUtil.isEmpty(place) && StringUtil.isEmpty(placeDetail))
            return;
        // Copies the detailed address when present, else the short one, before any app check, so
        // the copy happens even when no map app is found. Example: place "North Park" with an
        // empty placeDetail copies "North Park".
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text",
                StringUtil.isEmpty(placeDetail) ? place : placeDetail);
        cm.setPrimaryClip(mClipData);
        ToastUtil.show("地址已复制");
        // AppUtil.getMapList supplies the row labels; a null or empty list shows a toast instead
        // of the sheet.
        List<String> data = AppUtil.getMapList(context);
        if (data != null && data.size() > 0) {
            showListItemDialog(context, data, (dialog, which) -> {
                // The sheet does not close itself on a row tap, so the handler dismisses it first.
                dialog.dismiss();
                // Routes by the label text itself, so these cases must match the strings
                // getMapList returns exactly; any other label just closes the sheet. Each branch
                // passes placeDetail when non-empty, otherwise place.
                switch (data.get(which)) {
                    case "高德地图":
                        if (TextUtils.isEmpty(placeDetail)) {
                            AppUtil.goToGaodeMap(context, place);
                        } else {
                            AppUtil.goToGaodeMap(context, placeDetail);
                        }
                        break;
                    case "百度地图":
                        if (TextUtils.isEmpty(placeDetail)) {
                            AppUtil.goToBaiduMap(context, place);
                        } else {
                            AppUtil.goToBaiduMap(context, placeDetail);
                        }
                        break;
                    case "腾讯地图":
                        if (TextUtils.isEmpty(placeDetail)) {
                            AppUtil.goToTencentMap(context, place);
                        } else {
                            AppUtil.goToTencentMap(context, placeDetail);
                        }
                        break;
                }
            });
        } else {
            ToastUtil.show("未检测到地图应用");
        }

    }

    /**
     * Shows a bottom-anchored, full-width sheet with one text row per entry of data, in list
     * order, plus a cancel view that only dismisses. A row tap forwards the dialog and the row's
     * index to the listener and leaves closing to it; with a null listener the rows do nothing. An
     * empty list shows just the cancel view.
     */
    public static void showListItemDialog(Context context, final List<String> data,
                                          final OnMyDialogListItemClickListener onMyDialogListItemClickListener) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_bottom_layout, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        LinearLayout llList = view.findViewById(R.id.ll_list);
        // Clears any rows defined in the layout so only the generated ones appear.
        llList.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView tv = new TextView(context);
            tv.setTextSize(17);
            tv.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            tv.setGravity(Gravity.CENTER);
            // Each row spans the width and is 60dp tall, converted to pixels by AppUtil.dip2px.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dip2px(60));
            tv.setLayoutParams(layoutParams);
            tv.setText(data.get(i));
            // A final copy of the loop counter, so each row's listener reports its own position;
            // e.g. the third row reports 2.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMyDialogListItemClickListener != null) {
                        onMyDialogListItemClickListener.onClick(dialog, index);
                    }
                }
            });
            llList.addView(tv);
        }
        dialog.setContentView(view);
        // Gravity and size are set on the window after setContentView, pinning the sheet to the
        // bottom and stretching it to full width with its height wrapping the rows.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * which is the zero-based position in the list passed to showListItemDialog.
     */
    public interface OnMyDialogListItemClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    /***
     * 显示的是没有内容的对话框，一个标题，一个确定按钮，一个取消按钮
     * @param context 上下文
     * @param titleStr 标题的内容
     * @param sureStr 确定按钮的内容
     * @param cancelStr 取消按钮的内容
     * @param onSureClickListener 确定
     * @param onCancelClickListener 取消
     */
    public static void showSureOrCancelDialog(Context context, String titleStr, String sureStr,
                                              String cancelStr, View.OnClickListener onSureClickListener,
                                              View.OnClickListener onCancelClickListener) {
        // Uses a plain Dialog with the common_dialog style. Not cancelable, so one of the two
        // buttons must be tapped; each dismisses before running its optional listener, so a
        // listener that opens another dialog does so after this one has closed. Empty button texts
        // fall back to the default labels.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure_or_cancel, null);
        Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        TextView sureText = view.findViewById(R.id.tv_sure);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        TextView titleText = view.findViewById(R.id.tv_title);
        titleText.setText(titleStr);
        sureText.setText(StringUtil.isEmpty(sureStr) ? "确定" : sureStr);
        cancelText.setText(StringUtil.isEmpty(cancelStr) ? "取消" : cancelStr);
        sureText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
                if (onSureClickListener != null) {
                    onSureClickListener.onClick(v);
                }
            }
        });
        cancelText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }

            }
        });
        dialog.create();
        dialog.show();
    }


    /***
     * 显示的是没有内容的对话框，一个标题，一个确定按钮，一个取消按钮
     * @param context 上下文
     * @param titleStr 标题的内容
     * @param sureStr 确定按钮的内容
     * @param cancelStr 取消按钮的内容
     * @param onSureClickListener 确定
     */
    public static void showSureOrCancelDialog(Context context, String titleStr, String sureStr,
                                              String cancelStr, View.OnClickListener onSureClickListener) {
        // Same dialog with no cancel listener, so cancel only closes it.
        showSureOrCancelDialog(context, titleStr, sureStr, cancelStr, onSureClickListener, null);
    }


    /***
     * 显示的是有内容的对话框，一个标题，一个内容，一个确定按钮，一个取消按钮
     * @param context 上下文
     * @param titleStr 标题的内容
     * @param contentStr 内容
     * @param sureStr 确定按钮的内容
     * @param cancelStr 取消按钮的内容
     * @param onSureClickListener 确定
     */
    public static void showSureOrCancelDialog(Context context, String titleStr, String contentStr,
                                              String sureStr, String cancelStr, View.OnClickListener onSureClickListener) {
        // Delegates to the version with body text and no cancel listener. This overload and the
        // six-argument one above differ only in the fifth parameter, a String body here versus a
        // cancel listener there, and that decides which layout is used.
        showSureOrCancelDialog(context, titleStr, contentStr, sureStr, cancelStr, onSureClickListener, null);
    }


    /**
     * Like the title-only version, but built as an AlertDialog with the AlertDialog style and a
     * layout that adds a body text view; title and body are set as given, empty button texts fall
     * back to the defaults, and back or outside taps do not close it.
     */
    public static void showSureOrCancelDialog(Context context, String titleStr, String contentStr,
                                              String sureStr, String cancelStr, View.OnClickListener onSureClickListener,
                                              View.OnClickListener onCancelClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure_or_cancel_has_content, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                .setView(view)
                .create();
        dialog.setCancelable(false);
        TextView sureText = view.findViewById(R.id.tv_sure);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        TextView titleText = view.findViewById(R.id.tv_title);
        TextView contentText = view.findViewById(R.id.tv_content);
        titleText.setText(titleStr);
        contentText.setText(contentStr);
        sureText.setText(StringUtil.isEmpty(sureStr) ? "确定" : sureStr);
        cancelText.setText(StringUtil.isEmpty(cancelStr) ? "取消" : cancelStr);
        sureText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
                if (onSureClickListener != null) {
                    onSureClickListener.onClick(v);
                }
            }
        });
        cancelText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }
            }
        });
        dialog.show();
    }
}
