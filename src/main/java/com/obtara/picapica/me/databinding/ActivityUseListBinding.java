/*
 * Exposes the two list rows and the CustomTitleView of activity_use_list as public final fields
 * that the concrete subclass fills once through the constructor. Static factories either inflate
 * R.layout.activity_use_list or wrap a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins, which call
 * ViewDataBinding.inflateInternal or bind with that layout id.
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
 * Holds the views of activity_use_list.
 */
public abstract class ActivityUseListBinding extends ViewDataBinding {
    @NonNull
    public final SettingsItemLayout systemPermissionUseList;
    @NonNull
    public final SettingsItemLayout thirdPartyUseList;
    @NonNull
    public final CustomTitleView titleBar;

    /**
     * Parameters are in alphabetical field order, systemPermissionUseList first and titleBar last,
     * and the subclass must pass its mapped views in that same order.
     */
    protected ActivityUseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SettingsItemLayout systemPermissionUseList,
            SettingsItemLayout thirdPartyUseList,
            CustomTitleView titleBar) {
        // _localFieldCount sizes the base class's table of observed fields; it is passed through
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.systemPermissionUseList = systemPermissionUseList;
        this.thirdPartyUseList = thirdPartyUseList;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityUseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root, while false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityUseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_use_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view.
        return (ActivityUseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_use_list, null, false, component);
    }

    public static ActivityUseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUseListBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding around an existing activity_use_list view rather than inflating a new
        // one.
        return (ActivityUseListBinding)bind(component, view, R.layout.activity_use_list);
    }
}
