/*
 * Exposes three views of item_share: the LinearLayout actionLayout, the ImageView shareIcon and
 * the TextView shareName. Static factories either inflate the layout with an optional parent or
 * wrap a view that already shows it. Each short form routes through its deprecated counterpart
 * with the default component. ViewDataBinding.inflateInternal or bind then picks the concrete
 * class for R.layout.item_share.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

/**
 * Holds the views of item_share.
 */
public abstract class ItemShareBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView shareName;

    /**
     * In the concrete binding, actionLayout is the same view as the layout's root.
     */
    protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionLayout,
            ImageView shareIcon,
            TextView shareName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.shareIcon = shareIcon;
        this.shareName = shareName;
    }

    /**
     * The parent root may be null. In that case attachToRoot has no effect and the item is
     * returned detached.
     */
    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share, null, false, component);
    }

    /**
     * The view passed must belong to an item_share layout for the cast to hold.
     */
    public static ItemShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShareBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShareBinding)bind(component, view, R.layout.item_share);
    }
}
