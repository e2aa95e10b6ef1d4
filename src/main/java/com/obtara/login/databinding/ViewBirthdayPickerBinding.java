/*
 * Holds typed references to three WheelViewDark views of the view_birthday_picker layout, with no
 * binding variables. The inflate overloads inflate that layout, and bind wraps a view already
 * inflated from it. Each non-deprecated overload forwards to a deprecated counterpart, passing
 * DataBindingUtil's default component.
 */
package com.obtara.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.R;
import com.obtara.widget.picker.WheelViewDark;

public abstract class ViewBirthdayPickerBinding extends ViewDataBinding {

    @NonNull
    public final WheelViewDark dayWheel;

    @NonNull
    public final WheelViewDark monthWheel;

    @NonNull
    public final WheelViewDark yearWheel;

    /**
     * Stores the three wheels that the subclass resolved from the layout. _localFieldCount is the
     * number of observable fields the base class tracks.
     */
    protected ViewBirthdayPickerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, WheelViewDark dayWheel, WheelViewDark monthWheel,
        WheelViewDark yearWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayWheel = dayWheel;
        this.monthWheel = monthWheel;
        this.yearWheel = yearWheel;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the caller must add
     * the view.
     */
    @NonNull
    public static ViewBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewBirthdayPickerBinding>inflateInternal(inflater, R.layout.view_birthday_picker, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false.
     */
    @NonNull
    public static ViewBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewBirthdayPickerBinding>inflateInternal(inflater, R.layout.view_birthday_picker, null, false, component);
    }

    /**
     * Looks the binding up by the view_birthday_picker layout id, so the view passed in should
     * come from that layout.
     */
    @NonNull
    public static ViewBirthdayPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBirthdayPickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewBirthdayPickerBinding)bind(component, view, R.layout.view_birthday_picker);
    }
}
