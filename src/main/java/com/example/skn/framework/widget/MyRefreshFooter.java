/*
 * Draws the SmartRefreshLayout load-more footer as a horizontal row of a small spinner and a state
 * text, both built in code. The layout drives it: onStateChanged swaps the text as the pull
 * changes, onStartAnimator shows the spinner when loading begins, and onFinish hides it, shows the
 * result and tells the layout how long to hold it. The noMoreData flag is set through
 * setNoMoreData and freezes the row on its end-of-list text. While it is true, the state and
 * finish callbacks leave the text alone and the start callback does not show the spinner.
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
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's load-more footer: a spinner while loading and a line of text that follows the pull
 * ("上拉加载更多", "释放立即加载", "正在加载...", then the result), or "没有更多数据了" once the
 * list is complete.
 */
public class MyRefreshFooter extends LinearLayout implements RefreshFooter {
    /**
     * How long the result text stays after loading, in ms.
     */
    private static final int FINISH_DURATION = 300;

    private final ProgressBar progressBar;
    private final TextView tvState;
    /**
     * Whether the list is complete; false at construction and changed only by setNoMoreData.
     */
    private boolean noMoreData;

    public MyRefreshFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = AppUtil.dip2px(12);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = AppUtil.dip2px(16);
        LayoutParams barParams = new LayoutParams(size, size);
        barParams.rightMargin = AppUtil.dip2px(8);
        addView(progressBar, barParams);
        // The spinner starts hidden and appears only once loading starts.
        progressBar.setVisibility(GONE);
        tvState = new TextView(context);
        tvState.setTextSize(13);
        tvState.setTextColor(Color.parseColor("#999999"));
        tvState.setText("上拉加载更多");
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        // The footer is its own view, so the layout adds this row directly.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate: the footer moves in together with the content as it is pulled up.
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
     * The drag and release callbacks do nothing because the text follows onStateChanged, not the
     * drag distance.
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
        // At the end of the list the spinner stays hidden even when a load animation starts.
        if (!noMoreData) {
            progressBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The spinner is hidden on both outcomes. The result text is skipped at the end of the
        // list, so "没有更多数据了" stays.
        progressBar.setVisibility(GONE);
        if (!noMoreData) {
            tvState.setText(success ? "加载完成" : "加载失败");
        }
        // The layout keeps the footer showing for these 300 ms before it closes.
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
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change touches the views, so repeated calls with the same value keep
        // whatever text is showing. Turning the flag off resets the text to the pull hint and
        // hides the spinner.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            progressBar.setVisibility(GONE);
            tvState.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        // Returning true tells the layout that this footer handles the no-more-data display
        // itself.
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // While the list is complete, no pull state replaces the end-of-list text.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                progressBar.setVisibility(GONE);
                tvState.setText("上拉加载更多");
                break;
            // Past the release point only the text changes, and the spinner keeps the state it had
            // before.
            case ReleaseToLoad:
                tvState.setText("释放立即加载");
                break;
            // The spinner already shows at release, before onStartAnimator runs.
            case LoadReleased:
            case Loading:
                progressBar.setVisibility(VISIBLE);
                tvState.setText("正在加载...");
                break;
            // Any other state leaves the row as it is, so the result text from onFinish is not
            // overwritten here.
            default:
                break;
        }
    }
}
