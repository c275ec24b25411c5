/*
 * Draws a two-layer donut chart from a list of PieData values, with a leader line and a text label
 * for each slice of type 1, 2 or 3. setData adds up the values and stores each slice's sweep angle
 * (value / sum * 360) on its PieData. It then starts PieChartAnimation, which rewrites those
 * angles on every frame, scaled by the animation's progress, and redraws the view. onDraw reads
 * the angles back from the list, so the drawing and the animation share mData and sumValue.
 * onSizeChanged must run first to supply the width and height that set the chart's center and
 * radius.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.bean.PieData;

import java.util.List;

/**
 * 饼状图
 */
public class PieChart extends View {
    public static final int[] COLORS = new int[]{Color.rgb(192, 255, 140), Color.rgb(140, 234, 255), Color.rgb(255, 247, 140),
            Color.rgb(255, 208, 140), Color.rgb(140, 234, 255), Color.rgb(255, 140, 157), Color.rgb(45, 192, 252),
            Color.rgb(53, 194, 209), Color.rgb(52, 152, 219), Color.rgb(255, 255, 240)};

    public static final int PART = 0;

    public static final int COUNT = 1;
    private static final long ANIMATION_DURATION = 1000;


    private SweepGradient sweepGradient;
    private Paint mPaint;//饼状图画笔
    private Paint mTvPaint; //描述信息画笔

    /**
     * Canvas angles run clockwise from the 3 o'clock direction, so 270 puts the first slice at 12
     * o'clock.
     */
    private float mStartAngle = 270;//开始绘制的起始角度，默认从正上方开始
    private List<PieData> mData;//数据集

    private int mWidth;
    private int mHeight;
    private int[] colorSweep;
    private PieChartAnimation mAnimation;
    /**
     * Set in initData; onDraw subtracts it from each slice's sweep angle to leave a gap and also
     * uses it to shift the label text.
     */
    private int offset;

    /**
     * Total of all values and the divisor for slice angles, both in initData and on every
     * animation frame.
     */
    private float sumValue = 0;
    private int center_x;
    private int center_y;
    /**
     * Length in pixels of each label's horizontal leader line.
     */
    private int distance;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);//设置空心

        mTvPaint = new Paint();
        mTvPaint.setStyle(Paint.Style.FILL);
        mTvPaint.setColor(Color.GRAY);
        mTvPaint.setTextSize(22);

        int tv_distance = 30;

        //dip转成像素单位
        tv_distance = AppUtil.px2dip(tv_distance);
        distance = AppUtil.dip2px(tv_distance);
        // The animation is created once; each setData call restarts it.
        mAnimation = new PieChartAnimation();
        mAnimation.setDuration(ANIMATION_DURATION);
    }


    /**
     * Returns this so calls can be chained; the new angle applies on the next draw.
     */
    public PieChart setmStartAngle(float mStartAngle) {
        this.mStartAngle = mStartAngle;
        invalidate();
        return this;
    }

    public void setData(List<PieData> data) {
        setmData(data);
    }

    private void setmData(List<PieData> mData) {
        // sumValue is reset first because initData adds onto it; without the reset, a second
        // setData would divide by the old total plus the new one.
        sumValue = 0;
        this.mData = mData;
        initData();
        //通过调用View类的startAnimator方法，触发动画的执行，而不是直接调用动画对象的start方法。
        startAnimation(mAnimation);
        invalidate();
    }

    /**
     * Replaces the total used as the divisor. The stored angles are not recomputed here, so only
     * animation frames applied after this call use it, and the next setData resets it.
     */
    public PieChart setSumValue(float sumValue) {
        this.sumValue = sumValue;
        invalidate();
        return this;
    }

    /**
     * 计算每个数值占写一个饼状图部分的角度
     */
    private void initData() {
        // Null or empty data leaves sumValue at 0 and no angles are set.
        if (mData == null || mData.size() == 0)
            return;
        //如果数据只有一个数则没有缝隙，否则有缝隙
        offset = mData.size() == 1 ? 0 : AppUtil.dip2px(2);

        // Example: values 1 and 3 sum to 4, giving angles 90 and 270, which together fill the
        // circle.
        for (int i = 0; i < mData.size(); i++) {
            PieData pie = mData.get(i);
            sumValue += pie.getValue();//计算数值和
        }
        for (int i = 0; i < mData.size(); i++) {
            PieData pie = mData.get(i);
            float value = pie.getValue();
            float percentage = value / sumValue;//α角百分比
            float angle = percentage * 360;

            mData.get(i).setAngle(angle);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (StringUtil.isEmpty(mData)) return;
        center_x = (getRight() - getLeft()) / 2;
        center_y = (getBottom() - getTop()) / 2;

        // After this translate the origin is the view center, so the ovals, gradients and labels
        // are all placed relative to it.
        canvas.translate(mWidth / 2, mHeight / 2);//将位置移动画布中心
        float currentStartAngle = mStartAngle;//当前起始角度
        // The integer division happens before the cast: a 400 by 300 view gives r = 75, r1 = 56.25
        // and r2 = 37.5.
        float r = (float) (Math.min(mWidth, mHeight) / 4);//饼状图半径
        float line_ratio = 3.0f / 4.0f;//内圈与外圈直径比率
        float r1 = r * line_ratio;//饼状图内圈半径
        float r2 = r / 2f;//饼状图内圈半径

        RectF oval = new RectF(-r, -r, r, r);//饼状图外圈范围
        RectF oval1 = new RectF(-r1, -r1, r1, r1);//小圈的范围

        for (int i = 0; i < mData.size(); i++) {
            PieData pie = mData.get(i);
            // Outer-ring colors by pie type. Types 1 to 3 get a two-color sweep with a low alpha,
            // and any other type is fully transparent, so that slice leaves an empty arc but still
            // takes up its angle.
            if (pie.getPieType() == 3) {
                colorSweep = new int[]{Color.parseColor("#333AFFF1"), Color.parseColor("#338156FE")};
            } else if (pie.getPieType() == 2) {
                colorSweep = new int[]{Color.parseColor("#33DADADA"), Color.parseColor("#33707070")};
            } else if (pie.getPieType() == 1) {
                colorSweep = new int[]{Color.parseColor("#33FFF956"), Color.parseColor("#33FF6C00")};
            } else {
                colorSweep = new int[]{Color.parseColor("#00000000"), Color.parseColor("#00000000")};
            }

            // Centered at the origin, which is the view center after the translate, so the
            // gradient turns around the chart.
            sweepGradient = new SweepGradient(0, 0, colorSweep, null);
            mPaint.setShader(sweepGradient);
            // Strokes are centered on their arc, and both ring widths equal r / 4. The outer band
            // therefore covers 7r/8 to 9r/8, and the inner band on oval1 covers 5r/8 to 7r/8, so
            // the two meet without overlapping.
            mPaint.setStrokeWidth(r - r1);
            // The sweep is shortened by offset to leave a gap before the next slice. It is clamped
            // at 0 so that a slice thinner than the gap is not drawn in the reverse direction.
            canvas.drawArc(oval, currentStartAngle, Math.max(0f, pie.getAngle() - offset), false, mPaint);//画饼状图

            // The inner ring repeats the same hues at full opacity.
            if (pie.getPieType() == 3) {
                colorSweep = new int[]{Color.parseColor("#3AFFF1"), Color.parseColor("#8156FE")};
            } else if (pie.getPieType() == 2) {
                colorSweep = new int[]{Color.parseColor("#DADADA"), Color.parseColor("#707070")};
            } else if (pie.getPieType() == 1) {
                colorSweep = new int[]{Color.parseColor("#FFF956"), Color.parseColor("#FF6C00")};
            } else {
                colorSweep = new int[]{Color.parseColor("#00000000"), Color.parseColor("#00000000")};
            }
            sweepGradient = new SweepGradient(0, 0, colorSweep, null);
            mPaint.setStrokeWidth(r1 - r2);
            mPaint.setShader(sweepGradient);
            canvas.drawArc(oval1, currentStartAngle, Math.max(0f, pie.getAngle() - offset), false, mPaint);//画裹住外圈的饼状图

            // The label anchor sits at r + r/7 from the center, on the slice's middle angle, start
            // + angle / 2. Example: r = 70, start 270 and angle 90 give a middle angle of 315 and
            // an anchor near (56.6, -56.6), which is up and to the right because y grows downward.
            float offsetXY = ((r / 7) + r);
            float stopX = (float) ((offsetXY) * Math.cos(((currentStartAngle * 2 + pie.getAngle()) / 2) * Math.PI / 180));
            float stopY = (float) ((offsetXY) * Math.sin(((currentStartAngle * 2 + pie.getAngle()) / 2) * Math.PI / 180));

            // This is advanced only after the middle angle is computed, because the label needs
            // this slice's own start; every slice advances it, whether it is labeled or not.
            currentStartAngle += pie.getAngle();

            if (pie.getPieType() == 1 || pie.getPieType() == 2 || pie.getPieType() == 3) {
                int x;
                // The leader runs distance pixels further out along x on the anchor's side; an
                // anchor exactly at x = 0 goes left.
                if (stopX > 0) {
                    x = (int) stopX + distance;
                } else {
                    x = (int) stopX - distance;
                }
                //color
                if (pie.getPieType() == 3) {
                    mTvPaint.setColor(Color.parseColor("#3BEBFF"));
                } else if (pie.getPieType() == 2) {
                    mTvPaint.setColor(Color.parseColor("#ffffff"));
                } else if (pie.getPieType() == 1) {
                    mTvPaint.setColor(Color.parseColor("#ffe650"));
                }
                mTvPaint.setStrokeWidth(1);
                canvas.drawLine(stopX, stopY, x, stopY, mTvPaint);
                // lineLength takes the sign of the leader's direction. For a line going right, the
                // text starts just past its end; for a line going left, the measured text width is
                // subtracted so the text ends just before its end.
                int lineLength = (int) (x - stopX);
                Rect rect = new Rect();
                String descs = pie.getText();//描述信息
                mTvPaint.getTextBounds(descs, 0, descs.length(), rect);
                int width = rect.width();
                rect.height();
                canvas.drawText(descs, 0, descs.length(), lineLength > 0 ? x - offset + 10 : x + offset - width - 10, stopY - offset + 15, mTvPaint);
            }
        }
        mPaint.setColor(0xEEFF4567);
        mPaint.setTextSize(80);
    }

    /**
     * 表盘运动
     */
    public class PieChartAnimation extends Animation {
        /**
         * Called for each frame of the view's animation, with interpolatedTime rising to 1. The
         * Transformation is left unchanged; each slice's angle is rescaled instead. Example: at
         * 0.5, a 90-degree slice is drawn at 45. The final frame sets the full angles, and
         * invalidate redraws after every frame.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (mData == null) return;
            if (interpolatedTime < 1) {
                for (int i = 0; i < mData.size(); i++) {
                    PieData pie = mData.get(i);
                    float value = pie.getValue();
                    float percentage = value / sumValue;//α角百分比
                    float angle = percentage * 360 * interpolatedTime;
                    pie.setAngle(angle);
                }
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    PieData pie = mData.get(i);
                    float value = pie.getValue();
                    float percentage = value / sumValue;//α角百分比
                    float angle = percentage * 360;
                    pie.setAngle(angle);
                }
            }
            invalidate();
        }
    }
}
