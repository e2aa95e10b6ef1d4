/*
 * Gives typed access to the views of the activity_commom_web layout, a FrameLayout and a
 * CustomTitleView, each held in a final field set once by the constructor. An instance comes
 * either from one of the static inflate overloads, which inflate the layout, or from bind, which
 * wraps a view that already holds it. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * cast the ViewDataBinding result to this type. The concrete subclass supplies the view
 * references, and this abstract type keeps no other state.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;
import com.obtara.widget.CustomTitleView;

public abstract class ActivityCommomWebBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CustomTitleView titleBar;

    protected ActivityCommomWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, CustomTitleView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityCommomWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so both overloads share one inflation
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommomWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return (ActivityCommomWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_commom_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommomWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommomWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree that is not attached to anything,
        // and the caller must place it.
        return (ActivityCommomWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_commom_web, null, false, component);
    }

    public static ActivityCommomWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommomWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an existing view against R.layout.activity_commom_web and casts
        // it to this type.
        return (ActivityCommomWebBinding)bind(component, view, R.layout.activity_commom_web);
    }
}
