/*
 * Gives typed access to the province and city wheels of view_live_place_picker, with static ways
 * to get one: inflate creates the views and the binding together, and bind wraps a view already
 * inflated from that layout. Every path hands the layout id to ViewDataBinding. The concrete
 * binding behind the returned reference fills the two wheel fields in its constructor.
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
 * Holds the views of view_live_place_picker.
 */
public abstract class ViewLivePlacePickerBinding extends ViewDataBinding {
    @NonNull
    public final WheelViewDark cityWheel;
    @NonNull
    public final WheelViewDark provinceWheel;

    protected ViewLivePlacePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WheelViewDark cityWheel,
            WheelViewDark provinceWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityWheel = cityWheel;
        this.provinceWheel = provinceWheel;
    }

    /**
     * With attachToRoot true, the inflated root is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ViewLivePlacePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLivePlacePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLivePlacePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_live_place_picker, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ViewLivePlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLivePlacePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewLivePlacePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_live_place_picker, null, false, component);
    }

    /**
     * view must be the root of a view_live_place_picker inflation; the result is cast to this
     * type.
     */
    public static ViewLivePlacePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLivePlacePickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewLivePlacePickerBinding)bind(component, view, R.layout.view_live_place_picker);
    }
}
