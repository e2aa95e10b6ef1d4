/*
 * Exposes the share dialog's action list and cancel button as final fields and provides static
 * inflate and bind calls for R.layout.dialog_share. The short overloads pass DataBindingUtil's
 * default component to the deprecated ones. Those hand off to ViewDataBinding, which creates the
 * concrete binding for this layout.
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
import com.obtara.widget.layout.RoundTextView;

/**
 * Holds the views of dialog_share.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    /**
     * Only the view reference is kept; this class sets no adapter or items on it.
     */
    @NonNull
    public final RecyclerView actionGroupRv;
    @NonNull
    public final RoundTextView cancelAction;

    /**
     * Stores the two views found for it by the concrete binding, without looking anything up.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView actionGroupRv,
            RoundTextView cancelAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionGroupRv = actionGroupRv;
        this.cancelAction = cancelAction;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false a given parent only supplies layout params; with true the root
        // is also added to it.
        return (DialogShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the XML root's layout_ attributes resolve only once the caller adds the
        // view to a container.
        return (DialogShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share, null, false, component);
    }

    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_share inflation; the shared result is cast to this
        // type.
        return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
    }
}
