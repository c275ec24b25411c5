/*
 * Draws a radar chart centred in the view: concentric polygon rings, spokes to the outer ring, a
 * "title value" label beyond each axis, and a gradient-filled data polygon with a dot at each
 * point. The constructor reads style values from XML attributes with resource fallbacks,
 * onFinishInflate builds the paints, and onSizeChanged sets the radius. setData supplies at least
 * three items and a maximum, fixing the axis count, ring count and angle step that the three draw
 * methods share. onDraw moves the origin to the centre, then draws grid, labels and data layer in
 * that order.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.valvovik.football.R;
import com.valvovik.football.bean.RadarData;

import java.util.List;

public class RadarView extends View {
    /**
     * View 宽度
     */
    private int mWidth;
    /**
     * View 高度
     */
    private int mHeight;
    /**
     * 半径
     */
    private float mRadius;
    /**
     * 数据个数
     */
    private int mCount = 0;
    /**
     * 网格最大格数（大于1）
     */
    private int mNum;
    /**
     * 轴线角度
     */
    private double mAngle;
    /**
     * 网格画笔
     */
    private Paint mRadarPaint;
    private Paint mLinePaint;
    private Paint mCirclePaint;
    /**
     * 文本标签画笔
     */
    private Paint mTextPaint;
    /**
     * 网格背景颜色
     */
    private final int mRadarGridColor;
    /**
     * 网格线宽度
     */
    private final int mRadarGridWidth;
    /**
     * 数值最大值
     */
    private double mMaxValue = 100;
    /**
     * 数据
     */
    private List<RadarData> mData;
    /**
     * 填充区多边形画笔
     */
    private Paint mLayerPaint;
    /**
     * 填充区域颜色
     */
    private final int layerColor;
    /**
     * 点的大小
     */
    private final int circleWidth;
    /**
     * 点的颜色
     */
    private final int circleColor;
    /**
     * 文字颜色
     */
    private final int textColor;
    /**
     * 文字大小
     */
    private final int textSize;
    private final int radarLineColor;
    private final int radarLineStrokeWidth;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each style value falls back to an app resource when its attribute is absent. The mNum read
     * here is replaced by the item count in setData, so once data is set the number of grid steps
     * always equals the number of axes.
     */
    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 去获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarView,
                defStyleAttr, 0);

        mRadarGridColor = typedArray.getColor(R.styleable.RadarView_radarGridColor,
                context.getResources().getColor(R.color.radarGridColor));

        mNum = typedArray.getInteger(R.styleable.RadarView_num, context.getResources().getInteger(R.integer.num));

        circleColor = typedArray.getColor(R.styleable.RadarView_circleColor,
                context.getResources().getColor(R.color.circleColor));
        circleWidth = typedArray.getDimensionPixelSize(R.styleable.RadarView_circleWidth, (int) context.getResources().getDimension(R.dimen.circleWidth));
        mRadarGridWidth = typedArray.getDimensionPixelSize(R.styleable.RadarView_radarGridWidth, (int) context.getResources().getDimension(R.dimen.radarGridWidth));
        radarLineColor = typedArray.getColor(R.styleable.RadarView_radarLineColor,
                context.getResources().getColor(R.color.radarLineColor));
        radarLineStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.RadarView_radarLineStrokeWidth, (int) context.getResources().getDimension(R.dimen.radarLineStrokeWidth));
        layerColor = typedArray.getColor(R.styleable.RadarView_layerColor,
                context.getResources().getColor(R.color.layerColor));

        textColor = typedArray.getColor(R.styleable.RadarView_android_textColor,
                context.getResources().getColor(R.color.radarTextColor));
        textSize = typedArray.getDimensionPixelSize(R.styleable.RadarView_android_textSize, (int) context.getResources().getDimension(R.dimen.radarTextSize));
        // 释放掉
        typedArray.recycle();
    }

    /**
     * Paints are created only here, so the view has to be inflated from a layout before it can
     * draw.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 必须要在此处进行初始化。
        init();
    }

    private void init() {
        // 雷达图
        mRadarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRadarPaint.setStyle(Paint.Style.STROKE);
        mRadarPaint.setColor(mRadarGridColor);
        mRadarPaint.setStrokeWidth(mRadarGridWidth);
        // 直线
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(radarLineColor);
        mLinePaint.setStrokeWidth(radarLineStrokeWidth);
        // 圆
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(circleColor);
        mCirclePaint.setStrokeWidth(circleWidth);
        // 标题
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        // 数据
        mLayerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLayerPaint.setStyle(Paint.Style.FILL);
        // In the translated canvas the gradient runs from the centre (x 0) to x 100 rightwards;
        // with CLAMP the start colour fills everything left of the centre and the end colour
        // everything beyond 100 px.
        LinearGradient lg = new LinearGradient(0, 0, 100, 0, Color.parseColor("#3AFFF1"), Color.parseColor("#8156FE"), Shader.TileMode.CLAMP);
        mLayerPaint.setShader(lg);
        // Alpha 128 of 255 draws the fill about half transparent, so the grid drawn before it
        // shows through.
        mLayerPaint.setAlpha(128);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // min/2 is integer division before the 0.6 factor: a 301 x 500 view gives 301 / 2 = 150,
        // so a radius of 90.0, and the labels go just outside that radius.
        mHeight = h;
        // 0.6代表是个60%
        mRadius = (float) (Math.min(mWidth, mHeight) / 2 * 0.6);
    }

    /**
     * Null or fewer than three items throws a RuntimeException before any field changes. A value
     * equal to maxValue reaches the outer ring.
     */
    public void setData(List<RadarData> data, double maxValue) {
        if (data != null && data.size() >= 3) {
            mData = data;
            mMaxValue = maxValue;
            mCount = mData.size();
            mNum = mData.size();
        } else {
            throw new RuntimeException("The number of data can not be less than 3");
        }
        // One axis per item: 5 items give a step of 2π/5, which is 72 degrees.
        mAngle = Math.PI * 2 / mCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With the origin at the centre every draw method works in polar terms around (0, 0).
        // Before setData mCount is 0, so the loops below draw nothing and mData is never read.
        canvas.translate(mWidth / 2, mHeight / 2);
        // Grid first and data layer last, so the fill and dots sit on top of the rings and spokes.
        drawRadarBg(canvas);
        drawText(canvas);
        drawLayer(canvas);
    }

    private void drawLayer(Canvas canvas) {
        Path mLayerPath = new Path();
        for (int i = 0; i < mCount; i++) {
            // value / mMaxValue scales each point's distance: 50 with a maximum of 100 puts it
            // halfway to the outer ring.
            double percent = mData.get(i).getPercent() * 1.0 / mMaxValue;
            // Each axis is turned half a step from the x axis; with 4 items (step 90°) the first
            // point lies at 45°, lower right because the canvas y axis points down.
            float x = (float) (mRadius * Math.cos(mAngle / 2 + mAngle * i) * percent);
            float y = (float) (mRadius * Math.sin(mAngle / 2 + mAngle * i) * percent);
            // The first vertex starts the path and the rest extend it. Each dot, with circleWidth
            // as its radius, is drawn at once, so the polygon filled afterwards lies over the
            // dots.
            if (i == 0) {
                mLayerPath.moveTo(x, y);
            } else {
                mLayerPath.lineTo(x, y);
            }
            // 绘制小圆点
            canvas.drawCircle(x, y, circleWidth, mCirclePaint);
        }
        // 封闭
        mLayerPath.close();
        // close() above joins the last vertex to the first before the fill.
        canvas.drawPath(mLayerPath, mLayerPaint);
    }

    private void drawText(Canvas canvas) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;

        for (int i = 0; i < mCount; i++) {
            // Labels sit half a font height outside the outer ring on the same axes as the data
            // points; with radius 90 and font height 20 the anchor is at distance 100.
            float x = (float) ((mRadius + fontHeight / 2) * Math.cos(mAngle / 2 + mAngle * i));
            float y = (float) ((mRadius + fontHeight / 2) * Math.sin(mAngle / 2 + mAngle * i));
            String text = mData.get(i).getTitle() + " " + mData.get(i).getPercent();
            // Anchors within 30 px of the vertical axis count as straight above or below and are
            // centred by moving left half the text width. Left-side labels move left a full width
            // so the text ends at the anchor. textSize / 2 and / 4 are integer divisions, e.g. 30
            // gives 15 and 7. An anchor with y exactly 0 matches no branch and stays unshifted.
            float textLength = mTextPaint.measureText(text);
            // x +/- 30，代表是 正上方和正下方
            if (x < 30 && x > -30 && y > 0) {
                // 正下方，文字需要x轴文字长度的一半
                x -= textLength / 2;
                y += textSize / 2;
            } else if (x < 30 && x > -30 && y < 0) {
                // 正上方，文字需要x轴文字长度的一半
                x -= textLength / 2;
                y -= textSize / 4;
            } else if (x > 0 && y > 0) {
                // 右下方
                y += textSize / 4;
                // Only lower-right labels get this horizontal gap; upper-right labels start right
                // at the anchor.
                x += textSize / 2;
            } else if (x < 0 && y > 0) {
                // 左下方
                x -= textLength;
                y += textSize / 4;
            } else if (x < 0 && y < 0) {
                // 左上方
                y += textSize / 4;
                x -= textLength;
            } else if (x > 0 && y < 0) {
                // 右上方
                y -= textSize / 4;
            }
            canvas.drawText(text, x, y, mTextPaint);
        }
    }

    private void drawRadarBg(Canvas canvas) {
        Path mRadarPath = new Path();
        // Rings are evenly spaced up to mRadius: mNum 5 with radius 90 gives spacing 22.5 and
        // rings at 22.5, 45, 67.5 and 90, with none at the centre.
        float mSpc = mRadius / (mNum - 1);
        for (int i = 1; i < mNum; i++) {
            float curRadius = mSpc * i;
            for (int j = 0; j < mCount; j++) {
                float x = (float) (curRadius * Math.cos(mAngle / 2 + mAngle * j));
                float y = (float) (curRadius * Math.sin(mAngle / 2 + mAngle * j));
                if (j == 0) {
                    mRadarPath.moveTo(x, y);
                } else {
                    mRadarPath.lineTo(x, y);
                }
                // 画轴线
                drawLine(canvas, i, x, y);
            }
            mRadarPath.close();

            // mRadarPath is not reset between rings, so each drawPath strokes every ring added so
            // far along with the new one.
            canvas.drawPath(mRadarPath, mRadarPaint);
        }
    }

    /**
     * Draws the spoke only while the outermost ring is built, so each axis gets one spoke from the
     * centre to its outer vertex.
     */
    private void drawLine(Canvas canvas, int i, float x, float y) {
        if (i == mNum - 1) {
            Path mLinePath = new Path();
            mLinePath.reset();
            mLinePath.moveTo(0, 0);
            mLinePath.lineTo(x, y);
            canvas.drawPath(mLinePath, mLinePaint);
        }
    }
}
