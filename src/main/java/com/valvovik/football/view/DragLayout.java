/*
 * Turns a mainly downward single-finger drag into a close gesture for the whole container.
 * onInterceptTouchEvent takes the gesture away from a child once the finger passes the slop
 * downwards, and onTouchEvent starts it itself when no child took the down. Both share downX,
 * downY and dragging, which reset on each down. applyDrag moves and scales every child by the same
 * amounts, and restore animates them back.
 */
package com.valvovik.football.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Drag-to-close container of the full-screen viewers (ImageViewActivity, LookPhotoOrVideoActivity).
 * A downward drag moves the content with the finger and, while drag scale is on, shrinks it.
 * Releasing past a quarter of the height closes the screen through the activity's onBackPressed,
 * so the screen's own closing rules apply; a shorter drag puts the content back.
 */
public class DragLayout extends FrameLayout {

    /**
     * Share of the height a release must pass to close: on a 2000 px tall layout, more than 500
     * px.
     */
    private static final float CLOSE_FRACTION = 0.25f;
    /**
     * Smallest scale, reached when the drag equals the full height.
     */
    private static final float MIN_SCALE = 0.5f;
    private static final long RESTORE_DURATION = 200;

    private final int touchSlop;
    private boolean dragScale = true;
    private boolean dragging;
    private float downX;
    private float downY;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Whether a drag also shrinks the content (on for the item the viewer was opened with).
     */
    public void setDragScale(boolean dragScale) {
        this.dragScale = dragScale;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragStart(ev)) {
                    dragging = true;
                    // Returning true sends the rest of the gesture to onTouchEvent, and the child
                    // that had it gets a cancel.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                // Claiming the down keeps the later moves coming here when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isDragStart(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // Upward travel past the down point clamps to 0, so the content never moves
                    // above its place.
                    applyDrag(Math.max(0f, ev.getRawY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float dy = ev.getRawY() - downY;
                    Activity activity = findActivity(getContext());
                    // Only a real up closes; a cancel, a short drag or a context with no activity
                    // puts the content back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() * CLOSE_FRACTION
                            && activity != null) {
                        activity.onBackPressed();
                    } else {
                        restore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A single finger moving mainly downwards by more than the touch slop.
     */
    private boolean isDragStart(MotionEvent ev) {
        if (ev.getPointerCount() != 1) {
            return false;
        }
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        // With a slop of 24 px, dy 30 and dx 10 start a drag, while dy 30 and dx 20 do not.
        return dy > touchSlop && dy > Math.abs(dx) * 2;
    }

    private void applyDrag(float dy) {
        // With scale on, a 500 px drag on a 1000 px layout gives 1 - 0.5 * 0.5 = 0.75; a zero
        // height keeps scale 1.
        float fraction = getHeight() > 0 ? Math.min(1f, dy / getHeight()) : 0f;
        float scale = dragScale ? 1f - fraction * (1f - MIN_SCALE) : 1f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(dy);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private void restore() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(RESTORE_DURATION).start();
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity turns up, and gives null when none does.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
