/*
 * Exposes three WheelViewDark pickers of view_game_picker, named areaWheel, divisionWheel and
 * platformWheel. Static methods obtain them by inflating that layout or by wrapping a view built
 * from it. Each factory that omits a component forwards DataBindingUtil.getDefaultComponent() to
 * the deprecated overload. That overload calls ViewDataBinding and casts the result to this type.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;
import com.obtara.widget.picker.WheelViewDark;

/**
 * Holds the views of view_game_picker.
 */
public abstract class ViewGamePickerBinding extends ViewDataBinding {
    @NonNull
    public final WheelViewDark areaWheel;
    @NonNull
    public final WheelViewDark divisionWheel;
    @NonNull
    public final WheelViewDark platformWheel;

    /**
     * The three wheels are stored as given and stay fixed for the binding's life.
     */
    protected ViewGamePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WheelViewDark areaWheel,
            WheelViewDark divisionWheel,
            WheelViewDark platformWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaWheel = areaWheel;
        this.divisionWheel = divisionWheel;
        this.platformWheel = platformWheel;
    }

    /**
     * With attachToRoot false, root only lends its layout params, and the caller must add the
     * picker to a parent itself.
     */
    @NonNull
    public static ViewGamePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewGamePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewGamePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_game_picker, root, attachToRoot, component);
    }

    @NonNull
    public static ViewGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewGamePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewGamePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_game_picker, null, false, component);
    }

    /**
     * Requires a view inflated from view_game_picker, since the result is cast to this type.
     */
    public static ViewGamePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGamePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which concrete binding to build for the view.
        return (ViewGamePickerBinding)bind(component, view, R.layout.view_game_picker);
    }
}
