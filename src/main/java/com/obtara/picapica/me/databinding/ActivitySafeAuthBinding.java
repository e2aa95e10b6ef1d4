/*
 * Declares the three views of activity_safe_auth as public final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate or bind overload without a component delegates to its component-taking twin with
 * DataBindingUtil's default component. Those twins call ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_safe_auth, and the concrete subclass fills the fields.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;
import com.obtara.picapica.me.view.SettingsItemLayout;
import com.obtara.widget.CustomTitleView;

/**
 * Holds the views of activity_safe_auth.
 */
public abstract class ActivitySafeAuthBinding extends ViewDataBinding {
    @NonNull
    public final SettingsItemLayout authUser;
    @NonNull
    public final SettingsItemLayout bindPhone;
    @NonNull
    public final CustomTitleView titleBar;

    /**
     * Parameters follow the fields in alphabetical order, and the subclass passes its mapped views
     * in exactly this order; for example, authUser receives slot 3. The two lists must change
     * together.
     */
    protected ActivitySafeAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SettingsItemLayout authUser,
            SettingsItemLayout bindPhone,
            CustomTitleView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authUser = authUser;
        this.bindPhone = bindPhone;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivitySafeAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySafeAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySafeAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_safe_auth, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySafeAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySafeAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a hierarchy itself.
        return (ActivitySafeAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_safe_auth, null, false, component);
    }

    public static ActivitySafeAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySafeAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_safe_auth instead of inflating a new one.
        return (ActivitySafeAuthBinding)bind(component, view, R.layout.activity_safe_auth);
    }
}
