/*
 * A plain mutable holder for the main grid screen's settings: the status bar, the list background,
 * the selection mark in its normal and selected states, the preview's mark and gallery, and a few
 * layout flags. Setters store exactly what they are given and getters return it. Nothing here
 * validates or applies a value.
 */
package com.obtara.album.style;

/**
 * The look of the picker's grid, its selection marks and its complete button. Resource values
 * and colours left at 0 keep the picker's own.
 */
public class SelectMainStyle {
    /**
     * Because 0 means unset, fully transparent black (ARGB 0) can't be asked for through this or
     * any other colour field here.
     */
    private int statusBarColor;
    /**
     * Independent of statusBarColor, so either can be set without the other.
     */
    private boolean isDarkStatusBarBlack;
    private int mainListBackgroundColor;
    /**
     * These three flags start false, so the number style and the preview gallery stay off unless
     * turned on.
     */
    private boolean isSelectNumberStyle;
    private boolean isPreviewSelectNumberStyle;
    private boolean isPreviewDisplaySelectGallery;
    /**
     * Two separate backgrounds, one for the grid's mark and one for the preview's, so changing one
     * leaves the other alone.
     */
    private int selectBackground;
    private int previewSelectBackground;
    /**
     * This field and the next two form one group (background resources, text, text colour) for the
     * mark's normal state. The three after them form the matching group for its selected state.
     */
    private int selectNormalBackgroundResources;
    private int selectNormalText;
    private int selectNormalTextColor;
    private int selectBackgroundResources;
    private int selectText;
    private int selectTextColor;
    /**
     * Settings for the preview gallery's items. The size is a plain int with no unit fixed here.
     */
    private int adapterPreviewGalleryBackgroundResource;
    private int adapterPreviewGalleryItemSize;
    /**
     * The preview's own mark text, size, colour and right margin, kept apart from the grid's
     * selectText group above.
     */
    private int previewSelectText;
    private int previewSelectTextSize;
    private int previewSelectTextColor;
    private int previewSelectMarginRight;
    /**
     * Two position flags, both false until set.
     */
    private boolean isCompleteSelectRelativeTop;
    private boolean isPreviewSelectRelativeBottom;
    /**
     * The only field that starts true, so an untouched style keeps item edges included, and only
     * an explicit false turns them off.
     */
    private boolean isAdapterItemIncludeEdge = true;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public boolean isDarkStatusBarBlack() {
        return isDarkStatusBarBlack;
    }

    /**
     * As elsewhere in this class, boolean setters drop the is prefix that their getters keep.
     */
    public void setDarkStatusBarBlack(boolean darkStatusBarBlack) {
        isDarkStatusBarBlack = darkStatusBarBlack;
    }

    public int getMainListBackgroundColor() {
        return mainListBackgroundColor;
    }

    public void setMainListBackgroundColor(int mainListBackgroundColor) {
        this.mainListBackgroundColor = mainListBackgroundColor;
    }

    public boolean isSelectNumberStyle() {
        return isSelectNumberStyle;
    }

    public void setSelectNumberStyle(boolean selectNumberStyle) {
        isSelectNumberStyle = selectNumberStyle;
    }

    public boolean isPreviewSelectNumberStyle() {
        return isPreviewSelectNumberStyle;
    }

    public void setPreviewSelectNumberStyle(boolean previewSelectNumberStyle) {
        isPreviewSelectNumberStyle = previewSelectNumberStyle;
    }

    public boolean isPreviewDisplaySelectGallery() {
        return isPreviewDisplaySelectGallery;
    }

    public void setPreviewDisplaySelectGallery(boolean previewDisplaySelectGallery) {
        isPreviewDisplaySelectGallery = previewDisplaySelectGallery;
    }

    public int getSelectBackground() {
        return selectBackground;
    }

    public void setSelectBackground(int selectBackground) {
        this.selectBackground = selectBackground;
    }

    public int getPreviewSelectBackground() {
        return previewSelectBackground;
    }

    public void setPreviewSelectBackground(int previewSelectBackground) {
        this.previewSelectBackground = previewSelectBackground;
    }

    public int getSelectNormalBackgroundResources() {
        return selectNormalBackgroundResources;
    }

    public void setSelectNormalBackgroundResources(int selectNormalBackgroundResources) {
        this.selectNormalBackgroundResources = selectNormalBackgroundResources;
    }

    public int getSelectNormalText() {
        return selectNormalText;
    }

    public void setSelectNormalText(int selectNormalText) {
        this.selectNormalText = selectNormalText;
    }

    public int getSelectNormalTextColor() {
        return selectNormalTextColor;
    }

    public void setSelectNormalTextColor(int selectNormalTextColor) {
        this.selectNormalTextColor = selectNormalTextColor;
    }

    public int getSelectBackgroundResources() {
        return selectBackgroundResources;
    }

    public void setSelectBackgroundResources(int selectBackgroundResources) {
        this.selectBackgroundResources = selectBackgroundResources;
    }

    public int getSelectText() {
        return selectText;
    }

    public void setSelectText(int selectText) {
        this.selectText = selectText;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public int getAdapterPreviewGalleryBackgroundResource() {
        return adapterPreviewGalleryBackgroundResource;
    }

    public void setAdapterPreviewGalleryBackgroundResource(int adapterPreviewGalleryBackgroundResource) {
        this.adapterPreviewGalleryBackgroundResource = adapterPreviewGalleryBackgroundResource;
    }

    public int getAdapterPreviewGalleryItemSize() {
        return adapterPreviewGalleryItemSize;
    }

    /**
     * Stored as given: a size of 0 reads back as 0 and is left to the reader to treat as unset.
     */
    public void setAdapterPreviewGalleryItemSize(int adapterPreviewGalleryItemSize) {
        this.adapterPreviewGalleryItemSize = adapterPreviewGalleryItemSize;
    }

    public int getPreviewSelectText() {
        return previewSelectText;
    }

    public void setPreviewSelectText(int previewSelectText) {
        this.previewSelectText = previewSelectText;
    }

    public int getPreviewSelectTextSize() {
        return previewSelectTextSize;
    }

    public void setPreviewSelectTextSize(int previewSelectTextSize) {
        this.previewSelectTextSize = previewSelectTextSize;
    }

    public int getPreviewSelectTextColor() {
        return previewSelectTextColor;
    }

    public void setPreviewSelectTextColor(int previewSelectTextColor) {
        this.previewSelectTextColor = previewSelectTextColor;
    }

    public int getPreviewSelectMarginRight() {
        return previewSelectMarginRight;
    }

    /**
     * Any int is accepted, negative included; nothing is clamped here.
     */
    public void setPreviewSelectMarginRight(int previewSelectMarginRight) {
        this.previewSelectMarginRight = previewSelectMarginRight;
    }

    public boolean isCompleteSelectRelativeTop() {
        return isCompleteSelectRelativeTop;
    }

    public void setCompleteSelectRelativeTop(boolean completeSelectRelativeTop) {
        isCompleteSelectRelativeTop = completeSelectRelativeTop;
    }

    public boolean isPreviewSelectRelativeBottom() {
        return isPreviewSelectRelativeBottom;
    }

    public void setPreviewSelectRelativeBottom(boolean previewSelectRelativeBottom) {
        isPreviewSelectRelativeBottom = previewSelectRelativeBottom;
    }

    public boolean isAdapterItemIncludeEdge() {
        return isAdapterItemIncludeEdge;
    }

    public void setAdapterItemIncludeEdge(boolean adapterItemIncludeEdge) {
        isAdapterItemIncludeEdge = adapterItemIncludeEdge;
    }
}
