/*
 * Exposes the divider view line and the RecyclerView shareRv of item_share_group, and provides
 * static inflate and bind factories for that layout. The inflate forms differ only in whether a
 * parent and a component are given. All forms end in ViewDataBinding with
 * R.layout.item_share_group, and the result is cast to this class.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.base.R;

/**
 * Holds the views of item_share_group.
 */
public abstract class ItemShareGroupBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView shareRv;

    /**
     * Parameters come in field order, line before shareRv, which differs from their slot numbers
     * in the concrete binding.
     */
    protected ItemShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View line,
            RecyclerView shareRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.shareRv = shareRv;
    }

    @NonNull
    public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemShareGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share_group, root, attachToRoot, component);
    }

    /**
     * Equivalent to inflate(inflater, null, false), so the result is never attached.
     */
    @NonNull
    public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemShareGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share_group, null, false, component);
    }

    public static ItemShareGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own component; bind(View) supplies the default one.
     */
    @Deprecated
    public static ItemShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShareGroupBinding)bind(component, view, R.layout.item_share_group);
    }
}
