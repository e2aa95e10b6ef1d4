/*
 * Groups the title-bar, grid and bottom-bar styles. Each getter creates its block on first read,
 * so callers never get null and can set fields straight through the returned object.
 */
package com.obtara.album.style;

/**
 * The three style blocks a picker is given; an unset block is a default one.
 */
public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle;
    private SelectMainStyle selectMainStyle;
    private BottomNavBarStyle bottomBarStyle;

    public TitleBarStyle getTitleBarStyle() {
        // A block read before any set is a fresh default, and later reads keep sharing that same
        // object. Setting a block to null makes the next read create a new default.
        if (titleBarStyle == null) titleBarStyle = new TitleBarStyle();
        return titleBarStyle;
    }

    public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
    }

    public SelectMainStyle getSelectMainStyle() {
        if (selectMainStyle == null) selectMainStyle = new SelectMainStyle();
        return selectMainStyle;
    }

    public void setSelectMainStyle(SelectMainStyle selectMainStyle) {
        this.selectMainStyle = selectMainStyle;
    }

    public BottomNavBarStyle getBottomBarStyle() {
        if (bottomBarStyle == null) bottomBarStyle = new BottomNavBarStyle();
        return bottomBarStyle;
    }

    public void setBottomBarStyle(BottomNavBarStyle bottomBarStyle) {
        this.bottomBarStyle = bottomBarStyle;
    }
}
