/*
 * Gives typed access to the views of the dialog_birthday_picker layout: a DatePickerView and three
 * TextViews, each kept in a final field set in the constructor. Instances come from the static
 * inflate overloads, or from bind on a view that already holds this layout. The overloads without
 * a component argument look up DataBindingUtil's default component and forward to the overloads
 * that take one, which cast the ViewDataBinding result to this type. No root field is exposed, so
 * the top-level view is reached through getRoot on the base class.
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
import com.obtara.widget.picker.date.DatePickerView;

public abstract class DialogBirthdayPickerBinding extends ViewDataBinding {
    @NonNull
    public final DatePickerView birthdayPicker;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the order birthdayPicker, tvCancel, tvComplete, tvTitle, and the subclass
     * must pass its mapped views in this same order. All three TextViews share one type, so a swap
     * would still compile.
     */
    protected DialogBirthdayPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DatePickerView birthdayPicker, TextView tvCancel, TextView tvComplete,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayPicker = birthdayPicker;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return (DialogBirthdayPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_birthday_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree.
        return (DialogBirthdayPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_birthday_picker, null, false, component);
    }

    public static DialogBirthdayPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBirthdayPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against R.layout.dialog_birthday_picker and casts it.
        return (DialogBirthdayPickerBinding)bind(component, view, R.layout.dialog_birthday_picker);
    }
}
