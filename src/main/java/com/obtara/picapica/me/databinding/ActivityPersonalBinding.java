/*
 * Declares a typed holder for the views of activity_personal: an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, a ScaleCoordinatorLayout, a header view, a title bar, an
 * XTabLayout, a ViewPager2 and a TextView. It also holds layoutBottom, the nested binding of an
 * included layout rather than a view. Each is a final field set once by the protected constructor.
 * The factories inflate activity_personal or bind an existing root, forwarding the default
 * component to the deprecated overloads that call ViewDataBinding and cast the result.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obtara.picapica.me.R;
import com.obtara.picapica.me.view.PersonalHeaderView;
import com.obtara.picapica.me.view.PersonalTitleBar;
import com.obtara.picapica.me.view.ScaleCoordinatorLayout;
import com.obtara.widget.tablayout.XTabLayout;

/**
 * Holds the views of activity_personal.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ScaleCoordinatorLayout coordinatorLayout;
    @NonNull
    public final PersonalHeaderView headerView;
    /**
     * Holds a LayoutPersonalBottomBinding rather than a View, so the included layout's views are
     * reached through that object.
     */
    @NonNull
    public final LayoutPersonalBottomBinding layoutBottom;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final PersonalTitleBar titleBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvPublishMoment;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters are in alphabetical field order, which any subclass must follow argument by
     * argument, including layoutBottom as a binding object.
     */
    protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbarLayout,
            CollapsingToolbarLayout collapsingToolbarLayout,
            ScaleCoordinatorLayout coordinatorLayout,
            PersonalHeaderView headerView,
            LayoutPersonalBottomBinding layoutBottom,
            XTabLayout tabLayout,
            PersonalTitleBar titleBar,
            Toolbar toolbar,
            TextView tvPublishMoment,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.headerView = headerView;
        this.layoutBottom = layoutBottom;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.tvPublishMoment = tvPublishMoment;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; the cast fails if
        // activity_personal is bound to another class.
        return (ActivityPersonalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root without parent layout params until the caller adds it.
        return (ActivityPersonalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal, null, false, component);
    }

    public static ActivityPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by R.layout.activity_personal, so the view must be that
        // layout's root.
        return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
    }
}
