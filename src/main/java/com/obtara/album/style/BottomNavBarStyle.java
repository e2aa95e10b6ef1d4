/*
 * A plain mutable holder for the bottom bar's settings: each setter stores its argument as given,
 * and each getter returns it, with no checks or conversion. The object is shared by reference, so
 * changes made after it is handed over are seen by later reads.
 */
package com.obtara.album.style;

/**
 * The look of the picker's bottom bar (its preview button). Values left at 0 keep the picker's own.
 */
public class BottomNavBarStyle {
    private int bottomPreviewNarBarBackgroundColor;
    /**
     * Text values are held as ints, not strings, so a caller passes an identifier rather than the
     * words themselves.
     */
    private int bottomPreviewNormalText;
    private int bottomPreviewNormalTextColor;
    private int bottomPreviewNormalTextSize;
    /**
     * The only field that starts on: count tips show unless turned off, while every other value
     * here starts at 0.
     */
    private boolean isCompleteCountTips = true;
    private int bottomPreviewSelectText;
    private int bottomPreviewSelectTextColor;

    public int getBottomPreviewNarBarBackgroundColor() {
        return bottomPreviewNarBarBackgroundColor;
    }

    public void setBottomPreviewNarBarBackgroundColor(int color) {
        this.bottomPreviewNarBarBackgroundColor = color;
    }

    public int getBottomPreviewNormalText() {
        return bottomPreviewNormalText;
    }

    public void setBottomPreviewNormalText(int bottomPreviewNormalText) {
        this.bottomPreviewNormalText = bottomPreviewNormalText;
    }

    public int getBottomPreviewNormalTextColor() {
        return bottomPreviewNormalTextColor;
    }

    public void setBottomPreviewNormalTextColor(int bottomPreviewNormalTextColor) {
        this.bottomPreviewNormalTextColor = bottomPreviewNormalTextColor;
    }

    public int getBottomPreviewNormalTextSize() {
        return bottomPreviewNormalTextSize;
    }

    public void setBottomPreviewNormalTextSize(int bottomPreviewNormalTextSize) {
        this.bottomPreviewNormalTextSize = bottomPreviewNormalTextSize;
    }

    public boolean isCompleteCountTips() {
        return isCompleteCountTips;
    }

    /**
     * The boolean setter drops the is prefix that the getter keeps, the usual bean naming for a
     * boolean field.
     */
    public void setCompleteCountTips(boolean completeCountTips) {
        isCompleteCountTips = completeCountTips;
    }

    public int getBottomPreviewSelectText() {
        return bottomPreviewSelectText;
    }

    public void setBottomPreviewSelectText(int bottomPreviewSelectText) {
        this.bottomPreviewSelectText = bottomPreviewSelectText;
    }

    public int getBottomPreviewSelectTextColor() {
        return bottomPreviewSelectTextColor;
    }

    public void setBottomPreviewSelectTextColor(int bottomPreviewSelectTextColor) {
        this.bottomPreviewSelectTextColor = bottomPreviewSelectTextColor;
    }
}
