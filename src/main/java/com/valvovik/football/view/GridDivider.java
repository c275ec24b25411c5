package com.valvovik.football.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a GridLayoutManager list, filled with one colour. The outer edges
 * get no gap, and the cells keep the same width (to a pixel of rounding).
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels.
     */
    private int mDividerSize;
    private Paint mPaint;

    /**
     * @param dividerSize gap between cells, in pixels
     * @param colorRes    colour resource id of the gap
     */
    public GridDivider(Context context, int dividerSize, int colorRes) {
        mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Each cell gives up the same total width; the gap between two cells adds up to the size.
        int left = column * mDividerSize / spanCount;
        int right = mDividerSize - (column + 1) * mDividerSize / spanCount;
        int top = position >= spanCount ? mDividerSize : 0;
        outRect.set(left, top, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // Fills the part of the decorated area that the cell itself does not cover.
            c.drawRect(bounds.left, bounds.top, bounds.right, top, mPaint);
            c.drawRect(bounds.left, top, left, bottom, mPaint);
            c.drawRect(right, top, bounds.right, bottom, mPaint);
        }
    }
}
