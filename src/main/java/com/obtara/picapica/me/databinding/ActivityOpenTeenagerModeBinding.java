/*
 * Declares a typed holder for the views of activity_open_teenager_mode: a title bar, a
 * VerifyCodeView and four TextViews, each a final field set once by the protected constructor.
 * Factories inflate the layout or bind an existing root. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which cast what ViewDataBinding
 * returns.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;
import com.obtara.picapica.me.view.VerifyCodeView;
import com.obtara.widget.CustomTitleView;

/**
 * Holds the views of activity_open_teenager_mode.
 */
public abstract class ActivityOpenTeenagerModeBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomBtn;
    @NonNull
    public final VerifyCodeView etPassword;
    @NonNull
    public final CustomTitleView titleBar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in alphabetical field order; ActivityOpenTeenagerModeBindingImpl passes
     * bottomBtn first, from slot 6, and tvTitle last, from slot 2.
     */
    protected ActivityOpenTeenagerModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomBtn,
            VerifyCodeView etPassword,
            CustomTitleView titleBar,
            TextView tvContent,
            TextView tvTip,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.etPassword = etPassword;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityOpenTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpenTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; the cast fails if the layout
        // is bound to another class.
        return (ActivityOpenTeenagerModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_teenager_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpenTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root without parent layout params until the caller adds it.
        return (ActivityOpenTeenagerModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_teenager_mode, null, false, component);
    }

    public static ActivityOpenTeenagerModeBinding bind(@NonNull View view) {
        // The default component is null unless one was set app-wide.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenTeenagerModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by R.layout.activity_open_teenager_mode, so the view must be
        // that layout's root.
        return (ActivityOpenTeenagerModeBinding)bind(component, view, R.layout.activity_open_teenager_mode);
    }
}
