/*
 * Holds the views of activity_bind_phone and its click variable. The static inflate methods
 * inflate that layout, with or without a parent, and bind attaches to a view already inflated from
 * it. All of them end in ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component unless one is given. setClick is left to a subclass, and
 * getClick answers mClick, which is null until one is set.
 */
package com.obtara.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.R;
import com.obtara.login.bind.BindPhoneActivity;
import com.obtara.login.widget.LoadingButton;
import com.obtara.login.widget.PhoneNumberEditText;
import com.obtara.widget.CustomTitleView;

/**
 * Binding for activity_bind_phone. The click variable receives the taps on get-code and bind.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned only in the constructor.
     */
    @NonNull
    public final TextView bindPhoneTitle;

    /**
     * binding is the layout's LoadingButton, not a binding object.
     */
    @NonNull
    public final LoadingButton binding;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final PhoneNumberEditText phoneEt;

    @NonNull
    public final TextView sendCode;

    @NonNull
    public final CustomTitleView title;

    @Bindable
    protected BindPhoneActivity.Click mClick;

    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bindPhoneTitle, LoadingButton binding, EditText codeEt, LinearLayout codeLayout,
        PhoneNumberEditText phoneEt, TextView sendCode, CustomTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindPhoneTitle = bindPhoneTitle;
        this.binding = binding;
        this.codeEt = codeEt;
        this.codeLayout = codeLayout;
        this.phoneEt = phoneEt;
        this.sendCode = sendCode;
        this.title = title;
    }

    public abstract void setClick(@Nullable BindPhoneActivity.Click click);

    @Nullable
    public BindPhoneActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root and attachToRoot work as in LayoutInflater.inflate, and the default component is
        // used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // component may be null; it is passed through as an Object.
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout attributes are not applied until the caller adds
        // it to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
    }

    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        // bind expects a view whose root was inflated from activity_bind_phone, and the cast in
        // the other overload assumes the binding found for that layout is this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @Deprecated
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
    }
}
