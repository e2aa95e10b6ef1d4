/*
 * Holds the five views of layout_settings_item, three ImageViews and two TextViews, and has no
 * model variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_settings_item, and bind attaches to a view that is already inflated. The
 * overloads without a component use DataBindingUtil's default component. Once a binding exists,
 * callers reach the views through its public final fields.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;

/**
 * Holds the views of layout_settings_item.
 */
public abstract class LayoutSettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivRightArrow;
    /**
     * Typed as ImageView, so callers get only ImageView methods on it.
     */
    @NonNull
    public final ImageView switchCompat;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvRightText;

    /**
     * The subclass constructor passes the views in already cast, in this parameter order.
     */
    protected LayoutSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iv,
            ImageView ivRightArrow,
            ImageView switchCompat,
            TextView tvContent,
            TextView tvRightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivRightArrow = ivRightArrow;
        this.switchCompat = switchCompat;
        this.tvContent = tvContent;
        this.tvRightText = tvRightText;
    }

    @NonNull
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root, attaching only when attachToRoot is
        // true, and returns the binding cast to this type.
        return (LayoutSettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_settings_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent, so the returned tree is detached.
        return (LayoutSettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_settings_item, null, false, component);
    }

    public static LayoutSettingsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout_settings_item tree, or the cast fails.
        return (LayoutSettingsItemBinding)bind(component, view, R.layout.layout_settings_item);
    }
}
