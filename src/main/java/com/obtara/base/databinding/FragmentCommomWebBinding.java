/*
 * Exposes the StateLayout and the CommonWebView of the fragment_commom_web layout as final fields.
 * Static methods return an instance either by inflating the layout or by attaching to a view that
 * already holds it. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those delegate to ViewDataBinding, which builds the
 * concrete subclass, and the casts rely on the layout id passed along with the call.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.obtara.base.R;
import com.obtara.web.CommonWebView;

/**
 * Holds the views of fragment_commom_web.
 */
public abstract class FragmentCommomWebBinding extends ViewDataBinding {
    @NonNull
    public final StateLayout state;
    @NonNull
    public final CommonWebView webView;

    /**
     * Subclasses pass views already found in the inflated tree, and the fields never change
     * afterwards.
     */
    protected FragmentCommomWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StateLayout state,
            CommonWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.state = state;
        this.webView = webView;
    }

    @NonNull
    public static FragmentCommomWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommomWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommomWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commom_web, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommomWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommomWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached, and its layout
        // params are not resolved against any container.
        return (FragmentCommomWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commom_web, null, false, component);
    }

    public static FragmentCommomWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommomWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's root was inflated from fragment_commom_web.
        return (FragmentCommomWebBinding)bind(component, view, R.layout.fragment_commom_web);
    }
}
