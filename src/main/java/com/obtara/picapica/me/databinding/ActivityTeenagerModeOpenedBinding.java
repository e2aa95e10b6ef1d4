/*
 * Exposes the title TextView, the RecyclerView and the bottom button TextView of
 * activity_teenager_mode_opened as public final fields, filled once by the concrete subclass.
 * Static factories build the binding either by inflating R.layout.activity_teenager_mode_opened or
 * by wrapping an existing view from that layout. The component-free overloads pass
 * DataBindingUtil's default component to the deprecated versions, which call ViewDataBinding.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.me.R;

/**
 * Holds the views of activity_teenager_mode_opened.
 */
public abstract class ActivityTeenagerModeOpenedBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomBtn;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters run in alphabetical field order, and the subclass supplies slots 3, 2 and 1 to
     * match, so bottomBtn, recyclerView and tvTitle must keep this order.
     */
    protected ActivityTeenagerModeOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomBtn,
            RecyclerView recyclerView,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityTeenagerModeOpenedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters and the view is not
        // added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeenagerModeOpenedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTeenagerModeOpenedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_teenager_mode_opened, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTeenagerModeOpenedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeenagerModeOpenedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the returned root view is detached until the caller adds it.
        return (ActivityTeenagerModeOpenedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_teenager_mode_opened, null, false, component);
    }

    public static ActivityTeenagerModeOpenedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeenagerModeOpenedBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from activity_teenager_mode_opened instead of
        // inflating another.
        return (ActivityTeenagerModeOpenedBinding)bind(component, view, R.layout.activity_teenager_mode_opened);
    }
}
