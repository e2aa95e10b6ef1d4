/*
 * Exposes the single ImageView ivLabel of item_image_label. Static factories inflate the layout or
 * wrap an existing view of it. The short overloads supply DataBindingUtil.getDefaultComponent(),
 * and the deprecated ones take any component object and call ViewDataBinding, whose result is cast
 * to this type.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

/**
 * Holds the views of item_image_label.
 */
public abstract class ItemImageLabelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLabel;

    /**
     * ivLabel is stored as passed and is never reassigned.
     */
    protected ItemImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLabel = ivLabel;
    }

    @NonNull
    public static ItemImageLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemImageLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_label, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root has no layout params from a container until it
     * is added to one.
     */
    @NonNull
    public static ItemImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemImageLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_label, null, false, component);
    }

    public static ItemImageLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the component is an untyped Object here and is handed on unchanged.
     */
    @Deprecated
    public static ItemImageLabelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemImageLabelBinding)bind(component, view, R.layout.item_image_label);
    }
}
