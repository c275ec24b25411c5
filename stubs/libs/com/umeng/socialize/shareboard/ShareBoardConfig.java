// Stand-in for com.umeng.socialize.shareboard.ShareBoardConfig of the Umeng share SDK (not
// served): the look of Umeng's own share board (colours are ARGB ints).
package com.umeng.socialize.shareboard;

/**
 * Setters only store their values, and nothing here reads them, so they change no share board,
 * unlike Umeng's, which draws its board from this config.
 */
public class ShareBoardConfig {

    public static final int BG_SHAPE_CIRCULAR = 1;

    private String titleText;
    private int titleTextColor;
    private int shareboardBackgroundColor;
    private int menuItemBackgroundShape;
    private int menuItemTextColor;
    private int cancelButtonBackground;
    private int cancelButtonTextColor;
    private String cancelButtonText;
    private boolean indicatorVisibility = true;

    public ShareBoardConfig setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.shareboardBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int color) {
        this.menuItemTextColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonBackground(int color) {
        this.cancelButtonBackground = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonTextColor(int color) {
        this.cancelButtonTextColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        this.cancelButtonText = text;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisibility = visible;
        return this;
    }
}
