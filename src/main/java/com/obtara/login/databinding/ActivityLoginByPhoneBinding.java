/*
 * Declares the views and the click handler of the phone login screen for code outside the binding.
 * Eleven public final view fields are filled once by the constructor, and a bindable mClick is
 * read by getClick and written by the subclass's setClick. The static inflate and bind methods are
 * the typed ways to get an instance. Those without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated overloads.
 */
package com.obtara.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.R;
import com.obtara.login.phone.LoginByPhoneActivity;
import com.obtara.login.widget.LoadingButton;
import com.obtara.login.widget.PhoneNumberEditText;
import com.obtara.widget.CustomTitleView;

/**
 * Binding for activity_login_by_phone. The click variable receives the taps on get-code, login,
 * the privacy tick and the WeChat and QQ buttons.
 */
public abstract class ActivityLoginByPhoneBinding extends ViewDataBinding {

    /**
     * The view fields are assigned only in the constructor and never reassigned, so they keep
     * pointing at the same views for the life of the binding.
     */
    @NonNull
    public final EditText codeEt;

    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final LoadingButton login;

    @NonNull
    public final PhoneNumberEditText phoneEt;

    @NonNull
    public final ImageView privacyCheck;

    @NonNull
    public final LinearLayout protocolLayout;

    @NonNull
    public final TextView protocolLink;

    @NonNull
    public final ImageView qqLogin;

    @NonNull
    public final TextView sendCode;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final ImageView wechatLogin;

    /**
     * Held here so that getClick can read it. Writes should go through setClick, whose subclass
     * version also raises the dirty flag and notifies BR.click; assigning the field directly skips
     * both.
     */
    @Bindable
    protected LoginByPhoneActivity.Click mClick;

    /**
     * ActivityLoginByPhoneBindingImpl passes its bindings slots in exactly this parameter order.
     * Swapping two parameters of the same type, such as the two LinearLayouts or the three
     * ImageViews, would still compile but would mix up the views.
     */
    protected ActivityLoginByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText codeEt, LinearLayout codeLayout, LoadingButton login, PhoneNumberEditText phoneEt,
        ImageView privacyCheck, LinearLayout protocolLayout, TextView protocolLink,
        ImageView qqLogin, TextView sendCode, CustomTitleView title, ImageView wechatLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEt = codeEt;
        this.codeLayout = codeLayout;
        this.login = login;
        this.phoneEt = phoneEt;
        this.privacyCheck = privacyCheck;
        this.protocolLayout = protocolLayout;
        this.protocolLink = protocolLink;
        this.qqLogin = qqLogin;
        this.sendCode = sendCode;
        this.title = title;
        this.wechatLogin = wechatLogin;
    }

    /**
     * Abstract so that the subclass can mark its dirty flag and schedule a rebind whenever the
     * handler changes.
     */
    public abstract void setClick(@Nullable LoginByPhoneActivity.Click click);

    @Nullable
    public LoginByPhoneActivity.Click getClick() {
        // Returns null until setClick is called, and null again after setClick(null).
        return mClick;
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the views are added to root. Otherwise root, when it is given,
        // only supplies layout params.
        return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, R.layout.activity_login_by_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached: the caller must place the returned root in a hierarchy
        // itself, for example with an activity's setContentView.
        return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, R.layout.activity_login_by_phone, null, false, component);
    }

    public static ActivityLoginByPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compilation errors.
     */
    @Deprecated
    public static ActivityLoginByPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated, for callers that set up the layout elsewhere and
        // only need the typed fields and setClick.
        return (ActivityLoginByPhoneBinding)bind(component, view, R.layout.activity_login_by_phone);
    }
}
