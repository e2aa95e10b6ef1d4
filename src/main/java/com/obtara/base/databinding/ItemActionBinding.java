/*
 * Exposes the action name text and the divider view named line of item_action. Static inflate and
 * bind factories resolve to the concrete binding for that layout. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, so both
 * paths build the same kind of object.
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
 * Holds the views of item_action.
 */
public abstract class ItemActionBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionName;
    @NonNull
    public final View line;

    /**
     * The count passed up is the number of observed fields, and the concrete binding passes 0.
     */
    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionName,
            View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionName = actionName;
        this.line = line;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the item stays detached. With
     * true, the inflated item is added to root at once.
     */
    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_action, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_action, null, false, component);
    }

    /**
     * Use this on a view already inflated from item_action; the result uses the default component.
     */
    public static ItemActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemActionBinding)bind(component, view, R.layout.item_action);
    }
}
