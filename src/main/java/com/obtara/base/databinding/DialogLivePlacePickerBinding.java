/*
 * Exposes the live place picker dialog's three views as final fields and offers static ways to
 * obtain them. A caller can either inflate dialog_live_place_picker anew or bind a view already
 * inflated from it. The short overloads pass DataBindingUtil's default component to the deprecated
 * ones. Every path ends in ViewDataBinding's shared inflate or bind, which creates the concrete
 * binding for this layout.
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
import com.obtara.base.widget.LivePlacePickerView;

/**
 * Holds the views of dialog_live_place_picker.
 */
public abstract class DialogLivePlacePickerBinding extends ViewDataBinding {
    @NonNull
    public final LivePlacePickerView livePlacePicker;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvComplete;

    /**
     * The views arrive already found by the subclass; this class stores them and never looks
     * anything up itself.
     */
    protected DialogLivePlacePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LivePlacePickerView livePlacePicker,
            TextView tvCancel,
            TextView tvComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.livePlacePicker = livePlacePicker;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
    }

    @NonNull
    public static DialogLivePlacePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLivePlacePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false a non-null parent only supplies layout params; with true the
        // inflated root is also added to it.
        return (DialogLivePlacePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_place_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLivePlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLivePlacePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the XML root's layout_ attributes have nothing to resolve against
        // until the caller adds the view to a container.
        return (DialogLivePlacePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_place_picker, null, false, component);
    }

    public static DialogLivePlacePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLivePlacePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_live_place_picker inflation; the shared result is
        // cast to this type.
        return (DialogLivePlacePickerBinding)bind(component, view, R.layout.dialog_live_place_picker);
    }
}
