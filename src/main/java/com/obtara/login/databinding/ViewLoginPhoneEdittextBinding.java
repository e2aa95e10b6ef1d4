/*
 * Abstract data-binding class for the phone-number input layout: it holds the layout's three views
 * as final fields and offers static inflate and bind factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_login_phone_edittext, and every bind overload
 * ends in ViewDataBinding.bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The data-binding library picks the concrete binding
 * instance for that layout id.
 */
package com.obtara.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.R;

/**
 * Binding for view_login_phone_edittext, a merge layout that PhoneNumberEditText inflates into
 * itself.
 */
public abstract class ViewLoginPhoneEdittextBinding extends ViewDataBinding {

    /**
     * PhoneNumberEditText reads this view's text, minus a leading "+", as the country code, and
     * forwards taps on it to its listener.
     */
    @NonNull
    public final TextView areaNumberTv;

    /**
     * Clicking it clears the number in PhoneNumberEditText; it is hidden while no digit is
     * entered.
     */
    @NonNull
    public final ImageView cancelInputIv;

    /**
     * The field whose text PhoneNumberEditText regroups after every edit.
     */
    @NonNull
    public final EditText phoneNumberEt;

    /**
     * Only the concrete subclass calls this, passing the views it found while mapping the inflated
     * root.
     */
    protected ViewLoginPhoneEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView areaNumberTv, ImageView cancelInputIv, EditText phoneNumberEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaNumberTv = areaNumberTv;
        this.cancelInputIv = cancelInputIv;
        this.phoneNumberEt = phoneNumberEt;
    }

    /**
     * With a parent and attachToRoot true, the layout's views go straight into root, as
     * PhoneNumberEditText does with itself.
     */
    @NonNull
    public static ViewLoginPhoneEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @NonNull
    @Deprecated
    public static ViewLoginPhoneEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; the instance comes from the library's lookup by
        // this layout id.
        return ViewDataBinding.<ViewLoginPhoneEdittextBinding>inflateInternal(inflater, R.layout.view_login_phone_edittext, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLoginPhoneEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @NonNull
    @Deprecated
    public static ViewLoginPhoneEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLoginPhoneEdittextBinding>inflateInternal(inflater, R.layout.view_login_phone_edittext, null, false, component);
    }

    /**
     * The view must have been inflated from this layout, because the lookup is by this layout's
     * id.
     */
    public static ViewLoginPhoneEdittextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @Deprecated
    public static ViewLoginPhoneEdittextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the instance is looked up by this layout's id.
        return (ViewLoginPhoneEdittextBinding)bind(component, view, R.layout.view_login_phone_edittext);
    }
}
