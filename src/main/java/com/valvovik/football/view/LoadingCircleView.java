package com.valvovik.football.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round progress view: a ring whose arc grows clockwise from the top with the progress (0 to 100)
 * and the percentage in the middle. Before any progress is known, startAnimAutomatic spins a short
 * arc around the ring; the first setProgerss ends that spinning.
 */
public class LoadingCircleView extends View {
    private static final int MAX_PROGRESS = 100;
    private static final long PROGRESS_ANIM_DURATION = 300;
    private static final long SPIN_DURATION = 1000;
    private static final float SPIN_ARC = 90;

    private Paint ringPaint;
    private Paint arcPaint;
    private Paint textPaint;
    private final RectF arcRect = new RectF();

    /**
     * Progress as drawn, which trails the target while an animation runs.
     */
    private float drawProgress;
    private ValueAnimator progressAnimator;

    private boolean spinning;
    private float spinAngle;
    private ValueAnimator spinAnimator;

    public LoadingCircleView(Context context) {
        super(context);
        init();
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float stroke = dp(4);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#4DFFFFFF"));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#3BEBFF"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets the progress, clamped to 0..100. With anim the arc moves there smoothly, otherwise it
     * jumps. Either way the automatic spinning stops.
     */
    public void setProgerss(int progress, boolean anim) {
        stopAnimAutomatic();
        int target = Math.max(0, Math.min(MAX_PROGRESS, progress));
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (anim) {
            progressAnimator = ValueAnimator.ofFloat(drawProgress, target);
            progressAnimator.setDuration(PROGRESS_ANIM_DURATION);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    drawProgress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            progressAnimator.start();
        } else {
            drawProgress = target;
            invalidate();
        }
    }

    /**
     * Resets the progress to 0 and spins an arc around the ring: until stopped when repeat is
     * true, else for one turn.
     */
    public void startAnimAutomatic(boolean repeat) {
        stopAnimAutomatic();
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        drawProgress = 0;
        spinning = true;
        spinAnimator = ValueAnimator.ofFloat(0, 360);
        spinAnimator.setDuration(SPIN_DURATION);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                spinAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A single turn is over (or the spinning was cancelled): the arc goes away.
                spinning = false;
                invalidate();
            }
        });
        spinAnimator.start();
    }

    /**
     * Stops the automatic spinning; the progress drawn stays as it is.
     */
    public void stopAnimAutomatic() {
        spinning = false;
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) dp(60);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = arcPaint.getStrokeWidth() / 2;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        arcRect.set(cx - size / 2 + half, cy - size / 2 + half, cx + size / 2 - half, cy + size / 2 - half);

        canvas.drawOval(arcRect, ringPaint);
        if (spinning) {
            canvas.drawArc(arcRect, spinAngle - 90, SPIN_ARC, false, arcPaint);
        } else {
            canvas.drawArc(arcRect, -90, 360f * drawProgress / MAX_PROGRESS, false, arcPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = cy - (fm.ascent + fm.descent) / 2;
            canvas.drawText(Math.round(drawProgress) + "%", cx, baseline, textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Animators hold the view; end them when it leaves the window.
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        spinning = false;
        if (progressAnimator != null) {
            progressAnimator.end();
            progressAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
