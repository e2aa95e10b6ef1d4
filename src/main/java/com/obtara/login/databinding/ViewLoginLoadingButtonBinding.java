/*
 * Exposes the two views of view_login_loading_button, loadingIv and textTv, as public final fields
 * set once by the constructor. The static inflate and bind methods are the ways to obtain an
 * instance. The overloads without a component pass DataBindingUtil's default component to their
 * deprecated twins, which cast the library's result to this type.
 */
package com.obtara.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.R;

/**
 * Binding for view_login_loading_button, a merge layout that LoadingButton inflates into itself.
 */
public abstract class ViewLoginLoadingButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView loadingIv;

    @NonNull
    public final TextView textTv;

    /**
     * The views arrive already resolved: ViewLoginLoadingButtonBindingImpl supplies loadingIv from
     * slot 0 and textTv from slot 1.
     */
    protected ViewLoginLoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView loadingIv, TextView textTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIv = loadingIv;
        this.textTv = textTv;
    }

    @NonNull
    public static ViewLoginLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @NonNull
    @Deprecated
    public static ViewLoginLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // For a merge layout, as the class comment describes, LayoutInflater needs a non-null root
        // and attachToRoot true, and it then adds the inflated children straight into root.
        return ViewDataBinding.<ViewLoginLoadingButtonBinding>inflateInternal(inflater, R.layout.view_login_loading_button, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLoginLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @NonNull
    @Deprecated
    public static ViewLoginLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and leaves the result detached.
        return ViewDataBinding.<ViewLoginLoadingButtonBinding>inflateInternal(inflater, R.layout.view_login_loading_button, null, false, component);
    }

    public static ViewLoginLoadingButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @Deprecated
    public static ViewLoginLoadingButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps views that already exist. The cast relies on the layout id resolving to this
        // binding type.
        return (ViewLoginLoadingButtonBinding)bind(component, view, R.layout.view_login_loading_button);
    }
}
