package com.valvovik.football.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Drag-to-delete for a view in a list or grid. attach() makes a long press on the view pick up a
 * picture of it, which follows the finger over the whole window; a delete bar shows at the bottom
 * of the window, and letting go over the bar calls Callback.onDelete. This view is the full-window
 * layer drawn during the drag.
 */
public class DragDeleteView extends View {
    private static final int BAR_COLOR = Color.parseColor("#B3FF4B4B");
    private static final int BAR_ACTIVE_COLOR = Color.parseColor("#FFFF3030");
    private static final float DRAG_SCALE = 1.1f;

    private Paint barPaint;
    private Paint textPaint;
    private Paint bitmapPaint;
    private float barHeight;

    private Bitmap dragBitmap;
    /**
     * Finger position inside the picked-up view, so the picture keeps its grip point.
     */
    private float grabX;
    private float grabY;
    /**
     * Finger position in this layer.
     */
    private float touchX;
    private float touchY;
    private boolean overBar;

    public DragDeleteView(Context context) {
        super(context);
        init();
    }

    public DragDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        bitmapPaint.setAlpha(200);
    }

    /**
     * Makes a long press on the view start a drag-to-delete; the callback hears a drop on the
     * delete bar. A later attach on the same view replaces the callback. A short tap still clicks
     * the view.
     */
    public static void attach(View view, Callback callback) {
        view.setOnTouchListener(new DragTouchListener(callback));
    }

    public interface Callback {
        void onDelete();
    }

    private void moveTo(float rawX, float rawY) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        touchX = rawX - location[0];
        touchY = rawY - location[1];
        overBar = touchY >= getHeight() - barHeight;
        invalidate();
    }

    private boolean isOverBar() {
        return overBar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barTop = getHeight() - barHeight;
        barPaint.setColor(overBar ? BAR_ACTIVE_COLOR : BAR_COLOR);
        canvas.drawRect(0, barTop, getWidth(), getHeight(), barPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(overBar ? "松手即可删除" : "拖到此处删除", getWidth() / 2f,
                barTop + barHeight / 2 - (fm.ascent + fm.descent) / 2, textPaint);
        if (dragBitmap != null) {
            canvas.save();
            canvas.translate(touchX - grabX * DRAG_SCALE, touchY - grabY * DRAG_SCALE);
            canvas.scale(DRAG_SCALE, DRAG_SCALE);
            canvas.drawBitmap(dragBitmap, 0, 0, bitmapPaint);
            canvas.restore();
        }
    }

    /**
     * Touch handling for an attached view: waits for a long press, then runs the drag.
     */
    private static class DragTouchListener implements OnTouchListener {
        private final Callback callback;
        private DragDeleteView layer;
        private View target;
        private float downRawX;
        private float downRawY;
        private float downX;
        private float downY;
        private float lastRawX;
        private float lastRawY;
        private boolean pressPending;

        private final Runnable startDrag = new Runnable() {
            @Override
            public void run() {
                pressPending = false;
                startDrag();
            }
        };

        DragTouchListener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    target = v;
                    downRawX = lastRawX = event.getRawX();
                    downRawY = lastRawY = event.getRawY();
                    downX = event.getX();
                    downY = event.getY();
                    pressPending = true;
                    v.postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                    return true;
                case MotionEvent.ACTION_MOVE:
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    if (layer != null) {
                        layer.moveTo(lastRawX, lastRawY);
                    } else if (pressPending) {
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (Math.abs(lastRawX - downRawX) > slop || Math.abs(lastRawY - downRawY) > slop) {
                            // The finger moved before the long press: no drag, and no click.
                            cancelPress(v);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (layer != null) {
                        boolean delete = layer.isOverBar();
                        endDrag();
                        if (delete && callback != null) {
                            callback.onDelete();
                        }
                    } else if (pressPending) {
                        cancelPress(v);
                        v.performClick();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    cancelPress(v);
                    endDrag();
                    return true;
                default:
                    return true;
            }
        }

        private void cancelPress(View v) {
            pressPending = false;
            v.removeCallbacks(startDrag);
        }

        private void startDrag() {
            View view = target;
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0
                    || !(view.getRootView() instanceof ViewGroup)) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));

            ViewGroup root = (ViewGroup) view.getRootView();
            layer = new DragDeleteView(view.getContext());
            layer.dragBitmap = bitmap;
            layer.grabX = downX;
            layer.grabY = downY;
            root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The layer is not laid out yet, so its first position is taken from the root.
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            layer.touchX = lastRawX - location[0];
            layer.touchY = lastRawY - location[1];

            // Keep the list from taking over the gesture while dragging.
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            view.setAlpha(0.3f);
        }

        private void endDrag() {
            if (layer == null) {
                return;
            }
            if (layer.getParent() instanceof ViewGroup) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
            if (layer.dragBitmap != null) {
                layer.dragBitmap.recycle();
                layer.dragBitmap = null;
            }
            layer = null;
            if (target != null) {
                target.setAlpha(1f);
            }
        }
    }
}
