/*
 * Typed holder for the fragment_add_hobby layout, exposing its FlowLayout as a public final field.
 * Callers get an instance either by inflating the layout through an inflate overload or by
 * wrapping an already inflated view with bind. Every route passes R.layout.fragment_add_hobby and
 * a binding component, which is DataBindingUtil's default when none is given. The constructor only
 * stores the view, so the concrete subclass must locate it before calling super.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;
import com.obtara.widget.FlowLayout;

/**
 * Holds the views of fragment_add_hobby.
 */
public abstract class FragmentAddHobbyBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowLayout;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. It
     * is passed straight through.
     */
    protected FragmentAddHobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlowLayout flowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
    }

    @NonNull
    public static FragmentAddHobbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddHobbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. The cast holds because the
        // layout id decides which binding type is built.
        return (FragmentAddHobbyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_hobby, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddHobbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddHobbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attach, the view comes back detached and no parent LayoutParams
        // are generated for it.
        return (FragmentAddHobbyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_hobby, null, false, component);
    }

    public static FragmentAddHobbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddHobbyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the lookup which binding class to build for a view already inflated
        // from fragment_add_hobby.
        return (FragmentAddHobbyBinding)bind(component, view, R.layout.fragment_add_hobby);
    }
}
