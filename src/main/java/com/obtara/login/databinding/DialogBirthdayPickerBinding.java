/*
 * Holds typed references to the date picker and three text views of the dialog_birthday_picker
 * layout, and declares no binding variables. The inflate overloads inflate that layout, and bind
 * attaches a binding to a view already inflated from it. The non-deprecated overloads forward to
 * the deprecated ones with DataBindingUtil's default component.
 */
package com.obtara.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.R;
import com.obtara.widget.picker.date.DatePickerView;

public abstract class DialogBirthdayPickerBinding extends ViewDataBinding {

    /**
     * The root view itself is not exposed as a field, so callers reach it through getRoot.
     */
    @NonNull
    public final DatePickerView birthdayPicker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views that the subclass already resolved. _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected DialogBirthdayPickerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DatePickerView birthdayPicker, TextView tvCancel, TextView tvComplete,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayPicker = birthdayPicker;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.tvTitle = tvTitle;
    }

    /**
     * When attachToRoot is false, root only provides layout parameters, and the caller must attach
     * the view itself.
     */
    @NonNull
    public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBirthdayPickerBinding>inflateInternal(inflater, R.layout.dialog_birthday_picker, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout's root layout_ attributes are not applied against a
     * container.
     */
    @NonNull
    public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogBirthdayPickerBinding>inflateInternal(inflater, R.layout.dialog_birthday_picker, null, false, component);
    }

    /**
     * Looks the binding up by the dialog_birthday_picker layout id, so the view passed in should
     * be that layout's root.
     */
    @NonNull
    public static DialogBirthdayPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBirthdayPickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBirthdayPickerBinding)bind(component, view, R.layout.dialog_birthday_picker);
    }
}
