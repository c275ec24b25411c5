/*
 * The decoration reserves room after every child in getItemOffsets and paints into that same room
 * in onDraw, so both steps must read the same orientation and thickness. The two-argument
 * constructor draws with the theme drawable; the four-argument one swaps it for a solid Paint, and
 * drawDivider prefers the Paint whenever one is set. Because every child gets the offset, a
 * divider also follows the last item.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a linear RecyclerView. HORIZONTAL draws a horizontal line under each row (a
 * vertical list), VERTICAL a vertical line right of each item (a horizontal list). Sizes are in
 * pixels.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * One attribute only, so index 0 in getDrawable reads it.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Null unless the colour constructor ran; once set, drawDivider ignores the drawable.
     */
    private Paint mPaint;
    private Drawable mDivider;
    /**
     * Divider thickness in pixels.
     */
    private int mDividerHeight = 2;
    /**
     * The constructor check limits this to LinearLayoutManager.HORIZONTAL or VERTICAL.
     */
    private int mOrientation;

    /**
     * Uses the theme's list divider drawable.
     */
    public RecycleViewDivider(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be LinearLayoutManager.HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
        // Resolves listDivider against the context's theme; the TypedArray is recycled right
        // after, while the drawable it returned stays in use.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        // Only a positive intrinsic height replaces the 2 px default; a drawable with no intrinsic
        // size keeps 2.
        if (mDivider != null && mDivider.getIntrinsicHeight() > 0) {
            mDividerHeight = mDivider.getIntrinsicHeight();
        }
    }

    /**
     * A solid divider of the given thickness in pixels and colour (a colour value, not a resource
     * id).
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Chaining keeps the orientation check, then drops the theme drawable so only the Paint
        // draws, at the given thickness.
        this(context, orientation);
        mDivider = null;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Room goes below each row for horizontal lines and right of each item for vertical lines.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * Lines span the width inside the padding; each starts at the child's bottom plus its bottom
     * margin plus its rounded translation, so it moves with animated rows. Example: bottom 100,
     * bottomMargin 8, translationY 0.4 gives top 108 and a rect from 108 to 110 at the default
     * thickness.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            drawDivider(canvas, left, top, right, top + mDividerHeight);
        }
    }

    /**
     * Mirror of drawHorizontal: full height inside padding, starting at each child's right edge
     * plus margin and translation.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            drawDivider(canvas, left, top, left + mDividerHeight, bottom);
        }
    }

    /**
     * If neither a Paint nor a drawable is present, nothing is drawn, though the space is still
     * reserved.
     */
    private void drawDivider(Canvas canvas, int left, int top, int right, int bottom) {
        if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint);
        } else if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
}
