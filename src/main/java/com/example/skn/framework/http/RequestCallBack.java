package com.example.skn.framework.http;

import android.app.Dialog;
import android.content.Context;

import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.util.ToastUtil;

import rx.Subscriber;

/**
 * Receives the result of a request unwrapped by Api.handlerResult: onSuccess with the data, or
 * onFailure with the server's code and message ("-1" when the server could not be reached).
 * With showDialog a loading dialog covers the screen while the request runs; pressing back closes
 * it and drops the request. Unless isShowErrorMessage says otherwise, a failure's message is also
 * shown as a toast.
 */
public abstract class RequestCallBack<T> extends Subscriber<T> {
    private static final String NET_ERROR_MSG = "网络连接失败，请检查网络";

    private final Context context;
    private final boolean showDialog;
    private Dialog loadingDialog;

    public RequestCallBack(Context context) {
        this(context, false);
    }

    public RequestCallBack(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String code, String errorMsg);

    /**
     * Whether a failure's message is shown as a toast before onFailure; override to return
     * false when onFailure reports the failure itself.
     */
    public boolean isShowErrorMessage() {
        return true;
    }

    @Override
    public void onStart() {
        if (showDialog) {
            loadingDialog = DialogUtil.createLoadingDialog(context, null);
            if (loadingDialog != null) {
                loadingDialog.setCancelable(true);
                loadingDialog.setOnCancelListener(dialog -> unsubscribe());
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onNext(T t) {
        dismissDialog();
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        String code;
        String msg;
        if (e instanceof Api.ApiException) {
            code = ((Api.ApiException) e).getCode();
            msg = e.getMessage();
        } else {
            e.printStackTrace();
            code = Api.NET_ERROR_CODE;
            msg = NET_ERROR_MSG;
        }
        if (code == null) {
            code = "";
        }
        if (msg == null) {
            msg = "";
        }
        if (isShowErrorMessage()) {
            ToastUtil.show(msg);
        }
        onFailure(code, msg);
    }

    private void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its window is already gone with the activity
                }
            }
            loadingDialog = null;
        }
    }
}
