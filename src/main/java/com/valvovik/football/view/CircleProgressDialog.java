/*
 * A non-cancellable dialog around a LoadingCircleView. The constructor inflates the layout, finds
 * the bar and blocks dismissal by back press or outside touch. show starts the bar's automatic
 * animation, and setProgress forwards a percent value to it. The bar field backs every progress
 * call and can be replaced through setBar.
 */
package com.valvovik.football.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valvovik.football.R;

public class CircleProgressDialog extends Dialog {
    private LoadingCircleView bar;
    private Context          context;

    public CircleProgressDialog(Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
        initDialog(context);
    }

    private void initDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_circle_progress, null, true);
        bar = (LoadingCircleView) view.findViewById(R.id.pb_circle);
        // Neither the back key nor a tap outside closes this dialog, so callers must call dismiss
        // themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    public LoadingCircleView getBar() {
        return bar;
    }

    public void setBar(LoadingCircleView bar) {
        this.bar = bar;
    }

    public void setProgress(int precent) {
        bar.setProgerss(precent, true);
    }

    public void show() {
        super.show();
        // The animation is started after super.show, so it begins once the dialog is on screen.
        bar.startAnimAutomatic(true);
    }

    public void dismiss() {
        super.dismiss();
    }

    /**
     * This hides the circle entirely, and nothing in this class makes it visible again.
     */
    public void setShowLoading() {
        bar.setVisibility(View.GONE);
    }
}
