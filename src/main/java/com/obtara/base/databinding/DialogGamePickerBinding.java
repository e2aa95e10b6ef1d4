/*
 * Gives typed access to the views of the dialog_game_picker layout: a GamePickerView and two
 * TextViews, each held in a final field assigned by the constructor. Callers obtain an instance by
 * inflating the layout with a static inflate overload, or by wrapping an already inflated view
 * with bind. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to those that accept one, which cast the ViewDataBinding result to this type. The
 * top-level view is not a field and is reached through getRoot on the base class.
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
import com.obtara.base.widget.GamePickerView;

public abstract class DialogGamePickerBinding extends ViewDataBinding {
    @NonNull
    public final GamePickerView gamePickerView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvComplete;

    /**
     * tvCancel and tvComplete share a type, so callers must keep this order, since a swap would
     * still compile.
     */
    protected DialogGamePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GamePickerView gamePickerView, TextView tvCancel, TextView tvComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gamePickerView = gamePickerView;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
    }

    @NonNull
    public static DialogGamePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGamePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return (DialogGamePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_game_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGamePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the tree is not attached, so the caller must place the returned root
        // itself.
        return (DialogGamePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_game_picker, null, false, component);
    }

    public static DialogGamePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGamePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view against R.layout.dialog_game_picker and casts it.
        return (DialogGamePickerBinding)bind(component, view, R.layout.dialog_game_picker);
    }
}
