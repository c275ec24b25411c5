package com.valvovik.football.ble.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Battery icon filled to the power level (0 to 100), lying flat with its cap on the right. The
 * fill is green, or red at 20 and below.
 */
public class BatteryView extends View {
    private static final int LOW_POWER = 20;

    private Paint borderPaint;
    private Paint fillPaint;
    private final RectF rect = new RectF();
    private int power;

    public BatteryView(Context context) {
        super(context);
        init();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1.5f));
        borderPaint.setColor(Color.parseColor("#CCD6E0"));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Power level in percent, clamped to 0..100.
     */
    public void setPower(int power) {
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) dp(26), widthMeasureSpec), resolveSize((int) dp(13), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        float left = getPaddingLeft() + stroke / 2;
        float top = getPaddingTop() + stroke / 2;
        float right = getWidth() - getPaddingRight() - stroke / 2;
        float bottom = getHeight() - getPaddingBottom() - stroke / 2;
        float height = bottom - top;
        if (right <= left || height <= 0) {
            return;
        }
        float capWidth = Math.max(dp(2), (right - left) / 12);
        float bodyRight = right - capWidth;
        float radius = Math.min(dp(2), height / 4);

        // Body outline and the cap.
        rect.set(left, top, bodyRight, bottom);
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        fillPaint.setColor(borderPaint.getColor());
        rect.set(bodyRight, top + height / 4, right, bottom - height / 4);
        canvas.drawRect(rect, fillPaint);

        // The level, inside the outline with a small margin.
        float margin = stroke + dp(1);
        float innerLeft = left + margin;
        float innerRight = bodyRight - margin;
        if (power > 0 && innerRight > innerLeft) {
            fillPaint.setColor(power <= LOW_POWER ? Color.parseColor("#FF4B4B") : Color.parseColor("#4CD964"));
            rect.set(innerLeft, top + margin, innerLeft + (innerRight - innerLeft) * power / 100f, bottom - margin);
            canvas.drawRect(rect, fillPaint);
        }
    }
}
