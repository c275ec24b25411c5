package com.example.skn.framework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.skn.framework.R;

/**
 * The loading dialog: a spinner with a message that the user can't dismiss.
 */
public class DialogUtil {
    /**
     * The dialog opened by showLoading; cancel closes it.
     */
    private static Dialog loadingDialog;

    public static void showLoading(Context context) {
        showLoading(context, null);
    }

    /**
     * Opens the loading dialog with msg (the default text when empty), replacing one already
     * open. Nothing happens for a context that is not a running activity.
     */
    public static void showLoading(Context context, String msg) {
        cancel();
        loadingDialog = createLoadingDialog(context, msg);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Closes the dialog opened by showLoading, if any.
     */
    public static void cancel() {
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

    /**
     * Builds a loading dialog without showing it; null when context is not a running activity.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.framework_dialog_loading, null);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.framework_tv_loading)).setText(msg);
        }
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
