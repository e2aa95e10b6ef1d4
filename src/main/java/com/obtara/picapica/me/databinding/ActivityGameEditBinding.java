/*
 * Declares a typed holder for the views of activity_game_edit: a back ImageView, four
 * SettingsItemLayout rows and two TextViews, each a final field set once by the protected
 * constructor. Static factories inflate the layout or bind an existing root; the overloads without
 * a component fetch the default component and forward to the deprecated ones, which go through
 * ViewDataBinding and cast the result.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;
import com.obtara.picapica.me.view.SettingsItemLayout;

/**
 * Holds the views of activity_game_edit.
 */
public abstract class ActivityGameEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SettingsItemLayout layoutArea;
    @NonNull
    public final SettingsItemLayout layoutDivision;
    @NonNull
    public final SettingsItemLayout layoutGameNickname;
    @NonNull
    public final SettingsItemLayout layoutPlatform;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters run in alphabetical field order, which the subclass must match argument by
     * argument.
     */
    protected ActivityGameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            SettingsItemLayout layoutArea,
            SettingsItemLayout layoutDivision,
            SettingsItemLayout layoutGameNickname,
            SettingsItemLayout layoutPlatform,
            TextView tvSave,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutArea = layoutArea;
        this.layoutDivision = layoutDivision;
        this.layoutGameNickname = layoutGameNickname;
        this.layoutPlatform = layoutPlatform;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityGameEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if R.layout.activity_game_edit is bound to another class; with
        // attachToRoot false, root only lends layout params.
        return (ActivityGameEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGameEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means LayoutInflater ignores the root element's layout_ parameters until
        // the caller adds the view.
        return (ActivityGameEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_edit, null, false, component);
    }

    public static ActivityGameEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_game_edit, since the binding is looked
        // up by that layout id.
        return (ActivityGameEditBinding)bind(component, view, R.layout.activity_game_edit);
    }
}
