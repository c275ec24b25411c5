package com.valvovik.football.util;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * Auto-play for a video list: when scrolling stops, the first fully shown player whose centre
 * lies in the band [rangeTop, rangeBottom] (screen pixels) starts; a playing video that leaves
 * the band while scrolling is released.
 */
public class ScrollCalculatorHelper {

    /**
     * Delay before auto-play, so a quick fling does not start and stop videos.
     */
    private static final long PLAY_DELAY = 400;

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int visibleCount;
    private final Handler playHandler = new Handler(Looper.getMainLooper());
    private PlayRunnable runnable;

    /**
     * @param playId      id of the Jzvd player inside each list item
     * @param rangeTop    top of the play band on screen, in px
     * @param rangeBottom bottom of the play band on screen, in px
     */
    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        } else if (runnable != null) {
            // Scrolling again: a pending start is dropped.
            playHandler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        visibleCount = visibleItemCount;
        // A list video that left the band stops playing.
        Jzvd current = JzvdMgr.getCurrentJzvd();
        if (current != null && current.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN
                && isInList(view, current) && !isInPlayRange(current)) {
            Jzvd.releaseAllVideos();
        }
    }

    private void playVideo(RecyclerView view) {
        if (view == null) {
            return;
        }
        Jzvd player = null;
        // visibleCount is last - first, so the visible children are 0..visibleCount.
        int count = Math.min(view.getChildCount(), visibleCount + 1);
        for (int i = 0; i < count; i++) {
            View child = view.getChildAt(i);
            if (child == null) {
                continue;
            }
            View found = child.findViewById(playId);
            if (!(found instanceof Jzvd)) {
                continue;
            }
            Jzvd candidate = (Jzvd) found;
            Rect rect = new Rect();
            candidate.getLocalVisibleRect(rect);
            boolean fullyShown = rect.top == 0 && rect.bottom == candidate.getHeight();
            if (fullyShown && isInPlayRange(candidate)) {
                player = candidate;
                break;
            }
        }
        if (player == null) {
            return;
        }
        boolean needPlay = player.currentState == Jzvd.CURRENT_STATE_NORMAL
                || player.currentState == Jzvd.CURRENT_STATE_ERROR;
        if (!needPlay) {
            return;
        }
        if (runnable != null) {
            playHandler.removeCallbacks(runnable);
        }
        runnable = new PlayRunnable(player);
        playHandler.postDelayed(runnable, PLAY_DELAY);
    }

    private boolean isInPlayRange(View player) {
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        int center = location[1] + player.getHeight() / 2;
        return center >= rangeTop && center <= rangeBottom;
    }

    private boolean isInList(RecyclerView view, View player) {
        View parent = player;
        while (parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
            if (parent == view) {
                return true;
            }
        }
        return false;
    }

    private class PlayRunnable implements Runnable {

        private final Jzvd player;

        PlayRunnable(Jzvd player) {
            this.player = player;
        }

        @Override
        public void run() {
            runnable = null;
            // Still on screen and in the band after the delay?
            if (player.getWindowToken() == null || !isInPlayRange(player)) {
                return;
            }
            if (player.currentState != Jzvd.CURRENT_STATE_NORMAL
                    && player.currentState != Jzvd.CURRENT_STATE_ERROR) {
                return;
            }
            if (player.jzDataSource == null || player.jzDataSource.getCurrentUrl() == null) {
                return;
            }
            String url = player.jzDataSource.getCurrentUrl().toString();
            boolean local = url.startsWith("file") || url.startsWith("/");
            // Same rule as a tap on the start button: on mobile data the player asks first.
            if (!local && !JZUtils.isWifiConnected(player.getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                player.showWifiDialog();
            } else {
                player.startVideo();
            }
        }
    }
}
