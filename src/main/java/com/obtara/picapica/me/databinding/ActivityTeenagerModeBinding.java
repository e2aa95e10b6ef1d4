/*
 * Exposes the five views of activity_teenager_mode, an image, three text views and a
 * CustomTitleView, as public final fields that the concrete subclass supplies once through the
 * constructor. Static inflate and bind factories either inflate R.layout.activity_teenager_mode or
 * wrap a view already inflated from it. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated versions, which call ViewDataBinding.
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
import com.obtara.widget.CustomTitleView;

/**
 * Holds the views of activity_teenager_mode.
 */
public abstract class ActivityTeenagerModeBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomBtn;
    @NonNull
    public final ImageView ivTeenagerIntro;
    @NonNull
    public final CustomTitleView titleBar;
    @NonNull
    public final TextView tvTeenagerIntro;
    @NonNull
    public final TextView tvTeenagerSubIntro;

    /**
     * Views are taken in alphabetical field order and the subclass passes its slots in the same
     * order; for example, bottomBtn is slot 5 and titleBar is slot 1.
     */
    protected ActivityTeenagerModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomBtn,
            ImageView ivTeenagerIntro,
            CustomTitleView titleBar,
            TextView tvTeenagerIntro,
            TextView tvTeenagerSubIntro) {
        // The local field count from the subclass is 0, since no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.ivTeenagerIntro = ivTeenagerIntro;
        this.titleBar = titleBar;
        this.tvTeenagerIntro = tvTeenagerIntro;
        this.tvTeenagerSubIntro = tvTeenagerSubIntro;
    }

    @NonNull
    public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view joins root; when it is false, root only
        // lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTeenagerModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_teenager_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving the caller to place the
        // returned root view.
        return (ActivityTeenagerModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_teenager_mode, null, false, component);
    }

    public static ActivityTeenagerModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeenagerModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an inflated activity_teenager_mode view instead of creating a new one.
        return (ActivityTeenagerModeBinding)bind(component, view, R.layout.activity_teenager_mode);
    }
}
