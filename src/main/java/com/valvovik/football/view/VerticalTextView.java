package com.valvovik.football.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * TextView that writes its text top to bottom, one character under the other. When the height
 * does not fit all characters, further columns follow to the right. Text colour and size come from
 * the usual TextView attributes.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String getTextString() {
        CharSequence text = getText();
        return text == null ? "" : text.toString();
    }

    private int getCharHeight() {
        Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    private int getCharWidth(String text) {
        TextPaint paint = getPaint();
        float max = 0;
        for (int i = 0; i < text.length(); i++) {
            max = Math.max(max, paint.measureText(text, i, i + 1));
        }
        return (int) Math.ceil(max);
    }

    /**
     * Characters per column for the given inner height; at least one.
     */
    private int getRowsPerColumn(int innerHeight, int count) {
        int charHeight = getCharHeight();
        if (innerHeight <= 0 || charHeight <= 0) {
            return Math.max(count, 1);
        }
        return Math.max(1, Math.min(count, innerHeight / charHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // TextView still builds its own layout, which its other methods rely on; only the size
        // is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String text = getTextString();
        int count = text.length();
        int charHeight = getCharHeight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int paddingH = getPaddingLeft() + getPaddingRight();

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int rows = heightMode == MeasureSpec.UNSPECIFIED
                ? Math.max(count, 1) : getRowsPerColumn(heightSize - paddingV, count);
        int columns = count == 0 ? 0 : (count + rows - 1) / rows;

        int wantHeight = Math.min(count, rows) * charHeight + paddingV;
        int wantWidth = columns * getCharWidth(text) + paddingH;
        wantHeight = Math.max(wantHeight, getSuggestedMinimumHeight());
        wantWidth = Math.max(wantWidth, getSuggestedMinimumWidth());
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The vertical size depends on the character count, which TextView does not re-measure
        // for a fixed width.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getTextString();
        int count = text.length();
        if (count == 0) {
            return;
        }
        // A copy, so the centred alignment does not leak into TextView's own paint.
        TextPaint paint = new TextPaint(getPaint());
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        paint.setTextAlign(Paint.Align.CENTER);

        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int charHeight = getCharHeight();
        int charWidth = getCharWidth(text);
        int rows = getRowsPerColumn(innerHeight, count);
        int columns = (count + rows - 1) / rows;

        // The block of columns and of characters is placed by the view's gravity.
        int blockWidth = columns * charWidth;
        int blockHeight = Math.min(count, rows) * charHeight;
        int gravity = Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection());
        int startX = getPaddingLeft();
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            startX += (innerWidth - blockWidth) / 2;
        } else if (horizontal == Gravity.RIGHT) {
            startX += innerWidth - blockWidth;
        }
        int startY = getPaddingTop();
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.CENTER_VERTICAL) {
            startY += (innerHeight - blockHeight) / 2;
        } else if (vertical == Gravity.BOTTOM) {
            startY += innerHeight - blockHeight;
        }

        int ascent = paint.getFontMetricsInt().ascent;
        for (int i = 0; i < count; i++) {
            int column = i / rows;
            int row = i % rows;
            float x = startX + column * charWidth + charWidth / 2f;
            float y = startY + row * charHeight - ascent;
            canvas.drawText(text, i, i + 1, x, y, paint);
        }
    }
}
