package com.valvovik.football.image;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images. One image gets a cell two columns wide, four images a 2x2 grid, and
 * any other count rows of three square cells. The adapter loads each image; a tap on a cell goes
 * to the ItemImageClickListener with the cell's index and the full data list.
 *
 * @param <T> the type of the data items
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private static final int MAX_COLUMNS = 3;

    private int mGap;
    private int mColumnCount;
    private int mRowCount;
    private int mCellSize;

    private final List<ImageView> mImageViews = new ArrayList<>();
    private List<T> mImgDataList;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;

    public NineGridImageView(Context context) {
        super(context);
        init();
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> itemImageClickListener) {
        mItemImageClickListener = itemImageClickListener;
    }

    /**
     * Shows the first nine items of the list through the adapter, which must be set first. The
     * list is kept by reference and handed to the click listener.
     */
    public void setImagesData(List<T> lists) {
        mImgDataList = lists;
        int count = lists == null ? 0 : Math.min(lists.size(), MAX_SIZE);
        if (count == 1) {
            mColumnCount = 1;
        } else if (count == 4) {
            mColumnCount = 2;
        } else {
            mColumnCount = Math.min(count, MAX_COLUMNS);
        }
        mRowCount = mColumnCount == 0 ? 0 : (count + mColumnCount - 1) / mColumnCount;

        // Image views are kept and reused when the grid is bound again, e.g. in a recycled row.
        while (mImageViews.size() < count) {
            mImageViews.add(createImageView(mImageViews.size()));
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        for (int i = getChildCount(); i < count; i++) {
            addView(mImageViews.get(i), generateDefaultLayoutParams());
        }
        if (mAdapter != null) {
            for (int i = 0; i < count; i++) {
                mAdapter.onDisplayImage(getContext(), mImageViews.get(i), lists.get(i));
            }
        }
        requestLayout();
    }

    private ImageView createImageView(final int position) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemImageClickListener != null) {
                    mItemImageClickListener.onItemImageClick(getContext(), imageView, position, mImgDataList);
                }
            }
        });
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        int count = getChildCount();
        if (count > 0 && innerWidth > 0) {
            // Cells are a third of the width; a single image spans two of them.
            int third = (innerWidth - mGap * (MAX_COLUMNS - 1)) / MAX_COLUMNS;
            mCellSize = count == 1 ? third * 2 + mGap : third;
            int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            height = mRowCount * mCellSize + (mRowCount - 1) * mGap;
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = getPaddingLeft() + column * (mCellSize + mGap);
            int top = getPaddingTop() + row * (mCellSize + mGap);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
