/*
 * Exposes the photo select dialog's three text options as final fields and provides static inflate
 * and bind calls for R.layout.dialog_photo_select. The short forms supply DataBindingUtil's
 * default component and delegate to the deprecated forms. Those forward to ViewDataBinding, which
 * creates the concrete binding for this layout.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

/**
 * Holds the views of dialog_photo_select.
 */
public abstract class DialogPhotoSelectBinding extends ViewDataBinding {
    /**
     * All three fields are TextView. The subclass fills them from slots 3, 2 and 1 in that order,
     * the reverse of their order in the layout.
     */
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvChoosePhoto;
    @NonNull
    public final TextView tvTakePhoto;

    /**
     * Stores the views the subclass has already found, without any lookup of its own.
     */
    protected DialogPhotoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel,
            TextView tvChoosePhoto,
            TextView tvTakePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvChoosePhoto = tvChoosePhoto;
        this.tvTakePhoto = tvTakePhoto;
    }

    @NonNull
    public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false a given parent only lends layout params; with true the root is
        // added to it.
        return (DialogPhotoSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_photo_select, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the XML root's layout_ attributes resolve only once the caller
        // adds the view to a container.
        return (DialogPhotoSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_photo_select, null, false, component);
    }

    public static DialogPhotoSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPhotoSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_photo_select inflation; the result is cast to this
        // type.
        return (DialogPhotoSelectBinding)bind(component, view, R.layout.dialog_photo_select);
    }
}
