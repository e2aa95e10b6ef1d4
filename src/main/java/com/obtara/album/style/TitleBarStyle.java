/*
 * A plain mutable holder for the settings of two title bars: two boolean switches, and four ints
 * split by name between the main title and the preview's title. Setters store values unchecked and
 * getters return them.
 */
package com.obtara.album.style;

/**
 * The look of the picker's and the preview's title bars. Values left at 0 keep the picker's own.
 */
public class TitleBarStyle {
    /**
     * Both flags start false; a caller sets true to turn either on.
     */
    private boolean isHideCancelButton;
    private boolean isAlbumTitleRelativeLeft;
    /**
     * The first two ints belong to the main title and the last two to the preview's, as their
     * names split them. All four start at 0.
     */
    private int titleDrawableRightResource;
    private int titleTextColor;
    private int previewTitleLeftBackResource;
    private int previewTitleBackgroundColor;

    public boolean isHideCancelButton() {
        return isHideCancelButton;
    }

    /**
     * Boolean setters drop the is prefix that the getters keep, the usual bean naming.
     */
    public void setHideCancelButton(boolean hideCancelButton) {
        isHideCancelButton = hideCancelButton;
    }

    public boolean isAlbumTitleRelativeLeft() {
        return isAlbumTitleRelativeLeft;
    }

    public void setAlbumTitleRelativeLeft(boolean albumTitleRelativeLeft) {
        isAlbumTitleRelativeLeft = albumTitleRelativeLeft;
    }

    public int getTitleDrawableRightResource() {
        return titleDrawableRightResource;
    }

    public void setTitleDrawableRightResource(int titleDrawableRightResource) {
        this.titleDrawableRightResource = titleDrawableRightResource;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getPreviewTitleLeftBackResource() {
        return previewTitleLeftBackResource;
    }

    public void setPreviewTitleLeftBackResource(int previewTitleLeftBackResource) {
        this.previewTitleLeftBackResource = previewTitleLeftBackResource;
    }

    public int getPreviewTitleBackgroundColor() {
        return previewTitleBackgroundColor;
    }

    public void setPreviewTitleBackgroundColor(int previewTitleBackgroundColor) {
        this.previewTitleBackgroundColor = previewTitleBackgroundColor;
    }
}
