package com.valvovik.football.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Closing animation for the drag-to-close viewers.
 */
public class DragUtil {

    private static final long CLOSE_DURATION = 250;

    /**
     * Used where no shared-element transition back to the list exists: the view shrinks around
     * its centre and fades out, then the listener is told (e.g. to finish the activity).
     */
    public static void closeNotSupportTransition(View view, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(CLOSE_DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
