/*
 * Draws the SmartRefreshLayout pull-to-refresh header as a horizontal row of a spinner and a state
 * text, both built in code. The layout drives it: onStateChanged swaps the text as the pull passes
 * the release point and the refresh begins, and onStartAnimator shows the spinner. onFinish hides
 * the spinner, shows the result and returns how long the layout keeps it on screen. Unlike the
 * footer it keeps no state of its own, so a new pull starts again from the "下拉刷新" text.
 */
package com.example.skn.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.skn.framework.util.AppUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's pull-to-refresh header: a spinner while refreshing and a line of text that follows
 * the pull ("下拉刷新", "释放立即刷新", "正在刷新...", then the result).
 */
public class MyRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * How long the result text stays after a refresh, in ms.
     */
    private static final int FINISH_DURATION = 500;

    private final ProgressBar progressBar;
    private final TextView tvState;

    public MyRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // This row is slightly larger than the footer's: 14 against 12 padding, 18 against 16
        // spinner and 14 against 13 text size.
        int padding = AppUtil.dip2px(14);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = AppUtil.dip2px(18);
        LayoutParams barParams = new LayoutParams(size, size);
        barParams.rightMargin = AppUtil.dip2px(8);
        addView(progressBar, barParams);
        // The spinner stays hidden until a refresh starts.
        progressBar.setVisibility(GONE);
        tvState = new TextView(context);
        tvState.setTextSize(14);
        tvState.setTextColor(Color.parseColor("#666666"));
        tvState.setText("下拉刷新");
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /**
     * colors[0] is the background, colors[1] (if given) the text colour.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        // A call with no colours changes nothing, a single colour sets only the background, and
        // colours past the second are ignored.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            tvState.setTextColor(colors[1]);
        }
    }

    /**
     * There is no work on drag or release because the text follows the state changes, so percent
     * and offset go unused.
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The spinner shows on every refresh animation, with no end-of-list check because a header
        // has none.
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        // The result text replaces "正在刷新..." and stays for FINISH_DURATION.
        tvState.setText(success ? "刷新完成" : "刷新失败");
        // That is 500 ms, longer than the footer's 300.
        return FINISH_DURATION;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // None also resets the row, so after the header closes the next pull starts from the hint
        // with the spinner hidden.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                progressBar.setVisibility(GONE);
                tvState.setText("下拉刷新");
                break;
            // Only the text changes here, and the spinner keeps the state it had before.
            case ReleaseToRefresh:
                tvState.setText("释放立即刷新");
                break;
            // The spinner is set visible here too, not only in onStartAnimator, so it already
            // shows at release.
            case RefreshReleased:
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                tvState.setText("正在刷新...");
                break;
            // Other states leave the row alone, so the result text from onFinish stays.
            default:
                break;
        }
    }
}
