package com.valvovik.football.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps a header view pinned at its top, showing the group of the first
 * visible row. The adapter (a HeaderAdapter) decides per row whether the header is hidden, shown,
 * or pushed up by the next group, and fills the header in configureHeader. Taps on the pinned
 * header are swallowed so they do not reach the rows beneath.
 */
public class StickyExpandListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private static final int MAX_ALPHA = 255;

    private View mHeaderView;
    private boolean mHeaderVisible;
    private int mHeaderWidth;
    private int mHeaderHeight;
    private int mWidthMeasureSpec;
    private HeaderAdapter mAdapter;
    private boolean mHeaderTouched;

    public StickyExpandListView(Context context) {
        super(context);
        init();
    }

    public StickyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickyExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnScrollListener(this);
    }

    /**
     * The view pinned at the top. It may be set before or after the adapter.
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null && mHeaderView.getLayoutParams() == null) {
            mHeaderView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderVisible = false;
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMeasureSpec = widthMeasureSpec;
        measureHeader();
    }

    private void measureHeader() {
        if (mHeaderView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        int childWidthSpec = getChildMeasureSpec(mWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
        int childHeightSpec = lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(childWidthSpec, childHeightSpec);
        mHeaderWidth = mHeaderView.getMeasuredWidth();
        mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            layoutHeader(0);
            updateHeader();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && mHeaderVisible && mHeaderView.getVisibility() == VISIBLE) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * Asks the adapter about the first visible row and places the header to match.
     */
    private void updateHeader() {
        if (mHeaderView == null || mAdapter == null || getCount() == 0) {
            mHeaderVisible = false;
            return;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
            // A list header or footer row is at the top.
            mHeaderVisible = false;
            return;
        }
        int groupPosition = getPackedPositionGroup(packed);
        int childPosition = getPackedPositionChild(packed);
        int top = getPaddingTop();
        switch (mAdapter.getHeaderState(groupPosition, childPosition)) {
            case HeaderAdapter.PINNED_HEADER_VISIBLE: {
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, MAX_ALPHA);
                layoutHeader(0);
                mHeaderVisible = true;
                break;
            }
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                // The group's last row is at the top: the header moves up with that row's bottom.
                View firstView = getChildAt(0);
                int bottom = firstView == null ? top + mHeaderHeight : firstView.getBottom();
                int y;
                int alpha;
                if (bottom - top < mHeaderHeight) {
                    y = bottom - top - mHeaderHeight;
                    alpha = mHeaderHeight == 0 ? MAX_ALPHA : MAX_ALPHA * (mHeaderHeight + y) / mHeaderHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, alpha);
                layoutHeader(y);
                mHeaderVisible = true;
                break;
            }
            default:
                mHeaderVisible = false;
                break;
        }
    }

    /**
     * Places the header y pixels below the list's top padding. The header is not a child of the
     * list, so a layout it asks for (e.g. after configureHeader set new text) is done here.
     */
    private void layoutHeader(int y) {
        if (mHeaderView.isLayoutRequested()) {
            measureHeader();
        }
        int left = getPaddingLeft();
        int top = getPaddingTop() + y;
        if (mHeaderView.isLayoutRequested() || mHeaderView.getTop() != top
                || mHeaderView.getWidth() != mHeaderWidth || mHeaderView.getHeight() != mHeaderHeight) {
            mHeaderView.layout(left, top, left + mHeaderWidth, top + mHeaderHeight);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mHeaderTouched = mHeaderVisible && mHeaderView != null && mHeaderView.getVisibility() == VISIBLE
                    && ev.getY() >= mHeaderView.getTop() && ev.getY() < mHeaderView.getBottom()
                    && ev.getX() >= mHeaderView.getLeft() && ev.getX() < mHeaderView.getRight();
        }
        if (mHeaderTouched) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHeaderTouched = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader();
        invalidate();
    }

    /**
     * Implemented by the list's adapter to drive the pinned header.
     */
    public interface HeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * One of the PINNED_HEADER_ states for the row at the top; childPosition is -1 for a group
         * row.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * Fills the header for the given group; alpha (0 to 255) drops as the header is pushed up.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);
    }
}
