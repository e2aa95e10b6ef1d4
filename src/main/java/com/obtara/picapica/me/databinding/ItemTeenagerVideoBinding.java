/*
 * Exposes the two ImageViews and the TextView of item_teenager_video, together with the
 * TeenMaterialBean model. Callers get an instance from inflate, with or without a parent, or from
 * bind on an existing view. Every path resolves to R.layout.item_teenager_video and, unless a
 * component is given, uses DataBindingUtil's default component. The abstract setModel is where a
 * subclass records the model and triggers a rebind.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.bean.TeenMaterialBean;
import com.obtara.picapica.me.R;

/**
 * Holds the views of item_teenager_video, bound to its model (TeenMaterialBean).
 */
public abstract class ItemTeenagerVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only the subclass's setModel writes this field. getModel returns it unchanged, possibly
     * null.
     */
    @Bindable
    protected TeenMaterialBean mModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views arrive already cast by the
     * subclass, in this parameter order.
     */
    protected ItemTeenagerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover,
            ImageView ivPlay,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable TeenMaterialBean model);

    @Nullable
    public TeenMaterialBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemTeenagerVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTeenagerVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, LayoutInflater ignores attachToRoot and returns the tree without a
        // parent.
        return (ItemTeenagerVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_teenager_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTeenagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTeenagerVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ItemTeenagerVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_teenager_video, null, false, component);
    }

    public static ItemTeenagerVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeenagerVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_teenager_video tree, or the cast of the returned
        // binding fails.
        return (ItemTeenagerVideoBinding)bind(component, view, R.layout.item_teenager_video);
    }
}
