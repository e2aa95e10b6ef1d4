/*
 * Provides a binding for the fragment_search_history layout, which adds no view fields beyond what
 * ViewDataBinding itself holds, such as the root. The static inflate methods inflate that layout,
 * and bind wraps a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default one, and all of them reach ViewDataBinding's inflateInternal or bind
 * with the layout id, leaving behaviour to a concrete subclass.
 */
package com.obtara.picapica.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.R;

public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
    protected FragmentSearchHistoryBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root, false only uses root for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // A null parent with attach false returns the view detached, so the caller must place it.
        return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, null, false, component);
    }

    public static FragmentSearchHistoryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchHistoryBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast relies on the view having come from fragment_search_history.
        return (FragmentSearchHistoryBinding)bind(component, view, R.layout.fragment_search_history);
    }
}
