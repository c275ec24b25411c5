/*
 * A custom view that draws a heart icon and an optional text to its right, centred together, in
 * one colour chosen by the liked state. Sizes are converted from dp/sp to pixels once in init and
 * reused by onMeasure and onDraw. A tap runs performClick, which flips the state, redraws and then
 * calls the listener's liked or unLiked. setLiked and setFavorText only change what is drawn;
 * setFavorText also asks for a new layout, because the text width is part of the measured width.
 */
package com.valvovik.football.view.favor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Like button: a heart (filled when liked, outlined when not) followed by the like count text.
 * A tap switches the state and tells the OnLikeListener; setLiked changes the state silently.
 */
public class LikeButton extends View {
    /**
     * The heart and the text both take this colour when liked, and UNLIKED_COLOR otherwise.
     */
    private static final int LIKED_COLOR = Color.parseColor("#FF4B5A");
    private static final int UNLIKED_COLOR = Color.parseColor("#8C9BB0");

    private Paint heartPaint;
    private Paint textPaint;
    private final Path heartPath = new Path();
    /**
     * Pixel sizes, set in init: the heart's square side, and the space between the heart and the
     * text.
     */
    private float iconSize;
    private float gap;

    private boolean liked;
    private String favorText = "";
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        super(context);
        init();
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converted with the display metrics, so the icon is 18 dp on any screen density, e.g. 36
        // px at density 2.
        iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        heartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke width is also the inset that buildHeart applies, so the outline stays inside
        // the icon square.
        heartPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        // Without this the view would not take taps, and performClick would not run on a tap.
        setClickable(true);
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    /**
     * Text after the heart, usually the like count; null shows nothing.
     */
    public void setFavorText(String favorText) {
        this.favorText = favorText == null ? "" : favorText;
        // The text width is part of the measured width, so a new text needs a new measure as well
        // as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener is called, so the listener is told about the new
        // state.
        liked = !liked;
        invalidate();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        // The base performClick also runs any OnClickListener and plays the click sound.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The gap counts only when there is text. With a 36 px icon, an 8 px gap and 30 px of
        // text, the wanted width is 74 px plus the horizontal padding.
        float textWidth = favorText.isEmpty() ? 0 : gap + textPaint.measureText(favorText);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        int wantWidth = (int) Math.ceil(iconSize + textWidth) + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) Math.ceil(Math.max(iconSize, textHeight)) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = liked ? LIKED_COLOR : UNLIKED_COLOR;
        float textWidth = favorText.isEmpty() ? 0 : gap + textPaint.measureText(favorText);
        float contentWidth = iconSize + textWidth;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The heart and the text are centred together in the view.
        float left = getPaddingLeft() + Math.max(0, (innerWidth - contentWidth) / 2);
        float cy = getPaddingTop() + innerHeight / 2f;

        heartPaint.setColor(color);
        // FILL_AND_STROKE gives a solid heart; STROKE draws only its outline.
        heartPaint.setStyle(liked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        buildHeart(left, cy - iconSize / 2, iconSize);
        canvas.drawPath(heartPath, heartPaint);

        if (!favorText.isEmpty()) {
            textPaint.setColor(color);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The baseline is moved so that the text's middle sits on cy. Ascent is negative: with
            // ascent -24 and descent 6, the baseline is cy + 9.
            canvas.drawText(favorText, left + iconSize + gap, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    /**
     * A heart in the square with the given top-left corner and side.
     */
    private void buildHeart(float x, float y, float size) {
        float inset = heartPaint.getStrokeWidth();
        x += inset;
        y += inset;
        float s = size - inset * 2;
        // The path is shared and rebuilt on every draw, so the previous heart must be cleared
        // first.
        heartPath.reset();
        // The path starts at the notch (centre, 30% down), curves over the left lobe down to the
        // tip at 95%, then comes up over the right lobe back to the notch.
        heartPath.moveTo(x + s / 2, y + s * 0.3f);
        heartPath.cubicTo(x + s * 0.5f, y, x, y, x, y + s * 0.32f);
        heartPath.cubicTo(x, y + s * 0.6f, x + s * 0.3f, y + s * 0.75f, x + s / 2, y + s * 0.95f);
        heartPath.cubicTo(x + s * 0.7f, y + s * 0.75f, x + s, y + s * 0.6f, x + s, y + s * 0.32f);
        heartPath.cubicTo(x + s, y, x + s * 0.5f, y, x + s / 2, y + s * 0.3f);
        heartPath.close();
    }
}
