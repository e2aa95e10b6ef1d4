/*
 * Gathers the settings a CommonDialog reads when it builds and shows its window: size, placement,
 * animation, cancel behaviour, leak handling and the callbacks that inflate and wire its content.
 * bindingListener creates the content and stores its binding on the dialog, and
 * dataConvertListener then receives that binding. showDismissMap holds any number of show and
 * dismiss listeners and keeps them in insertion order, because it is a LinkedHashMap. Only some
 * fields have accessor methods; the others are read and written directly.
 */
package com.obtara.common.dialog.other;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.obtara.common.dialog.CommonDialog;
import com.obtara.common.dialog.listener.DataConvertListener;
import com.obtara.common.dialog.listener.DialogShowOrDismissListener;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * What a CommonDialog shows and how (its dialogOptions). Public fields with getters and setters, so
 * Kotlin callers may write either form ({@code unLeak = true}, {@code isUnLeak = true},
 * {@code setUnLeak(true)}). Sizes are in px.
 */
public class DialogOptions {
    /** The layout the binding listener inflates; the dialog itself only hands it back. */
    @LayoutRes
    public int layoutId;
    /** Window width; 0 leaves it wrap_content. */
    public int width;
    /** Window height; 0 leaves it wrap_content. */
    public int height;
    /** Screen width less fullHorizontalMargin on each side, in place of width. */
    public boolean fullHorizontal;
    /**
     * Margin in px left on each side when fullHorizontal is set; for example, a 1080 px screen
     * with 40 here gives a 1000 px wide window.
     */
    public int fullHorizontalMargin;
    /**
     * Defaults to the screen centre; with CENTER_BOTTOM, verticalMargin lifts the window that many
     * px off the bottom edge.
     */
    public DialogGravity gravity = DialogGravity.CENTER_CENTER;
    /** Offset from the screen edge that gravity puts the window against. */
    public int verticalMargin;
    /** Window enter/exit animation style; 0 keeps the theme's. */
    @StyleRes
    public int animStyle;
    /** Back (and anything else that cancels) closes the dialog; false also keeps outside taps from it. */
    public boolean outCancel = true;
    /** A tap outside the window closes the dialog. */
    public boolean touchCancel = true;
    /** Release the content binding (and the dialog's listeners) when the dialog's view goes away. */
    public boolean unLeak;
    /** Show with commitAllowingStateLoss, so that it also works after the host saved its state. */
    public boolean useCommitAllowingStateLoss;
    /** Inflates the content for (container, dialog), stores its binding on the dialog, returns its root. */
    public Function2<ViewGroup, CommonDialog, View> bindingListener;
    /**
     * Receives what bindingListener stored on the dialog, so it is useful only together with a
     * bindingListener that sets the binding.
     */
    public DataConvertListener dataConvertListener;
    /** Show/dismiss listeners by key; a new listener under a key replaces the old one. */
    public Map<String, DialogShowOrDismissListener> showDismissMap = new LinkedHashMap<>();

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isUnLeak() {
        return unLeak;
    }

    public void setUnLeak(boolean unLeak) {
        this.unLeak = unLeak;
    }

    public boolean isOutCancel() {
        return outCancel;
    }

    public void setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
    }

    public boolean isTouchCancel() {
        return touchCancel;
    }

    public void setTouchCancel(boolean touchCancel) {
        this.touchCancel = touchCancel;
    }

    /**
     * Kotlin sees this pair as the property bindingListener, typed (ViewGroup, CommonDialog) ->
     * View, so a lambda can be assigned to it directly.
     */
    public Function2<ViewGroup, CommonDialog, View> getBindingListener() {
        return bindingListener;
    }

    public void setBindingListener(Function2<ViewGroup, CommonDialog, View> bindingListener) {
        this.bindingListener = bindingListener;
    }

    public DataConvertListener getDataConvertListener() {
        return dataConvertListener;
    }

    public void setDataConvertListener(DataConvertListener dataConvertListener) {
        this.dataConvertListener = dataConvertListener;
    }
}
