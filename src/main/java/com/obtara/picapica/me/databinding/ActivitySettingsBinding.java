/*
 * Exposes the views of activity_settings as public final fields set once in the constructor: eight
 * SettingsItemLayout rows, a CustomTitleView and a TextView. Static factories create the binding
 * either by inflating R.layout.activity_settings or by wrapping a view that already exists. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * component-taking versions, which do the actual work through ViewDataBinding.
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
import com.obtara.picapica.me.view.SettingsItemLayout;
import com.obtara.widget.CustomTitleView;

/**
 * Holds the views of activity_settings.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final SettingsItemLayout aboutUs;
    @NonNull
    public final SettingsItemLayout accountSafe;
    @NonNull
    public final SettingsItemLayout blackList;
    @NonNull
    public final SettingsItemLayout clearCache;
    @NonNull
    public final SettingsItemLayout individuation;
    @NonNull
    public final TextView logout;
    @NonNull
    public final SettingsItemLayout teenagerMode;
    @NonNull
    public final CustomTitleView titleBar;
    @NonNull
    public final SettingsItemLayout useList;

    /**
     * Arguments arrive in alphabetical field order and are stored as given. The subclass passes
     * its mapped slots in this same order, so the two lists must change together; for example,
     * aboutUs gets slot 8 and useList gets slot 7.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SettingsItemLayout aboutUs,
            SettingsItemLayout accountSafe,
            SettingsItemLayout blackList,
            SettingsItemLayout clearCache,
            SettingsItemLayout individuation,
            TextView logout,
            SettingsItemLayout teenagerMode,
            CustomTitleView titleBar,
            SettingsItemLayout useList) {
        // _localFieldCount tells the base class how many observable fields the subclass watches;
        // the subclass here passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.accountSafe = accountSafe;
        this.blackList = blackList;
        this.clearCache = clearCache;
        this.individuation = individuation;
        this.logout = logout;
        this.teenagerMode = teenagerMode;
        this.titleBar = titleBar;
        this.useList = useList;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding tied to its root; when
        // attachToRoot is false, root only supplies layout parameters.
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned root view is not attached and must be added by the caller.
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an activity_settings view that is already inflated, instead of
        // inflating it again.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
