/*
 * Gives typed access to the views of the dialog_action layout: a RecyclerView, a RoundTextView and
 * the top-level LinearLayout, each in a final field assigned once by the constructor. Instances
 * come from the static inflate overloads, which inflate the layout, or from bind, which wraps a
 * view inflated elsewhere. The overloads without a component argument look up DataBindingUtil's
 * default component and forward to the overloads that take one, where the ViewDataBinding result
 * is cast to this type.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.base.R;
import com.obtara.widget.layout.RoundTextView;

public abstract class DialogActionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView actionRv;
    @NonNull
    public final RoundTextView cancelAction;
    @NonNull
    public final LinearLayout root;

    protected DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView actionRv, RoundTextView cancelAction, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionRv = actionRv;
        this.cancelAction = cancelAction;
        this.root = root;
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated dialog_action tree is added to the given parent.
        return (DialogActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_action, root, attachToRoot, component);
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with a null parent leaves the returned tree unattached.
        return (DialogActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_action, null, false, component);
    }

    public static DialogActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an existing view against R.layout.dialog_action and casts it.
        return (DialogActionBinding)bind(component, view, R.layout.dialog_action);
    }
}
